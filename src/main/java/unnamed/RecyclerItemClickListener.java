/*
 * Turns gestures on a RecyclerView into "clickitem" events for the item under the finger. Long
 * press and single tap produce the same event, so receivers cannot tell them apart. kind chooses
 * how target is reached: 0 casts it to EventDispatcher, 1 to LuaCallback, 2 to main and uses its
 * luaj, any other value to main3 and uses its javaj. A target of the wrong type throws
 * ClassCastException on the first dispatched gesture. When clickEnabled is false, both gestures do
 * nothing.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valteza.app.run.iActivity;
import com.valteza.app.run.main;
import com.valteza.app.run.main3;

public final class RecyclerItemClickListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Fixed at construction; it must match target's real type, as described in the overview.
     */
    public final int kind;
    public final Object target;
    public final boolean clickEnabled;
    public final RecyclerView recyclerView;

    /**
     * For an iActivity target. Only the cast chosen by kind decides how it is called, not which
     * constructor built this.
     */
    public RecyclerItemClickListener(iActivity activity, boolean z, RecyclerView view, int i) {
        super();
        this.kind = i;
        this.target = activity;
        this.clickEnabled = z;
        this.recyclerView = view;
    }

    public RecyclerItemClickListener(boolean z, RecyclerView view, Object obj, int i) {
        super();
        this.kind = i;
        this.clickEnabled = z;
        this.recyclerView = view;
        this.target = obj;
    }

    /**
     * Has no return value, so the gesture is dispatched with nothing reported back to
     * GestureDetector.
     */
    @Override
    public final void onLongPress(MotionEvent e) {
        switch (kind) {
            case 0: {
                if (!clickEnabled) return;
                // Touch coordinates are relative to the RecyclerView. A null child means the press
                // landed between or outside items, and no event fires.
                View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (view != null) {
                    int id = recyclerView.getId();
                    // The key is built from the RecyclerView's id, so two lists with different ids
                    // send different keys. Handlers receive the key, the id, the list, the child's
                    // layout position and the child view.
                    String k = EventKeyUtils.eventKey(id, "clickitem");
                    ((EventDispatcher) target).callEvent(k, id, recyclerView, recyclerView.getChildLayoutPosition(view), view);
                }
                return;
            }
            case 1: {
                if (!clickEnabled) return;
                View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (view != null) {
                    int id = recyclerView.getId();
                    String k = EventKeyUtils.eventKey(id, "clickitem");
                    ((LuaCallback) target).callEvent(k, id, recyclerView, recyclerView.getChildLayoutPosition(view), view);
                }
                return;
            }
            case 2: {
                if (!clickEnabled) return;
                View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (view != null) {
                    int id = recyclerView.getId();
                    String k = EventKeyUtils.eventKey(id, "clickitem");
                    ((main) target).luaj.callEvent(k, id, recyclerView, recyclerView.getChildLayoutPosition(view), view);
                }
                return;
            }
            // Any kind other than 0, 1 or 2 lands here, so an unexpected kind value is still
            // treated as a main3 target.
            default: {
                if (!clickEnabled) return;
                View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (view != null) {
                    int id = recyclerView.getId();
                    String k = EventKeyUtils.eventKey(id, "clickitem");
                    ((main3) target).javaj.callEvent(k, id, recyclerView, recyclerView.getChildLayoutPosition(view), view);
                }
            }
        }
    }

    /**
     * Returns true only after an event is dispatched. GestureDetector.onTouchEvent passes that
     * value back, so a tap between items or with clicks disabled is reported as not handled.
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        switch (kind) {
            case 0: {
                if (clickEnabled) {
                    View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (view != null) {
                        int id = recyclerView.getId();
                        String k = EventKeyUtils.eventKey(id, "clickitem");
                        ((EventDispatcher) target).callEvent(k, id, recyclerView, recyclerView.getChildLayoutPosition(view), view);
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                if (clickEnabled) {
                    View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (view != null) {
                        int id = recyclerView.getId();
                        String k = EventKeyUtils.eventKey(id, "clickitem");
                        ((LuaCallback) target).callEvent(k, id, recyclerView, recyclerView.getChildLayoutPosition(view), view);
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                if (clickEnabled) {
                    View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (view != null) {
                        int id = recyclerView.getId();
                        String k = EventKeyUtils.eventKey(id, "clickitem");
                        ((main) target).luaj.callEvent(k, id, recyclerView, recyclerView.getChildLayoutPosition(view), view);
                        return true;
                    }
                }
                return false;
            }
            // The fallback for kind values other than 0, 1 or 2; target must then be a main3.
            default: {
                if (clickEnabled) {
                    View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (view != null) {
                        int id = recyclerView.getId();
                        String k = EventKeyUtils.eventKey(id, "clickitem");
                        ((main3) target).javaj.callEvent(k, id, recyclerView, recyclerView.getChildLayoutPosition(view), view);
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
