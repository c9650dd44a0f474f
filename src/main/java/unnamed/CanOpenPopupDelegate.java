/*
 * Accessibility delegate that lets the default node setup run first, then marks the host's node as
 * able to open a popup.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class CanOpenPopupDelegate extends View.AccessibilityDelegate {
   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
      super.onInitializeAccessibilityNodeInfo(host, info);
      AccessibilityNodeInfoCompat.wrap(info).setCanOpenPopup(true);
   }
}
