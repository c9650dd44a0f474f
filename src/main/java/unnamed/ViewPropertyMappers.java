/*
 * Static helpers that register named view properties with an android.view.inspector.PropertyMapper
 * and return the property id it assigns, plus three ShortcutInfo.Builder setters. Methods with a
 * subAdapterId parameter take the attribute id from the caller; the others use a fixed
 * android.R.attr id. Each returned id is the one later used to supply the value through a
 * PropertyReader.
 */
package unnamed;

import android.app.Person;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.view.inspector.PropertyMapper;

import java.util.Set;
import java.util.function.IntFunction;

public abstract class ViewPropertyMappers {
   public static int mapQueryHint(PropertyMapper propertyMapper, int subAdapterId) {
      // Registered as an object property, so the reader must supply an object value under the
      // returned id.
      return propertyMapper.mapObject("queryHint", subAdapterId);
   }

   public static int mapTextOff(PropertyMapper propertyMapper) {
      return propertyMapper.mapObject("textOff", android.R.attr.textOff);
   }

   public static int mapThumbTextPadding(PropertyMapper propertyMapper, int subAdapterId) {
      // The int, boolean and float mappers differ only in the value type the reader must supply
      // for the returned id.
      return propertyMapper.mapInt("thumbTextPadding", subAdapterId);
   }

   public static int mapThumbTint(PropertyMapper propertyMapper, int subAdapterId) {
      return propertyMapper.mapObject("thumbTint", subAdapterId);
   }

   public static int mapBaselineAligned(PropertyMapper propertyMapper) {
      return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
   }

   public static int mapDivider(PropertyMapper propertyMapper, int subAdapterId) {
      return propertyMapper.mapObject("divider", subAdapterId);
   }

   /**
    * mapperFlags turns the int value into the set of flag names the inspector shows, so several
    * divider positions can appear at once.
    */
   public static int mapShowDividers(PropertyMapper propertyMapper, int subAdapterId, IntFunction<Set<String>> mapperFlags) {
      return propertyMapper.mapIntFlag("showDividers", subAdapterId, mapperFlags);
   }

   /**
    * mapperFlags turns an orientation int into a single enum name, unlike the set of names used
    * for showDividers.
    */
   public static int mapOrientation(PropertyMapper propertyMapper, IntFunction<String> mapperFlags) {
      return propertyMapper.mapIntEnum("orientation", android.R.attr.orientation, mapperFlags);
   }

   /**
    * The three ShortcutInfo.Builder setters return nothing; they change the builder that is passed
    * in.
    */
   public static void setLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
      builder.setLocusId(locusId);
   }

   public static void setLongLived(ShortcutInfo.Builder builder, boolean z) {
      builder.setLongLived(z);
   }

   public static void setPersons(ShortcutInfo.Builder builder, Person[] personArr) {
      builder.setPersons(personArr);
   }

   public static int mapBaselineAlignedChildIndex(PropertyMapper propertyMapper) {
      return propertyMapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
   }

   public static int mapDividerPadding(PropertyMapper propertyMapper, int subAdapterId) {
      return propertyMapper.mapInt("dividerPadding", subAdapterId);
   }

   public static int mapGravity(PropertyMapper propertyMapper) {
      // mapGravity registers the value as a gravity bit field rather than as a plain int.
      return propertyMapper.mapGravity("gravity", android.R.attr.gravity);
   }

   public static int mapMeasureWithLargestChild(PropertyMapper propertyMapper, int subAdapterId) {
      return propertyMapper.mapBoolean("measureWithLargestChild", subAdapterId);
   }

   public static int mapWeightSum(PropertyMapper propertyMapper) {
      return propertyMapper.mapFloat("weightSum", android.R.attr.weightSum);
   }

   public static int mapIconPadding(PropertyMapper propertyMapper, int subAdapterId) {
      return propertyMapper.mapInt("iconPadding", subAdapterId);
   }

   public static int mapImeOptions(PropertyMapper propertyMapper) {
      return propertyMapper.mapInt("imeOptions", android.R.attr.imeOptions);
   }

   public static int mapIconifiedByDefault(PropertyMapper propertyMapper, int subAdapterId) {
      return propertyMapper.mapBoolean("iconifiedByDefault", subAdapterId);
   }

   public static int mapMaxWidth(PropertyMapper propertyMapper) {
      return propertyMapper.mapInt("maxWidth", android.R.attr.maxWidth);
   }
}
