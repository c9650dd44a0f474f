/*
 * Single static factory that creates an empty AccessibilityWindowInfo, kept as its own method that
 * is not inlined.
 */
package unnamed;

import android.view.accessibility.AccessibilityWindowInfo;

import androidx.annotation.DoNotInline;

public abstract class WindowInfoHelper {
   @DoNotInline
   public static AccessibilityWindowInfo newWindowInfo() {
      return new AccessibilityWindowInfo();
   }
}
