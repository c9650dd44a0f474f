/*
 * Maps each android.icu DateFormat.HourCycle ordinal to a case number, 1 to 4 for HOUR_CYCLE_11,
 * 12, 23 and 24, so that a switch over hour cycles can index an int array.
 */
package unnamed;

import android.icu.text.DateFormat;

public abstract class HourCycleSwitchMap {
   /**
    * The array is sized from values() when the class loads; a slot left at 0 marks a constant with
    * no mapping.
    */
   public static final int[] $SwitchMap$android$icu$text$DateFormat$HourCycle = new int[DateFormat.HourCycle.values().length];

   static {
      try {
         DateFormat.HourCycle cycle = DateFormat.HourCycle.HOUR_CYCLE_11;
         $SwitchMap$android$icu$text$DateFormat$HourCycle[HourCycleOrdinals.hourCycle11()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         DateFormat.HourCycle cycle = DateFormat.HourCycle.HOUR_CYCLE_12;
         $SwitchMap$android$icu$text$DateFormat$HourCycle[HourCycleOrdinals.hourCycle12()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         DateFormat.HourCycle cycle = DateFormat.HourCycle.HOUR_CYCLE_23;
         $SwitchMap$android$icu$text$DateFormat$HourCycle[HourCycleOrdinals.hourCycle23()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         DateFormat.HourCycle cycle = DateFormat.HourCycle.HOUR_CYCLE_24;
         $SwitchMap$android$icu$text$DateFormat$HourCycle[HourCycleOrdinals.hourCycle24()] = 4;
      } catch (NoSuchFieldError e) {}
   }
}
