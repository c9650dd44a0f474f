/*
 * Per-frame animator listener: kind 0 slides the view's X translation from −30 to 0 as the
 * fraction goes from 0 to 1, and any other kind sets alpha to 0 on every frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {

  public final int animationKind;

  public final View targetView;

  public ViewAnimationListener(int animationKind, View targetView) {
    this.animationKind = animationKind;
    this.targetView = targetView;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    switch (animationKind) {
      case 0: {
        // At fraction 0.25 the view sits at −30 × 0.75 = −22.5.
        targetView.setTranslationX(-30.0f * (1.0f - animation.getAnimatedFraction()));
        return;
      }
      default: {
        targetView.setAlpha(0.0f);
      }
    }
  }
}
