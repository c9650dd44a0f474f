/*
 * Single-method callback handing over a ValueAnimator and the View it should act on.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public interface AnimatorViewAction {
    void applyAnimation(ValueAnimator animation, View target);
}
