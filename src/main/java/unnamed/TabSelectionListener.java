/*
 * Runs script code when tabs change. Each of the three TabLayout callbacks checks its own code
 * string and, if present, runs it in a fresh EventTracker built from the shared tracker's host and
 * scope, after binding the view and tab details as variables.
 */
package unnamed;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final EventTracker tracker;
    public final String selectedEvent;
    public final View view;
    public final String unselectedEvent;
    /**
     * A null code string turns the matching callback into a no-op.
     */
    public final String reselectedEvent;

    public TabSelectionListener(EventTracker tracker, String selectedEvent, View view, String unselectedEvent, String reselectedEvent) {
        this.tracker = tracker;
        this.selectedEvent = selectedEvent;
        this.view = view;
        this.unselectedEvent = unselectedEvent;
        this.reselectedEvent = reselectedEvent;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        String str = this.reselectedEvent;
        if (str != null) {
            EventTracker tracker = this.tracker;
            // A new tracker per event keeps variables from one run out of the next, while host and
            // scope stay shared.
            EventTracker eventTracker = new EventTracker(tracker.host, tracker.scope);
            View view = this.view;
            // Binds the view id, the view, the tab position, the tab text and the tab itself.
            // String.valueOf turns missing text into the string "null".
            eventTracker.setVariable("st_vId", view.getId());
            eventTracker.setVariable("st_vW", view);
            eventTracker.setVariable("st_pN", tab.getPosition());
            eventTracker.setVariable("st_tT", String.valueOf(tab.getText()));
            eventTracker.setVariable("st_taB", tab);
            eventTracker.runCode(str);
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        String str = this.selectedEvent;
        if (str != null) {
            EventTracker tracker = this.tracker;
            // Same bindings as for reselection; only the code string that runs differs.
            EventTracker eventTracker = new EventTracker(tracker.host, tracker.scope);
            View view = this.view;
            eventTracker.setVariable("st_vId", view.getId());
            eventTracker.setVariable("st_vW", view);
            eventTracker.setVariable("st_pN", tab.getPosition());
            eventTracker.setVariable("st_tT", String.valueOf(tab.getText()));
            eventTracker.setVariable("st_taB", tab);
            eventTracker.runCode(str);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        String str = this.unselectedEvent;
        if (str != null) {
            EventTracker tracker = this.tracker;
            EventTracker eventTracker = new EventTracker(tracker.host, tracker.scope);
            View view = this.view;
            eventTracker.setVariable("st_vId", view.getId());
            eventTracker.setVariable("st_vW", view);
            eventTracker.setVariable("st_pN", tab.getPosition());
            eventTracker.setVariable("st_tT", String.valueOf(tab.getText()));
            eventTracker.setVariable("st_taB", tab);
            eventTracker.runCode(str);
        }
    }
}
