/*
 * Observes RecyclerView touches by passing each one to a GestureDetector from
 * onInterceptTouchEvent. That method returns false, so scrolling and child clicks keep working,
 * and the other two callbacks are empty.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerGestureListener implements RecyclerView.OnItemTouchListener {

    public final GestureDetector gestureDetector;

    public RecyclerGestureListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
