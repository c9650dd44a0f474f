/*
 * Turns tab selection, unselection and reselection into named events run through an Aid_YuCodeX. A
 * callback whose event name is null does nothing. Otherwise it builds a fresh Aid_YuCodeX from the
 * tracker's context and activity and sets the view id, view, tab position, tab text and tab with
 * dim. It then either runs the event directly or, when goTarget is set, passes the scope to the
 * tracker's goUIEventset under a prefixed key.
 */
package unnamed;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.valteza.app.Aid_YuCodeX;

public final class TabSelectionTracker implements TabLayout.OnTabSelectedListener {

    public final Aid_YuCodeX tracker;

    /**
     * Any of the three event names may be null to ignore that callback; goTarget chooses which of
     * the two dispatch paths runs.
     */
    public final String selectEvent, unselectEvent, reselectEvent, goTarget;

    public final View view;

    public TabSelectionTracker(
            Aid_YuCodeX tracker,
            String selectEvent,
            View view,
            String goTarget,
            String unselectEvent,
            String reselectEvent) {
        
        this.tracker = tracker;
        this.selectEvent = selectEvent;
        this.view = view;
        this.goTarget = goTarget;
        this.unselectEvent = unselectEvent;
        this.reselectEvent = reselectEvent;

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (reselectEvent == null)
            return;
        Aid_YuCodeX scope = new Aid_YuCodeX(tracker.context, tracker.activity);
        scope.dim("st_vId", view.getId());
        scope.dim("st_vW", view);
        scope.dim("st_pN", tab.getPosition());
        // String.valueOf turns a tab with no text into the string "null" rather than a null value.
        scope.dim("st_tT", String.valueOf(tab.getText()));
        scope.dim("st_taB", tab);
        // With a target, the key is the lowercase callback name followed by the event name; for
        // example, event "Main" gives "ontabreselectedMain".
        if (goTarget == null)
            scope.YuGoX(reselectEvent);
        else
            tracker.goUIEventset(goTarget, "ontabreselected" + reselectEvent, scope);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (selectEvent == null)
            return;
        Aid_YuCodeX scope = new Aid_YuCodeX(tracker.context, tracker.activity);
        scope.dim("st_vId", view.getId());
        scope.dim("st_vW", view);
        scope.dim("st_pN", tab.getPosition());
        scope.dim("st_tT", String.valueOf(tab.getText()));
        scope.dim("st_taB", tab);
        if (goTarget == null)
            scope.YuGoX(selectEvent);
        else
            tracker.goUIEventset(goTarget, "ontabselected" + selectEvent, scope);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (unselectEvent == null)
            return;
        Aid_YuCodeX scope = new Aid_YuCodeX(tracker.context, tracker.activity);
        scope.dim("st_vId", view.getId());
        scope.dim("st_vW", view);
        scope.dim("st_pN", tab.getPosition());
        scope.dim("st_tT", String.valueOf(tab.getText()));
        scope.dim("st_taB", tab);
        if (goTarget == null)
            scope.YuGoX(unselectEvent);
        else
            tracker.goUIEventset(goTarget, "ontabunselected" + unselectEvent, scope);
    }

}
