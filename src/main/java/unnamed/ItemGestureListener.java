/*
 * Gesture listener for a RecyclerView that turns a single tap or a long press on an item into a
 * script event. Both callbacks find the child under the touch point, and nothing runs if there is
 * none. Kind 0 runs the event through a fresh EventTracker built from the stored tracker's context
 * and activity. Other kinds use the stored mian activity, and depending on mian.sh they run either
 * an EventTracker or an Aid_YuCodeX with the name prefixed by clickitem. Every path stores the
 * list id, the list, the item's layout position and the item view under st_vId, st_vW, st_pN and
 * st_vW2.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.run.mian;

public final class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * An EventTracker for kind 0 and a mian activity for other kinds.
     */
    public final Object data;
    public final String eventName;
    public final int kind;
    /**
     * Must be a RecyclerView, since both callbacks cast it.
     */
    public final View view;

    public ItemGestureListener(View view, int i, String str, Object obj) {
        this.kind = i;
        this.data = obj;
        this.view = view;
        this.eventName = str;
    }

    /**
     * Returns true when an item was under the tap, so the tap counts as handled, and false
     * otherwise.
     */
    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        int i = this.kind;
        View view = this.view;
        String str = this.eventName;
        Object obj = this.data;
        switch (i) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) view;
                // Looks up the item at the event's x and y. A tap on empty space between items
                // gives null.
                View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (findChildViewUnder != null) {
                    EventTracker eventTracker = (EventTracker) obj;
                    // A fresh tracker is made for each tap to hold that tap's variables.
                    EventTracker eventTracker2 = new EventTracker(eventTracker.context, eventTracker.activity);
                    eventTracker2.putVariable("st_vId", view.getId());
                    eventTracker2.putVariable("st_vW", view);
                    // Zero-based layout position of the touched item, so the third row of an
                    // unscrolled list gives 2.
                    eventTracker2.putVariable("st_pN", recyclerView.getChildLayoutPosition(findChildViewUnder));
                    eventTracker2.putVariable("st_vW2", findChildViewUnder);
                    eventTracker2.runEvent(str);
                    return true;
                }
                return false;
            default:
                mian run = (mian) obj;
                RecyclerView recyclerView2 = (RecyclerView) view;
                View findChildViewUnder2 = recyclerView2.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (findChildViewUnder2 != null) {
                    // When mian.sh is true, EventTracker runs the plain event name.
                    if (mian.sh) {
                        EventTracker eventTracker3 = new EventTracker(run);
                        eventTracker3.putVariable("st_vId", recyclerView2.getId());
                        eventTracker3.putVariable("st_vW", recyclerView2);
                        eventTracker3.putVariable("st_pN", recyclerView2.getChildLayoutPosition(findChildViewUnder2));
                        eventTracker3.putVariable("st_vW2", findChildViewUnder2);
                        eventTracker3.runEvent(str);
                    } else {
                        // Otherwise Aid_YuCodeX runs the block named clickitem plus the event
                        // name, so an event name of list1 gives clickitemlist1.
                        Aid_YuCodeX aid_YuCodeX = new Aid_YuCodeX(run);
                        aid_YuCodeX.dim("st_vId", recyclerView2.getId());
                        aid_YuCodeX.dim("st_vW", recyclerView2);
                        aid_YuCodeX.dim("st_pN", recyclerView2.getChildLayoutPosition(findChildViewUnder2));
                        aid_YuCodeX.dim("st_vW2", findChildViewUnder2);
                        run.goUIEventset("clickitem".concat(str), aid_YuCodeX);
                    }
                    return true;
                }
                return false;
        }
    }

    /**
     * Same lookup and dispatch as onSingleTapUp but with no return value, and a long press away
     * from any item does nothing.
     */
    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        int i = this.kind;
        View view = this.view;
        String str = this.eventName;
        Object obj = this.data;
        switch (i) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) view;
                View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (findChildViewUnder != null) {
                    EventTracker eventTracker = (EventTracker) obj;
                    EventTracker eventTracker2 = new EventTracker(eventTracker.context, eventTracker.activity);
                    eventTracker2.putVariable("st_vId", view.getId());
                    eventTracker2.putVariable("st_vW", view);
                    eventTracker2.putVariable("st_pN", recyclerView.getChildLayoutPosition(findChildViewUnder));
                    eventTracker2.putVariable("st_vW2", findChildViewUnder);
                    eventTracker2.runEvent(str);
                    return;
                }
                return;
            default:
                mian run = (mian) obj;
                RecyclerView recyclerView2 = (RecyclerView) view;
                View findChildViewUnder2 = recyclerView2.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (findChildViewUnder2 != null) {
                    // Same choice on mian.sh as for a tap.
                    if (mian.sh) {
                        EventTracker eventTracker3 = new EventTracker(run);
                        eventTracker3.putVariable("st_vId", recyclerView2.getId());
                        eventTracker3.putVariable("st_vW", recyclerView2);
                        eventTracker3.putVariable("st_pN", recyclerView2.getChildLayoutPosition(findChildViewUnder2));
                        eventTracker3.putVariable("st_vW2", findChildViewUnder2);
                        eventTracker3.runEvent(str);
                        return;
                    }
                    Aid_YuCodeX aid_YuCodeX = new Aid_YuCodeX(run);
                    aid_YuCodeX.dim("st_vId", recyclerView2.getId());
                    aid_YuCodeX.dim("st_vW", recyclerView2);
                    aid_YuCodeX.dim("st_pN", recyclerView2.getChildLayoutPosition(findChildViewUnder2));
                    aid_YuCodeX.dim("st_vW2", findChildViewUnder2);
                    // The Aid_YuCodeX path uses the clickitem-prefixed name here as well, the same
                    // block name that a tap uses.
                    run.goUIEventset("clickitem".concat(str), aid_YuCodeX);
                    return;
                }
                return;
        }
    }
}
