/*
 * Drives a view's alpha from a ValueAnimator. On each frame it reads the animator's current value,
 * maps it through Interpolators.lerp using the stored start and end alpha and the fraction bounds,
 * and writes the result to the view with setAlpha.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final float startAlpha;
    public final float endAlpha;
    public final float startFraction;
    public final float endFraction;
    public final int mode;

    public AlphaUpdateListener(View view, float startAlpha, float endAlpha, float startFraction, float endFraction, int mode) {
        super();
        this.mode = mode;
        this.view = view;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Every mode uses Interpolators.lerp with the same five values and false.
        switch (mode) {
            case 0 -> {
                // The animator must produce Float values; any other value type fails this cast
                // with a ClassCastException.
                Object obj = animation.getAnimatedValue();
                float fraction = (Float) obj;

                // From here the variable holds the alpha to apply, not the animator fraction.
                fraction = Interpolators.lerp(this.startAlpha, this.endAlpha, this.startFraction, this.endFraction, fraction, false);

                view.setAlpha(fraction);
            }
            default -> {
                Object obj = animation.getAnimatedValue();
                float fraction = (Float) obj;

                fraction = Interpolators.lerp(this.startAlpha, this.endAlpha, this.startFraction, this.endFraction, fraction, false);
                view.setAlpha(fraction);
            }
        }
    }
}
