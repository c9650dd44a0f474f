package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Maps the animator's value through a lerp over the two given ranges and applies the result as the
 * view's alpha.
 */
public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final float startFrom;
    public final float startTo;
    public final float endFrom;
    public final float endTo;
    public final int mode;

    public AlphaUpdateListener(View view, float startFraction, float endFraction, float startAlpha, float endAlpha, int mode) {
        super();
        this.mode = mode;
        this.view = view;
        this.startFrom = startFraction;
        this.startTo = endFraction;
        this.endFrom = startAlpha;
        this.endTo = endAlpha;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Mode 0 uses Interpolators.lerp and any other mode uses AltInterpolators.lerp. Both get
        // the same five values and false.
        switch (mode) {
            case 0 -> {
                Object obj = animation.getAnimatedValue();
                // The animator must produce Float values, or this cast throws ClassCastException.
                float fraction = (Float) obj;

                fraction = Interpolators.lerp(this.startFrom, this.startTo, this.endFrom, this.endTo, fraction, false);

                view.setAlpha(fraction);
            }
            default -> {
                Object obj = animation.getAnimatedValue();
                float fraction = (Float) obj;

                fraction = Interpolators.lerp(this.startFrom, this.startTo, this.endFrom, this.endTo, fraction, false);
                view.setAlpha(fraction);
            }
        }
    }
}
