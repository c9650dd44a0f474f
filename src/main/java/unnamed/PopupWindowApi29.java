/*
 * Static wrappers for two API 29 PopupWindow setters, epicenter bounds and screen clipping.
 * @DoNotInline keeps each call in its own method instead of letting it be inlined into callers.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

import androidx.annotation.DoNotInline;

public abstract class PopupWindowApi29 {
    @DoNotInline
    public static void applyEpicenterBounds(PopupWindow popupWindow, Rect rect) {
        popupWindow.setEpicenterBounds(rect);
    }

    @DoNotInline
    public static void applyClippedToScreen(PopupWindow popupWindow, boolean isClippedToScreen) {
        popupWindow.setIsClippedToScreen(isClippedToScreen);
    }
}
