/*
 * Feeds every touch event that RecyclerView offers for interception into a GestureDetector without
 * ever claiming the stream. Returning false leaves RecyclerView and its children handling touches
 * as usual, and it also means RecyclerView never routes onTouchEvent here, so the empty handlers
 * are sufficient.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerGestureForwarder implements RecyclerView.OnItemTouchListener {
    public final GestureDetector gestureDetector;

    public RecyclerGestureForwarder(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        this.gestureDetector.onTouchEvent(motionEvent);
        return false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }
}
