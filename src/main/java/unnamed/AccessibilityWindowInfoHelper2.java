package unnamed;

import android.graphics.Region;
import android.view.accessibility.AccessibilityWindowInfo;

import androidx.annotation.DoNotInline;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Each platform call sits in its own method, so the calling class still loads on releases that
 * lack these AccessibilityWindowInfo methods.
 */
public abstract class AccessibilityWindowInfoHelper2 {
    @DoNotInline
    public static int getDisplayId(AccessibilityWindowInfo info) {
        return info.getDisplayId();
    }

    @DoNotInline
    public static void getRegionInScreen(AccessibilityWindowInfo info, Region outRegion) {
        info.getRegionInScreen(outRegion);
    }

    @DoNotInline
    public static AccessibilityNodeInfoCompat getRootNode(Object info, int displayId) {
        return AccessibilityNodeInfoCompat.e(((AccessibilityWindowInfo)info).getRoot(displayId));
    }
}
