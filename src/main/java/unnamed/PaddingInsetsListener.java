/*
 * Serves two separate roles: an insets listener that pads its view and consumes the chosen bars,
 * and static helpers that throw or log for other classes. onApplyWindowInsets maps edgeType to a
 * WindowInsetsCompat type, copies that bar's insets into the view's padding, and hands on a copy
 * of the insets with that type zeroed.
 */
package unnamed;

import android.util.Log;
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
        // Replaces on all four sides any padding the layout gave the view.
        v.setPadding(bar.left, bar.top, bar.right, bar.bottom);
        // Only the padded type reads as zero for the children, and other types pass on unchanged,
        // so a child with the same edgeType gets no second padding.
        return new WindowInsetsCompat.Builder(insets).setInsets(type, Insets.NONE).build();
    }

    /*
     * Failure helpers other classes call. The throwing ones never return; callers write a return
     * or throw after them only to end the branch.
     */

    /** A broken internal condition ("Check failed."): IllegalStateException. */
    public static void fail(String message) {
        // Behaves exactly like throwIllegalState.
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** An argument that can't be handled; a null message for none. */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A call made in the wrong order: RuntimeException. */
    public static void reportError(String message) {
        throw new RuntimeException(message);
    }

    /** Logs a problem the caller goes on from (it returns a fallback such as null). */
    public static void report(String message) {
        // Logs at error level under the tag "unnamed" and returns normally.
        Log.e("unnamed", message);
    }

    /** Logs message followed by the value (a file, URI …) it is about. */
    public static void logFailure(Object value, String message) {
        // No separator is put between message and value, so the message needs its own trailing
        // space or colon. A null value prints as "null".
        Log.w("unnamed", message + value);
    }
}
