/*
 * Routes Animator callbacks to one of many targets chosen by kind. Each callback switches on kind,
 * casts target to the type that case expects, and then resets, restarts or advances that object.
 * Kinds a callback has no case for fall through to the empty AnimatorListenerAdapter default. kind
 * and target are fixed at construction and must agree, or the first matching callback fails with
 * ClassCastException.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.transition.Transition;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.internal.StateListAnimator;
import com.google.android.material.motion.MaterialBottomContainerBackHelper;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.lang.ref.Reference;

public final class ActionBridgeListener extends AnimatorListenerAdapter {
    /**
     * Picks the case in every callback; a value with no case in a given callback does nothing
     * there.
     */
    public final int kind;
	/**
	 * Object the chosen case acts on; its runtime type must be the one that kind's case casts to.
	 */
	public final Object target;

	public ActionBridgeListener(Object obj, int i) {
        this.kind = i;
		this.target = obj;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
        // Only kind 0 reacts to cancellation, with the same reset as its end case. A cancelled
        // Animator also reports end, so the reset runs twice, which is harmless because it only
        // assigns fixed values.
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
                layout.B = null;
                layout.o = false;
                return;
            default:
                super.onAnimationCancel(animator);

        }
	}

	@Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
                layout.B = null;
                layout.o = false;
                return;
            // Calls l(5) on the behaviour, then asks for a layout pass only when the Reference in
            // d0 still resolves to a view.
            case 1:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                bottomSheetBehavior.l(5);
                Reference reference = bottomSheetBehavior.d0;
                if (reference != null && reference.get() != null) {
                    ((View) bottomSheetBehavior.d0.get()).requestLayout();
                    return;
                }
                return;
            case 4:
                ((CircularRevealWidget) this.target).destroyCircularRevealCache();
                return;
            // Chains animations: when this one ends, the target is prepared and its
            // pendingAnimator started, so the two run back to back.
            case 5:
                ShowHideAnimator showHideAnimator = (ShowHideAnimator) this.target;
                showHideAnimator.prepare();
                showHideAnimator.pendingAnimator.start();
                return;
            // Kinds 6, 7 and 8 each only null a single field on their behaviour when the animation
            // ends.
            case 6:
                ((ExpandableTransformationBehavior) this.target).g = null;
                return;
            case 7:
                ((HideBottomViewOnScrollBehavior) this.target).q = null;
                return;
            case 8:
                ((HideViewOnScrollBehavior) this.target).r = null;
                return;
            // Returns the container to rest, with zero translation on b and back progress reset to
            // 0.
            case 12:
                MaterialBottomContainerBackHelper materialBottomContainerBackHelper = (MaterialBottomContainerBackHelper) this.target;
                materialBottomContainerBackHelper.b.setTranslationY(0.0f);
                materialBottomContainerBackHelper.updateBackProgress(0.0f);
                return;
            // 0 is View.VISIBLE; a null target is skipped instead of throwing.
            case 13:
                View view = (View) this.target;
                if (view != null) {
                    view.setVisibility(0);
                    return;
                }
                return;
            // Same steps as kind 1, for a side sheet: a(5), then a layout pass on the view in v
            // only if the Reference still resolves.
            case 14:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                sideSheetBehavior.a(5);
                Reference reference2 = sideSheetBehavior.v;
                if (reference2 != null && reference2.get() != null) {
                    ((View) sideSheetBehavior.v.get()).requestLayout();
                    return;
                }
                return;
            // Clears c only when it is the animator that just ended, so an animator stored in c
            // since then is kept.
            case 15:
                StateListAnimator stateListAnimator = (StateListAnimator) this.target;
                if (stateListAnimator.c == animator) {
                    stateListAnimator.c = null;
                    return;
                }
                return;
            // Calls h() on the transition, then unregisters this listener so a reused animator
            // won't call back into the transition.
            case 16:
                ((Transition) this.target).h();
                animator.removeListener(this);
                return;
            default:
                super.onAnimationEnd(animator);
        }
	}

	@Override
    public void onAnimationRepeat(Animator animator) {
        // Each repeat case takes a colour index modulo indicatorColors.length, so that array must
        // not be empty or the modulo throws ArithmeticException.
        switch (this.kind) {
            // Steps by 4 colours per repeat; with 3 colours, index 0 becomes 4 % 3 = 1, then 2,
            // then 0.
            case 2:
                super.onAnimationRepeat(animator);
                CircularIndicatorState circularIndicatorState = (CircularIndicatorState) this.target;
                circularIndicatorState.colorIndex = (circularIndicatorState.colorIndex + 4) % circularIndicatorState.spec.indicatorColors.length;
                return;
            // Steps by SEGMENTS.length per repeat, wrapping at the colour count.
            case 3:
                super.onAnimationRepeat(animator);
                LinearIndicatorState linearIndicatorState = (LinearIndicatorState) this.target;
                linearIndicatorState.colorIndex = (linearIndicatorState.colorIndex + LinearIndicatorState.SEGMENTS.length) % linearIndicatorState.spec.indicatorColors.length;
                return;
            // Kinds 9 and 10 step one colour per repeat and set colorChanged to record that the
            // index moved.
            case 9:
                super.onAnimationRepeat(animator);
                CircularSpinnerState circularSpinnerState = (CircularSpinnerState) this.target;
                circularSpinnerState.colorIndex = (circularSpinnerState.colorIndex + 1) % circularSpinnerState.spec.indicatorColors.length;
                circularSpinnerState.colorChanged = true;
                return;
            case 10:
                super.onAnimationRepeat(animator);
                LinearSpinnerState linearSpinnerState = (LinearSpinnerState) this.target;
                linearSpinnerState.colorIndex = (linearSpinnerState.colorIndex + 1) % linearSpinnerState.spec.indicatorColors.length;
                linearSpinnerState.colorChanged = true;
                return;
            case 11:
                super.onAnimationRepeat(animator);
                // Each repeat moves the integer position up by one, with no wrapping, and sends
                // the spring toward the new value.
                PositionAnimator positionAnimator = (PositionAnimator) this.target;
                int next = positionAnimator.position + 1;
                positionAnimator.position = next;
                positionAnimator.springAnimation.animateToFinalPosition(next);
                return;
            default:
                super.onAnimationRepeat(animator);

        }

	}

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            // Builds the reveal cache when the animation starts; kind 4's end case destroys it.
            case 4:
                ((CircularRevealWidget) this.target).buildCircularRevealCache();
                return;
            default:
                super.onAnimationStart(animator);

        }
    }

}
