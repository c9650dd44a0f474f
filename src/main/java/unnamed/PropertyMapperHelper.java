/*
 * Static helpers for view inspection and accessibility. Four of them register a named attribute
 * with a PropertyMapper as an object property, and the others build a TouchDelegateInfo and an
 * UninitializedPropertyMapException.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.Map;

public abstract class PropertyMapperHelper {

  public static int mapDrawableTintMode(PropertyMapper mapper, int attributeId) {
    // The returned int is the id the mapper assigns to the property name; the mapping helpers
    // differ only in the name they pass.
    return mapper.mapObject("drawableTintMode", attributeId);
  }

  public static int mapBackgroundTint(PropertyMapper mapper, int attributeId) {
    return mapper.mapObject("backgroundTint", attributeId);
  }

  public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map map) {
    // The map is passed straight to the TouchDelegateInfo constructor.
    return new AccessibilityNodeInfo.TouchDelegateInfo(map);
  }

  public static InspectionCompanion.UninitializedPropertyMapException createUninitializedPropertyMapException() {
    return new InspectionCompanion.UninitializedPropertyMapException();
  }

  public static int mapBackgroundTintMode(PropertyMapper mapper, int attributeId) {
    return mapper.mapObject("backgroundTintMode", attributeId);
  }

  public static int mapDrawableTint(PropertyMapper mapper, int attributeId) {
    return mapper.mapObject("drawableTint", attributeId);
  }
}
