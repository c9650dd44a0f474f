package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Padding for ActivityUtils.applyEdgeToEdgeWithFlags when the system forces edge-to-edge (API
 * 35+). edgeType names the bar the view is kept clear of, as the bar argument there does: 0 the
 * status bar, 1 the navigation bar, any other value both. The view is padded by that bar's insets
 * (set, not added, so repeated dispatches do not add up) and the rest of the insets go on to the
 * children.
 */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final int edgeType;

    public PaddingInsetsListener(int edgeType) {
        this.edgeType = edgeType;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int type;
        if (edgeType == 0) {
            type = WindowInsetsCompat.Type.statusBars();
        } else if (edgeType == 1) {
            type = WindowInsetsCompat.Type.navigationBars();
        } else {
            type = WindowInsetsCompat.Type.systemBars();
        }
        Insets bar = insets.getInsets(type);
        v.setPadding(bar.left, bar.top, bar.right, bar.bottom);
        return new WindowInsetsCompat.Builder(insets).setInsets(type, Insets.NONE).build();
    }
}
