/*
 * Clamped linear mapping from an animation fraction to a value, with opt-in extrapolation past
 * 0..1.
 */
package unnamed;

/** Linear interpolation over a sub-range of the animation fraction (material's TransitionUtils). */
public final class Interpolators {
    private Interpolators() {
    }

    /**
     * startValue before startFraction, endValue after endFraction, linear in between. With
     * allowOvershoot a fraction outside 0..1 interpolates over the whole range instead.
     */
    public static float lerp(float startValue, float endValue, float startFraction, float endFraction, float fraction, boolean allowOvershoot) {
        if (allowOvershoot && (fraction < 0.0f || fraction > 1.0f)) {
            // Overshoot ignores the sub-range: fraction 1.5 from 0 to 100 gives 150.
            return startValue + fraction * (endValue - startValue);
        }
        if (fraction < startFraction) {
            return startValue;
        }
        if (fraction > endFraction) {
            return endValue;
        }
        // With start 0 and end 100 over fractions 0.2 to 0.6, fraction 0.4 gives 0 + 0.2 / 0.4 *
        // 100 = 50.
        return startValue + (fraction - startFraction) / (endFraction - startFraction) * (endValue - startValue);
    }
}
