/*
 * Turns AbsListView scroll callbacks into one of three behaviours, chosen by kind. Kind 0 runs
 * YuCodeX script text embedded in the list's tag, and kind 1 calls named JavaScript callbacks
 * through Aid_jsCode.TheCallbackString. Any other kind toggles two indicator views. Both listener
 * methods switch on the same kind, which also decides how data and target are cast: an event-set
 * name and an Aid_YuCodeX, a callback array of at least two entries and an Aid_jsCode, or a top
 * and a bottom view.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.Aid_jsCode;

import java.io.Serializable;

/** Forwards list scroll events to script handlers or scroll indicators, chosen by kind. */
public final class ListScrollDispatcher implements AbsListView.OnScrollListener {
    public final int kind;
    public final Object data;
    public final Object target;

    /**
     * This indicator constructor sets kind 2, with data holding the top view and target holding
     * the bottom view; either view may be null.
     */
    public ListScrollDispatcher(View topIndicator, View bottomIndicator) {
        this.kind = 2;
        this.data = topIndicator;
        this.target = bottomIndicator;
    }

    @Override
    public final void onScrollStateChanged(AbsListView listView, int scrollState) {
        int kind = this.kind;
        Object data = this.data;
        Object target = this.target;
        switch (kind) {
            case 0:
                Aid_YuCodeX code = (Aid_YuCodeX) target;
                // Kind 0 requires the list's tag to be an Object[] whose element 2 holds the event
                // markup. The script is the text between the onscrollstatechanged eventItme
                // markers, and a null result skips the event.
                String script = UrlUtils.substringBetween(((Object[]) listView.getTag())[2].toString(), "<eventItme type=\"onscrollstatechanged\">", "</eventItme>");
                if (script != null) {
                    // Each event gets a fresh Aid_YuCodeX that shares the context and activity,
                    // with the view id, the view and the scroll state bound as st_vId, st_vW and
                    // st_sE.
                    Aid_YuCodeX eventCode = new Aid_YuCodeX(code.context, code.activity);
                    eventCode.dim("st_vId", listView.getId());
                    eventCode.dim("st_vW", listView);
                    eventCode.dim("st_sE", scrollState);
                    String eventSet = (String) data;
                    // With no event-set name the script runs at once. Otherwise it goes to
                    // goUIEventset under that name, with the event name prefixed to the script.
                    if (eventSet == null) {
                        eventCode.YuGoX(script);
                        return;
                    } else {
                        code.goUIEventset(eventSet, "onscrollstatechanged".concat(script), eventCode);
                        return;
                    }
                }
                return;
            case 1:
                Aid_jsCode jsCode = (Aid_jsCode) target;
                String[] callbacks = (String[]) data;
                // callbacks[0] handles state changes and callbacks[1] handles scroll events; a
                // null entry disables that event.
                if (callbacks[0] != null) {
                    int id = listView.getId();
                    String callback = callbacks[0];
                    // The argument string starts from the view id, then appends a view reference
                    // built from TaskId, st_vW and the id, and ends with the scroll state.
                    StringBuilder args = PredicateUtils.buildIntString(id, ", '^view");
                    EventKeyUtils.appendParts(args, jsCode.TaskId, "st_vW", id, "', ");
                    args.append(scrollState);
                    jsCode.TheCallbackString(callback, args.toString());
                    return;
                }
                return;
            // Indicator mode ignores state changes and acts only in onScroll.
            default:
                return;
        }
    }

    private final void ignoreScroll(AbsListView absListView, int i) {

    }

    @Override
    public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int kind = this.kind;
        Object target = this.target;
        Object data = this.data;
        switch (kind) {
            case 0:
                Aid_YuCodeX code = (Aid_YuCodeX) target;
                String script = UrlUtils.substringBetween(((Object[]) listView.getTag())[2].toString(), "<eventItme type=\"onscroll\">", "</eventItme>");
                if (script != null) {
                    Aid_YuCodeX eventCode = new Aid_YuCodeX(code.context, code.activity);
                    eventCode.dim("st_vId", listView.getId());
                    eventCode.dim("st_vW", listView);
                    // onscroll additionally binds the first visible position, the visible count
                    // and the total count as st_fM, st_vT and st_bT.
                    eventCode.dim("st_fM", firstVisibleItem);
                    eventCode.dim("st_vT", visibleItemCount);
                    eventCode.dim("st_bT", totalItemCount);
                    String eventSet = (String) data;
                    if (eventSet == null) {
                        eventCode.YuGoX(script);
                        return;
                    } else {
                        code.goUIEventset(eventSet, "onscroll".concat(script), eventCode);
                        return;
                    }
                }
                return;
            case 1:
                Aid_jsCode jsCode = (Aid_jsCode) target;
                String[] callbacks = (String[]) data;
                if (callbacks[1] != null) {
                    int id = listView.getId();
                    String callback = callbacks[1];
                    StringBuilder args = PredicateUtils.buildIntString(id, ", '^view");
                    EventKeyUtils.appendParts(args, jsCode.TaskId, "st_vW", id, "', ");
                    EventKeyUtils.appendParts(args, firstVisibleItem, ", ", visibleItemCount, ", ");
                    args.append(totalItemCount);
                    jsCode.TheCallbackString(callback, args.toString());
                    return;
                }
                return;
            default:
                // canScrollVertically(-1) is true when content lies above, which shows the top
                // view; 1 checks for content below for the bottom view. Hidden indicators use
                // INVISIBLE, so they keep their layout space.
                if (data != null) ((View) data).setVisibility(listView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
                if (target != null) ((View) target).setVisibility(listView.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
                return;
        }
    }

    /**
     * This general constructor expects String or null data for kind 0 and a String array for kind
     * 1.
     */
    public ListScrollDispatcher(Object target, Serializable data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }
}
