/*
 * Interpolator that maps f linearly onto 0.4 to 1.0, so an f of 0.5 gives 0.7.
 */
package unnamed;

import com.google.android.material.animation.AnimationUtils;

public final class LerpInterpolator extends ContextKey {
    @Override
    public final float interpolate(float f) {
        return AnimationUtils.lerp(0.4f, 1.0f, f);
    }

    public LerpInterpolator(int s) {
        super(s);
    }
}
