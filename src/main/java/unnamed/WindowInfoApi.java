/*
 * Reports whether an accessibility window is in picture-in-picture mode, through a method marked
 * not to be inlined.
 */
package unnamed;

import android.view.accessibility.AccessibilityWindowInfo;

import androidx.annotation.DoNotInline;

public abstract class WindowInfoApi {
   @DoNotInline
   public static boolean isInPip(AccessibilityWindowInfo info) {
      return info.isInPictureInPictureMode();
   }
}
