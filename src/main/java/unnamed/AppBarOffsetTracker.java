/*
 * Runs a named event on each app bar offset change. Each run gets a fresh EventTracker built from
 * the stored tracker's context and activity, with the bar's id, the bar itself and the offset set
 * as variables.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetTracker implements AppBarLayout.OnOffsetChangedListener {

    public final EventTracker tracker;
    public final String eventName;

    public AppBarOffsetTracker(EventTracker tracker, String eventName) {
        this.tracker = tracker;
        this.eventName = eventName;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // With no event name, nothing is built or run.
        if (eventName == null)
            return;
        EventTracker scope = new EventTracker(tracker.context, tracker.activity);
        scope.putVariable("st_vId", appBarLayout.getId());
        scope.putVariable("st_vW", appBarLayout);
        scope.putVariable("st_vO", verticalOffset);
        scope.run(eventName);
    }

}
