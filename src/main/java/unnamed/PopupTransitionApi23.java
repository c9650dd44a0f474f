/*
 * Static forwarders that set a PopupWindow's enter and exit transitions, each kept in its own
 * non-inlined method.
 */
package unnamed;

import android.transition.Transition;
import android.widget.PopupWindow;

import androidx.annotation.DoNotInline;

public abstract class PopupTransitionApi23 {
    @DoNotInline
    public static void setEnterTransition(PopupWindow popupWindow, Transition transition) {
        popupWindow.setEnterTransition(transition);
    }

    @DoNotInline
    public static void setExitTransition(PopupWindow popupWindow, Transition transition) {
        popupWindow.setExitTransition(transition);
    }
}
