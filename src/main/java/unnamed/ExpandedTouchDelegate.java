/*
 * Forwards touches on a target area to a delegate view, tracking one gesture at a time. A down
 * inside targetBounds starts it, later moves and ups are forwarded while it is active, and a
 * cancel is forwarded and ends it. Forwarded coordinates are mapped into the delegate's space
 * using delegateBounds.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public final class ExpandedTouchDelegate extends TouchDelegate {
    public boolean touchStarted;
    public final int touchSlop;
    public final Rect targetBounds;
    public final Rect slopBounds;
    public final Rect delegateBounds;
    public final View delegateView;

    public ExpandedTouchDelegate(final View delegateView, final Rect rect, final Rect set) {
        super(rect, delegateView);
        this.touchSlop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
        this.targetBounds = new Rect();
        this.slopBounds = new Rect();
        this.delegateBounds = new Rect();
        this.targetBounds.set(rect);
        this.slopBounds.set(rect);
        // Negative insets grow the rectangle: with target (0,0,40,40) and touch slop 8, the slop
        // bounds become (-8,-8,48,48).
        this.slopBounds.inset(-this.touchSlop, -this.touchSlop);
        this.delegateBounds.set(set);
        this.delegateView = delegateView;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        final int n = (int)motionEvent.getX();
        final int n2 = (int)motionEvent.getY();
        final int action = motionEvent.getAction();
        boolean sendToDelegate = true;
        boolean inBounds;
        // Action codes follow MotionEvent: 0 is down, 1 up, 2 move and 3 cancel. Any other action
        // is never forwarded.
        if (action != 0) {
            if (action != 1 && action != 2) {
                if (action != 3) {
                    inBounds = true;
                    sendToDelegate = false;
                }
                else {
                    sendToDelegate = this.touchStarted;
                    this.touchStarted = false;
                    inBounds = true;
                }
            }
            else {
                sendToDelegate = this.touchStarted;
                // inBounds is true when no gesture is active, or when the point stays within the
                // slop-widened target.
                inBounds = !sendToDelegate || this.slopBounds.contains(n, n2);
            }
        }
        else if (!this.targetBounds.contains(n, n2)) {
            inBounds = true;
            sendToDelegate = false;
        }
        else {
            this.touchStarted = true;
            inBounds = true;
        }
        if (sendToDelegate) {
            final Rect delegateBounds = this.delegateBounds;
            final View delegateView = this.delegateView;
            // A point inside the slop area but outside the delegate is pinned to the delegate's
            // centre, so it still lands on it. Otherwise the point is shifted by the delegate's
            // origin: (130,70) with left 100 and top 50 becomes (30,20).
            if (inBounds && !delegateBounds.contains(n, n2)) {
                motionEvent.setLocation((float)(delegateView.getWidth() / 2), (float)(delegateView.getHeight() / 2));
            }
            else {
                motionEvent.setLocation((float)(n - delegateBounds.left), (float)(n2 - delegateBounds.top));
            }
            // Returns the delegate's dispatch result; an event that is not forwarded returns
            // false.
            return delegateView.dispatchTouchEvent(motionEvent);
        }
        return false;
    }
}
