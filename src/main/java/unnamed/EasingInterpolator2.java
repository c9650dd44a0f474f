/*
 * Adapts a constraint-layout Easing curve to the Android Interpolator interface. The input
 * fraction goes through easing.get and is narrowed from double to float. Every kind value takes
 * this same path.
 */
package unnamed;

import android.view.animation.Interpolator;

import androidx.constraintlayout.core.motion.utils.Easing;

public final class EasingInterpolator2 implements Interpolator {
    public final int kind;
    public final Easing easing;

    public EasingInterpolator2(Easing interpolator, int i) {
        this.kind = i;
        this.easing = interpolator;
    }

    @Override
    public final float getInterpolation(float f) {
        switch (kind) {
            case 0: {
                return (float) easing.get(f);
            }
            case 1: {
                return (float) easing.get(f);
            }
        }
        return (float) easing.get(f);
    }
}
