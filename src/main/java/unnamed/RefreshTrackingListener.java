/*
 * A swipe-to-refresh listener that, on each refresh, creates a fresh EventTracker from the stored
 * tracker's context and activity. It binds the view id and the view as st_vId and st_vW, then
 * calls execute with eventName. A null eventName makes a refresh a no-op.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshTrackingListener
implements SwipeRefreshLayout.OnRefreshListener {
    public final View view;
    public final EventTracker tracker;
    public final String eventName;

    public RefreshTrackingListener(EventTracker eventTracker, String string, View view) {
        this.tracker = eventTracker;
        this.eventName = string;
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        String string = this.eventName;
        if (string != null) {
            EventTracker eventTracker = new EventTracker(this.tracker.context, this.tracker.activity);
            View view = this.view;
            eventTracker.setVariable("st_vId", view.getId());
            eventTracker.setVariable("st_vW", view);
            eventTracker.execute(string);
        }
    }
}
