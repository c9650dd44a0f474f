/*
 * Sends AbsListView scroll events to one of five handler kinds picked by mode. Each event type is
 * gated by a boolean fixed at construction: stateEnabled for state changes and scrollEnabled for
 * position updates. Every branch keys the call with eventKey(view id, event name). Modes 0, 2, 3
 * and default pass id, view and the numbers as separate arguments, while mode 1 flattens them into
 * argument text for Aid_jsCode.callMethod.
 */
package unnamed;

import android.widget.AbsListView;

import com.valteza.app.Aid_jsCode;
import com.valteza.app.run.main;
import com.valteza.app.run.main3;

public final class ConditionalScrollListener implements AbsListView.OnScrollListener {
    /**
     * When false, no state-change call is made in any mode.
     */
    public final boolean stateEnabled;
    /**
     * The type depends on mode: EventDispatcher for 0, Aid_jsCode for 1, LuaCallback for 2, main
     * for 3 (through its luaj field) and main3 otherwise (through javaj).
     */
    public final Object target;
    public final boolean scrollEnabled;
    /**
     * Values outside 0 to 3 fall to the main3 branch.
     */
    public final int mode;

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (mode) {
            case 0:
                if (stateEnabled) {
                    int viewId = view.getId();
                    ((EventDispatcher)target).call(EventKeyUtils.eventKey(viewId, "onscrollstatechanged"), viewId, view, scrollState);
                }
            break;
            case 1:
                if (stateEnabled) {
                    int viewId = view.getId();
                    String runid = EventKeyUtils.eventKey(viewId, "onscrollstatechanged");
                    // The local hides the field; the cast fails here if target is not an
                    // Aid_jsCode.
                    Object target = (Aid_jsCode)this.target;
                    StringBuilder sb = PredicateUtils.buildIntString(viewId, ", '^view");
                    // The argument text is view id, then the view reference pieces (TaskId,
                    // "st_vW", id), then the scroll state appended last.
                    EventKeyUtils.appendParts(sb, ((Aid_jsCode)target).TaskId, "st_vW", viewId, "', ");
                    ((Aid_jsCode)target).callMethod(runid, sb.append(scrollState).toString());
                }
            break;
            case 2:
                if (stateEnabled) {
                    int viewId = view.getId();
                    ((LuaCallback)target).call(EventKeyUtils.eventKey(viewId, "onscrollstatechanged"), viewId, view, scrollState);
                }
            break;
            case 3:
                if (stateEnabled) {
                    int viewId = view.getId();
                    ((main)target).luaj.call(EventKeyUtils.eventKey(viewId, "onscrollstatechanged"), viewId, view, scrollState);
                }
            break;
            default:
            if (stateEnabled) {
                int viewId = view.getId();
                ((main3)target).javaj.call(EventKeyUtils.eventKey(viewId, "onscrollstatechanged"), viewId, view, scrollState);
            }
        }
    }


	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		switch (mode) {
			case 0:
				if (scrollEnabled) {
					int viewId = view.getId();
					((EventDispatcher)target).call(EventKeyUtils.eventKey(viewId, "onscroll"), viewId, view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
			break;
			case 1:
				if (scrollEnabled) {
					int viewId = view.getId();
					String runid = EventKeyUtils.eventKey(viewId, "onscroll");
					Aid_jsCode target = (Aid_jsCode)this.target;
					StringBuilder sb = PredicateUtils.buildIntString(viewId, ", '^view");
					EventKeyUtils.appendParts(sb, ((Aid_jsCode)target).TaskId, "st_vW", viewId, "', ");
					// First visible index and visible count are appended with ", " separators, and
					// the total count is added last.
					EventKeyUtils.appendParts(sb, firstVisibleItem, ", ", visibleItemCount, ", ");
					((Aid_jsCode)target).callMethod(runid, sb.append(totalItemCount).toString());
				}
			break;
			case 2:
				if (scrollEnabled) {
					int viewId = view.getId();
					((LuaCallback)target).call(EventKeyUtils.eventKey(viewId, "onscroll"), viewId, view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
			break;
			case 3:
				if (scrollEnabled) {
					int viewId = view.getId();
					((main)target).luaj.call(EventKeyUtils.eventKey(viewId, "onscroll"), viewId, view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
			break;
			default:
			if (scrollEnabled) {
				int viewId = view.getId();
				((main3)target).javaj.call(EventKeyUtils.eventKey(viewId, "onscroll"), viewId, view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		}
	}

    /**
     * Both constructors store the same four values and differ only in parameter order; neither
     * checks mode against target.
     */
    public ConditionalScrollListener(boolean stateEnabled, Object target, boolean scrollEnabled, int mode) {
        this.mode = mode;
        this.stateEnabled = stateEnabled;
        this.target = target;
        this.scrollEnabled = scrollEnabled;
    }

    public ConditionalScrollListener(Object target, boolean stateEnabled, boolean scrollEnabled, int mode) {
        this.mode = mode;
        this.target = target;
        this.stateEnabled = stateEnabled;
        this.scrollEnabled = scrollEnabled;
    }
}
