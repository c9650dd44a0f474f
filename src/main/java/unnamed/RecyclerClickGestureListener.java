/*
 * Turns a single tap on a RecyclerView into a script run. The child under the touch point is
 * found, a fresh scope gets the list and item variables, and the body runs either directly through
 * YuGoX or as a "clickitem" event of the named interface.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valteza.app.Aid_YuCodeX;

/**
 * Runs a RecyclerView's "clickitem" body when an item is tapped, with st_vId and st_vW (the list),
 * st_pN (the item's layout position) and st_vW2 (the item view). A tap on empty space is not
 * consumed. With an interface name the body goes to that interface's event set.
 */
public final class RecyclerClickGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final View view;
    private final Aid_YuCodeX owner;
    private final String body;
    private final String eventName;

    public RecyclerClickGestureListener(View view, Aid_YuCodeX owner, String body, String eventName) {
        this.view = view;
        this.owner = owner;
        this.body = body;
        this.eventName = eventName;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // The stored view must be a RecyclerView, or this cast throws.
        RecyclerView list = (RecyclerView) view;
        View child = list.findChildViewUnder(event.getX(), event.getY());
        if (child == null) {
            return false;
        }
        // A new scope on each tap, so variables from one tap never carry into the next.
        Aid_YuCodeX scope = new Aid_YuCodeX(owner.context, owner.activity);
        scope.dim("st_vId", list.getId());
        scope.dim("st_vW", list);
        // This is the layout position, which can differ from the adapter position while adapter
        // changes are still pending.
        scope.dim("st_pN", list.getChildLayoutPosition(child));
        scope.dim("st_vW2", child);
        if (eventName == null) {
            scope.YuGoX(body);
        } else {
            owner.goUIEventset(eventName, "clickitem" + body, scope);
        }
        // The tap is consumed only when it hit a child.
        return true;
    }
}
