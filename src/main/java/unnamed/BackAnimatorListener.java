/*
 * Animator listener for the end of a back animation: it resets helper.b's horizontal translation
 * to 0 and reports back progress 0 to the helper with the stored swipe direction and edge.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.motion.MaterialSideContainerBackHelper;

public final class BackAnimatorListener extends AnimatorListenerAdapter {

    public final MaterialSideContainerBackHelper helper;
    public final boolean isRightSwipe;
    public final int swipeEdge;

    public BackAnimatorListener(MaterialSideContainerBackHelper helper, boolean isRightSwipe, int swipeEdge) {
        this.helper = helper;
        this.isRightSwipe = isRightSwipe;
        this.swipeEdge = swipeEdge;
    }

    /**
     * onAnimationEnd also runs after a cancel, so the reset happens in both cases.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        helper.b.setTranslationX(0.0f);
        helper.updateBackProgress(0.0f, isRightSwipe, swipeEdge);
    }
}
