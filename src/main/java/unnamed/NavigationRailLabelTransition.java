/*
 * Records each view's visibility at the start and end of a scene change. Only when a view goes
 * from GONE (8) to VISIBLE (0) does it return a ValueAnimator from 0 to 1, whose updates go to a
 * ViewAnimationListener for the end view. Every other case falls back to the base Transition.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public final class NavigationRailLabelTransition extends Transition {
    public NavigationRailLabelTransition() {
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        int visibility = view.getVisibility();
        // Both capture methods store the value under the same key so that createAnimator can
        // compare the start and end visibility.
        transitionValues.values.put("NavigationRailLabelVisibility", visibility);
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        int visibility = view.getVisibility();
        transitionValues.values.put("NavigationRailLabelVisibility", visibility);
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // A view present in only one scene has missing values, so both maps and both entries are
        // checked before unboxing, which would otherwise throw NullPointerException.
        if (startValues == null || endValues == null || startValues.values.get("NavigationRailLabelVisibility") == null || endValues.values.get("NavigationRailLabelVisibility") == null) {
            return super.createAnimator(sceneRoot, startValues, endValues);
        }
        int oldVisibility = (Integer) startValues.values.get("NavigationRailLabelVisibility");
        int newVisibility = (Integer) endValues.values.get("NavigationRailLabelVisibility");
        if (oldVisibility == 8 && newVisibility == 0) {
            View endView = endValues.view;
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.addUpdateListener(new ViewAnimationListener(0, endView));
            return animator;
        }
        return super.createAnimator(sceneRoot, startValues, endValues);
    }

}
