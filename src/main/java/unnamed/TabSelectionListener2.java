/*
 * Forwards tab selection changes of a TabLayout to an event dispatcher, with each of the three
 * events gated by its own flag. Every key combines the layout's id with the event name. The
 * arguments are id, layout, tab position, tab text and tab.
 */
package unnamed;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener2 implements TabLayout.OnTabSelectedListener
{
	public final boolean notifySelected;
	public final com.google.android.material.tabs.TabLayout view;
	public final EventDispatcher dispatcher;
	public final boolean notifyUnselected;
	public final boolean notifyReselected;

	public TabSelectionListener2(boolean notifySelected, com.google.android.material.tabs.TabLayout view, EventDispatcher dispatcher, boolean notifyUnselected, boolean notifyReselected) {
		this.notifySelected = notifySelected;
		this.view = view;
		this.dispatcher = dispatcher;
		this.notifyUnselected = notifyUnselected;
		this.notifyReselected = notifyReselected;
	}
	
	public void onTabReselected(TabLayout.Tab tab) {
        if (notifyReselected) {
			int id = view.getId();
			// String.valueOf turns a null tab text into "null", so the text argument is never
			// null.
			dispatcher.callEvent(EventKeyUtils.eventKey(id, "ontabreselected"), new Object[]{
				Integer.valueOf(id),
				view,
				tab.getPosition(),
				String.valueOf(tab.getText()),
				tab
			});
		}
	}

    /**
     * The id is read at each call, so if the layout's id changes, the event key changes with it.
     * The position is boxed to Integer inside the array.
     */
    public void onTabSelected(TabLayout.Tab tab) {
        if (notifySelected) {
			int id = view.getId();
			dispatcher.callEvent(EventKeyUtils.eventKey(id, "ontabselected"), new Object[]{
				Integer.valueOf(id),
				view,
				tab.getPosition(),
				String.valueOf(tab.getText()),
				tab
			});
		}
	}
	
	/**
	 * Fires for the tab that loses selection, with that tab's own position and text.
	 */
	public void onTabUnselected(TabLayout.Tab tab) {
        if (notifyUnselected) {
			int id = view.getId();
			dispatcher.callEvent(EventKeyUtils.eventKey(id, "ontabunselected"), new Object[]{
				Integer.valueOf(id),
				view,
				tab.getPosition(),
				String.valueOf(tab.getText()),
				tab
			});
		}
	}
	
}
