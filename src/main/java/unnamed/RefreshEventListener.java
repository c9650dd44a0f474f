/*
 * A swipe-to-refresh listener that, when enabled, reports each refresh to an EventDispatcher. It
 * uses a key built from the layout's id and "onrefresh", and passes the id and the layout as
 * arguments. When disabled, a refresh does nothing.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshEventListener
implements SwipeRefreshLayout.OnRefreshListener {
    public final SwipeRefreshLayout layout;
    public final EventDispatcher eventSink;
    public final boolean enabled;

    public RefreshEventListener(boolean bl, SwipeRefreshLayout swipeRefreshLayout, EventDispatcher scriptCallback) {
        this.enabled = bl;
        this.layout = swipeRefreshLayout;
        this.eventSink = scriptCallback;
    }

    @Override
    public final void onRefresh() {
        if (this.enabled) {
            View view = this.layout;
            int n = view.getId();
            String string = EventKeyUtils.eventKey(n, "onrefresh");
            this.eventSink.callEvent(string, new Object[]{n, view});
        }
    }
}
