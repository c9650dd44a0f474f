/*
 * Maps input in [0,1] onto a curve sampled at evenly spaced points, and clamps input outside that
 * range to 0 or 1.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * A time interpolator based on a lookup table.
 *
 * Timing is assumed evenly distributed along the interpolation.
 */
public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        }
        if (input <= 0f) {
            return 0f;
        }

        // For example, 5 values give a step of 0.25; input 0.6 gives position 2, diff 0.1 and
        // weight 0.4, and values[2] and values[3] go to mapValue. The min keeps position + 1
        // inside the array.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantized = position * step;
        float diff = input - quantized;
        float weight = diff / step;

        return PredicateUtils.mapValue(values[position + 1], values[position], weight, values[position]);
    }
}
