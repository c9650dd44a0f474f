/*
 * Sends scroll events from an AbsListView to one of several handlers, chosen by the mode fixed at
 * construction; the runtime type of target must match that mode. Modes 0 and default read the
 * view's tag as an Object[] and take the text of its third element between eventItme markers for
 * the event type. They run that text with the scroll values bound as st_ variables. Mode 1 calls
 * LuaObject slots, mode 2 acts on a ListPopupWindow on state changes only, and mode 3 builds
 * argument text for main2.callMethod.
 */
package unnamed;

import android.widget.AbsListView;

import androidx.appcompat.widget.ListPopupWindow;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.run.main2;
import com.valteza.app.run.mian;

import org.keplerproject.luajava.LuaObject;

public final class AbsScrollListener implements AbsListView.OnScrollListener {
    /**
     * The type depends on mode: EventTracker for 0, LuaObject[] for 1, ListPopupWindow for 2,
     * main2 for 3 and mian otherwise; a mismatch throws ClassCastException on the first callback.
     */
    public final Object target;
    /**
     * Any value outside 0 to 3 takes the default branch.
     */
    public final int mode;

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (mode) {
            case 0:
                // The view's tag must be an Object[] with at least three entries; a null result
                // from between skips the event.
                String path0 = UrlUtils.between(((Object[])view.getTag())[2].toString(), "<eventItme type=\"onscrollstatechanged\">", "</eventItme>");
                if (path0 != null) {
                    EventTracker eventTracker = (EventTracker)target;
                    // A new tracker is built from the target's context and activity, so the
                    // variables below are set on it and not on the target.
                    EventTracker tracker = new EventTracker(eventTracker.context, eventTracker.activity);
                    tracker.putVariable("st_vId", view.getId());
                    tracker.putVariable("st_vW", view);
                    tracker.putVariable("st_sE", scrollState);
                    tracker.runCode(path0);
                }
            break;
            case 1:
                // Slot 0 holds the state-change callback and slot 1 the scroll callback; a null
                // slot turns that event off, but the array needs both entries.
                LuaObject[] callbacks = (LuaObject[])target;
                if (callbacks[0] != null) {
                    int viewId = view.getId();
                    callbacks[0].callNoErr(viewId, view, scrollState);
                }
            break;
            case 2:
                ListPopupWindow popupWindow = (ListPopupWindow)target;
                PopupResizeRunnable resizeRunnable = new PopupResizeRunnable(popupWindow);
                // Acts only when a touch drag starts, the popup's isInputMethodNotNeeded is false
                // and its content view is present.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && !popupWindow.isInputMethodNotNeeded() && resizeRunnable.window().getContentView() != null) {
                    resizeRunnable.cancel();
                    resizeRunnable.run();
                }
            break;
            case 3:
            // The flag is read on every callback, so changing it on the target takes effect
            // without registering the listener again.
            if (((main2)target).onScrollStateEnabled) {
                int viewId = view.getId();
                String runid = EventKeyUtils.eventKey(viewId, "onscrollstatechanged");
                // The argument text is view id, then the view reference pieces (TaskId, "st_vW",
                // id), then the scroll state last; eventKey gives the per-view method id.
                StringBuilder sb = PredicateUtils.buildIntString(viewId, ", '^view");
                EventKeyUtils.appendParts(sb, ((main2)target).TaskId, "st_vW", viewId, "', ");
                ((main2)target).callMethod(runid, sb.append(scrollState).toString());
            }
            break;
            default:
                String path = UrlUtils.between(((Object[])view.getTag())[2].toString(), "<eventItme type=\"onscrollstatechanged\">", "</eventItme>");
                if (path != null) {
                    // The static mian.sh flag picks the runner; both paths bind the same
                    // variables.
                    if (mian.sh) {
                        EventTracker tracker = new EventTracker(((mian)target));
                        tracker.putVariable("st_vId", view.getId());
                        tracker.putVariable("st_vW", view);
                        tracker.putVariable("st_sE", scrollState);
                        tracker.runCode(path);
                    } else {
                        // Variables are declared with dim, and the event name is prefixed to the
                        // extracted text before it goes to goUIEventset.
                        Aid_YuCodeX code = new Aid_YuCodeX(((mian)target));
                        code.dim("st_vId", view.getId());
                        code.dim("st_vW", view);
                        code.dim("st_sE", scrollState);
                        ((mian)target).goUIEventset("onscrollstatechanged".concat(path), code);
                    }
                }
        }
    }

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		switch (mode) {
            case 0:
                // Same lookup as for state changes but with the onscroll section; five values are
                // bound instead of three.
                String path0 = UrlUtils.between(((Object[])view.getTag())[2].toString(), "<eventItme type=\"onscroll\">", "</eventItme>");
                if (path0 != null) {
                    EventTracker eventTracker = (EventTracker)target;
                    EventTracker tracker = new EventTracker(eventTracker.context, eventTracker.activity);
                    tracker.putVariable("st_vId", view.getId());
                    tracker.putVariable("st_vW", view);
                    tracker.putVariable("st_fM", firstVisibleItem);
                    tracker.putVariable("st_vT", visibleItemCount);
                    tracker.putVariable("st_bT", totalItemCount);
                    tracker.runCode(path0);
                }
            break;
            case 1:
                LuaObject[] callbacks = (LuaObject[])target;
                // Slot 1 receives id, view, first visible index, visible count and total count.
                if (callbacks[1] != null) {
                    int viewId = view.getId();
                    callbacks[1].callNoErr(viewId, view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            break;
            // Position updates are ignored in this mode; only the state change above affects the
            // popup.
            case 2:
            break;
            case 3:
            // This gate is separate from onScrollStateEnabled, so each event type can be turned on
            // or off by itself.
            if (((main2)target).onScrollEnabled) {
                int viewId = view.getId();
                String runid = EventKeyUtils.eventKey(viewId, "onscroll");
                StringBuilder sb = PredicateUtils.buildIntString(viewId, ", '^view");
                EventKeyUtils.appendParts(sb, ((main2)target).TaskId, "st_vW", viewId, "', ");
                // The three positions follow the view reference, separated by ", ", and the total
                // count is appended last.
                EventKeyUtils.appendParts(sb, firstVisibleItem, ", ", visibleItemCount, ", ");
                ((main2)target).callMethod(runid, sb.append(totalItemCount).toString());
            }
            break;
            default:
                String path = UrlUtils.between(((Object[])view.getTag())[2].toString(), "<eventItme type=\"onscroll\">", "</eventItme>");
                if (path != null) {
                    if (mian.sh) {
                        EventTracker tracker = new EventTracker(((mian)target));
                        tracker.putVariable("st_vId", view.getId());
                        tracker.putVariable("st_vW", view);
                        tracker.putVariable("st_fM", firstVisibleItem);
                        tracker.putVariable("st_vT", visibleItemCount);
                        tracker.putVariable("st_bT", totalItemCount);
                        tracker.runCode(path);
                    } else {
                        Aid_YuCodeX code = new Aid_YuCodeX(((mian)target));
                        code.dim("st_vId", view.getId());
                        code.dim("st_vW", view);
                        code.dim("st_fM", firstVisibleItem);
                        code.dim("st_vT", visibleItemCount);
                        code.dim("st_bT", totalItemCount);
                        ((mian)target).goUIEventset("onscroll".concat(path), code);
                    }
                }
        }
    }

    /**
     * Nothing is checked here; the target and mode pairing only fails when a callback casts it.
     */
    public AbsScrollListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void dispatchScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
}
