/*
 * When logging is enabled, each pull-to-refresh on the stored layout sends an event key built from
 * the layout's id to a LuaCallback, together with the id and the layout.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshLogger implements SwipeRefreshLayout.OnRefreshListener {

    public final boolean logEnabled;

    public final SwipeRefreshLayout refreshLayout;

    public final LuaCallback logger;

    public SwipeRefreshLogger(boolean logEnabled, SwipeRefreshLayout refreshLayout, LuaCallback logger) {
        this.logEnabled = logEnabled;
        this.refreshLayout = refreshLayout;
        this.logger = logger;
    }

    @Override
    public void onRefresh() {
        if (logEnabled) {
            // The id comes from the stored layout, because onRefresh receives no view argument.
            View layout = refreshLayout;
            int id = layout.getId();
            String message = EventKeyUtils.eventKey(id, "onrefresh");
            logger.invoke(
                    message,
                    new Object[]{id, layout}
            );
        }
    }

}
