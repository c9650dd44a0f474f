/*
 * Static wrappers that forward to AccessibilityWindowInfo; @DoNotInline keeps each call in its own
 * method so it is not inlined into callers.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import androidx.annotation.DoNotInline;

public abstract class AccessibilityWindowInfoHelper {

  @DoNotInline
  public static AccessibilityNodeInfo getAnchor(AccessibilityWindowInfo accessibilityWindowInfo) {
    return accessibilityWindowInfo.getAnchor();
  }

  @DoNotInline
  public static CharSequence getTitle(AccessibilityWindowInfo accessibilityWindowInfo) {
    return accessibilityWindowInfo.getTitle();
  }
}
