/*
 * Passes the anchor, y offset and bottom-decoration flag to PopupWindow.getMaxAvailableHeight,
 * kept in its own method by @DoNotInline.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.DoNotInline;

public abstract class PopupCompat {
    @DoNotInline
    public static int getMaxAvailableHeight(PopupWindow popupWindow, View view, int i, boolean z) {
        return popupWindow.getMaxAvailableHeight(view, i, z);
    }
}
