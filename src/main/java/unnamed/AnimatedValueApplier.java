/*
 * One callback per view and frame, handed the animator to read its current value from.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Applies an animator's current value to one view (material's MultiViewUpdateListener.Listener). */
public interface AnimatedValueApplier {
    void applyAnimatedValue(ValueAnimator valueAnimator, View view);
}
