/*
 * A RecyclerView touch listener that feeds every intercepted event to a GestureDetector. It always
 * returns false, so the listener's onTouchEvent is never engaged and the RecyclerView keeps
 * handling the gesture itself.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class GestureInterceptListener
implements RecyclerView.OnItemTouchListener {
    public final GestureDetector detector;

    public GestureInterceptListener(GestureDetector gestureDetector) {
        this.detector = gestureDetector;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean bl) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        this.detector.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }
}
