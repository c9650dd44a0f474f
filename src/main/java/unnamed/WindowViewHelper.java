/*
 * Static pass-through to Window.requireViewById, which throws instead of returning null when no
 * view has the id.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.annotation.DoNotInline;

public abstract class WindowViewHelper {
    @DoNotInline
    public static <T extends View> T requireViewById(Window window, int id) {
        return window.requireViewById(id);
    }
}
