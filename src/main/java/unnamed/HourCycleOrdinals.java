/*
 * Looks up the ordinal of each DateFormat.HourCycle constant at run time, so a switch table keyed
 * on these numbers follows the enum order of the running platform.
 */
package unnamed;

import android.icu.text.DateFormat;

/**
 * The ordinals of the DateFormat.HourCycle constants, for HourCycleSwitchMap.
 */
public final class HourCycleOrdinals {
    private HourCycleOrdinals() {
    }

    public static int hourCycle11() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static int hourCycle12() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static int hourCycle23() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static int hourCycle24() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }
}
