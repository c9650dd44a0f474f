/*
 * Abstract per-edge geometry for sliding a view out of its parent. A subclass reports the distance
 * that hides the view and the edge it leaves by. It moves the view there either at once through
 * applyOffset or through the ViewPropertyAnimator that animateOffset returns.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

/**
 * Moves a view off one edge of its parent for a hide-on-scroll behaviour (material's
 * HideViewOnScrollDelegate): each subclass picks the edge and the axis it translates along.
 */
public abstract class HideOffsetDelegate {
    /**
     * Given by each subclass; nothing in this class reads it.
     */
    public final int kind;

    public HideOffsetDelegate(int kind) {
        this.kind = kind;
    }

    /** The distance that hides the child: its size plus its margin on the hidden side. */
    public abstract int getMarginBoxSize(View child, ViewGroup.MarginLayoutParams lp);

    /** The edge the view hides behind: 0 right, 1 bottom, 2 left. */
    public abstract int getAnchorEdge();

    public abstract ViewPropertyAnimator animateOffset(int totalOffset, View view);

    /** Places the hidden view a further extraOffset beyond hiddenSize, the distance that hides it. */
    public abstract void applyOffsetDelta(View view, int hiddenSize, int extraOffset);

    public abstract void applyOffset(int totalOffset, View view);
}
