/*
 * Orders items by their on-screen bounds for focus navigation. A BoundsAdapter fills a rectangle
 * for each item, and items compare by top edge, then left, then bottom, then right. The reversed
 * flag flips only the horizontal comparisons, so left-to-right becomes right-to-left while
 * vertical order stays top-down.
 */
package unnamed;

import android.graphics.Rect;

import androidx.customview.widget.FocusStrategy;

import java.util.Comparator;

public final class FocusBoundsComparator implements Comparator {
    public final FocusStrategy.BoundsAdapter boundsAdapter;
    /**
     * These scratch rectangles are reused and overwritten on every compare call, so one instance
     * must not compare on two threads at once.
     */
    public final Rect tempBoundsA = new Rect();
    public final Rect tempBoundsB = new Rect();
    public final boolean reversed;

    public FocusBoundsComparator(boolean reversed, FocusStrategy.BoundsAdapter boundsAdapter) {
        this.reversed = reversed;
        this.boundsAdapter = boundsAdapter;
    }

    @Override 
    public final int compare(Object first, Object second) {
        FocusStrategy.BoundsAdapter boundsAdapter = this.boundsAdapter;
        Rect boundsA = this.tempBoundsA;
        boundsAdapter.obtainBounds(first, boundsA);
        Rect boundsB = this.tempBoundsB;
        boundsAdapter.obtainBounds(second, boundsB);
        int topA = boundsA.top;
        int topB = boundsB.top;
        if (topA < topB) {
            return -1;
        }
        if (topA > topB) {
            return 1;
        }
        int leftA = boundsA.left;
        int leftB = boundsB.left;
        boolean reversed = this.reversed;
        if (leftA < leftB) {
            return reversed ? 1 : -1;
        }
        // Example: A and B both have top 10, with A.left 50 and B.left 20. Normally A sorts after
        // B (1); when reversed, A sorts first (-1).
        if (leftA > leftB) {
            return reversed ? -1 : 1;
        }
        int bottomA = boundsA.bottom;
        int bottomB = boundsB.bottom;
        if (bottomA < bottomB) {
            return -1;
        }
        if (bottomA > bottomB) {
            return 1;
        }
        int rightA = boundsA.right;
        int rightB = boundsB.right;
        if (rightA < rightB) {
            return reversed ? 1 : -1;
        }
        if (rightA > rightB) {
            return reversed ? -1 : 1;
        }
        return 0;
    }
}
