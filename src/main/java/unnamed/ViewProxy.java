/*
 * Hands out a single shared proxy per view through wrap, kept in a weak-keyed map.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/** One proxy per view, holding the view weakly so a proxy never keeps a dropped view alive. */
public final class ViewProxy {
    private static final WeakHashMap<View, ViewProxy> PROXIES = new WeakHashMap<>();

    public final WeakReference<View> viewRef;

    private ViewProxy(View view) {
        viewRef = new WeakReference<>(view);
    }

    public static ViewProxy wrap(View view) {
        synchronized (PROXIES) {
            // The lock is needed because WeakHashMap is not synchronized; a second call for the
            // same view returns the first proxy.
            return PROXIES.computeIfAbsent(view, ViewProxy::new);
        }
    }
}
