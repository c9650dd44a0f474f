/*
 * A window-insets listener that, on every dispatch, sets a view's padding either from the
 * system-bar insets or to zero.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Padding for ActivityUtils.applyEdgeToEdge when the system forces edge-to-edge (API 35+). With
 * full the view fits the system windows: it is padded by the system-bar insets on every side, so
 * its background colour fills the bars and the content sits between them. Without full the
 * content stays under the transparent bars, so the padding is cleared. The padding is set, not
 * added, so repeated dispatches do not add up.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final boolean full;

    public InsetsListener(boolean full) {
        this.full = full;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        if (!full) {
            v.setPadding(0, 0, 0, 0);
            // The insets go on unchanged here, so the children still see the bars and can pad for
            // them.
            return insets;
        }
        // systemBars groups the status, navigation and caption bars into one inset type.
        int type = WindowInsetsCompat.Type.systemBars();
        Insets bars = insets.getInsets(type);
        // For example, a 63 px status bar and a 126 px navigation bar give padding (0, 63, 0,
        // 126).
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The padded bars are consumed, as fitsSystemWindows does; other insets reach the children.
        return new WindowInsetsCompat.Builder(insets).setInsets(type, Insets.NONE).build();
    }
}
