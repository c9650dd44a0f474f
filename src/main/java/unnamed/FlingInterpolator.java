/*
 * An interpolator for a MotionLayout that models constant deceleration from initialVelocity,
 * starting at startPosition. Time is clamped at the moment the velocity reaches zero. Each
 * getInterpolation call writes the current velocity into the layout's C field, which getVelocity
 * reads back.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionInterpolator;
import androidx.constraintlayout.motion.widget.MotionLayout;

public final class FlingInterpolator
extends MotionInterpolator {
    public final MotionLayout mMotionLayout;
    public float initialVelocity = 0.0f;
    public float deceleration;
    public float startPosition = 0.0f;

    public FlingInterpolator(MotionLayout motionLayout) {
        this.mMotionLayout = motionLayout;
    }

    @Override
    public final float getInterpolation(float f) {
        float timeSpan;
        // For example, v = 2 and deceleration 4 stop at t = 0.5. At t = 1 the result is
        // startPosition + 2*0.5 - 4*0.25/2 = startPosition + 0.5, and C becomes 0.
        if (this.initialVelocity > 0.0f) {
            timeSpan = this.initialVelocity / this.deceleration;
            if (timeSpan < f) {
                f = timeSpan;
            }
            this.mMotionLayout.C = this.initialVelocity - this.deceleration * f;
            return this.initialVelocity * f - this.deceleration * f * f / 2.0f + this.startPosition;
        }
        timeSpan = -this.initialVelocity / this.deceleration;
        if (timeSpan < f) {
            f = timeSpan;
        }
        this.mMotionLayout.C = this.initialVelocity + this.deceleration * f;
        return this.initialVelocity * f + this.deceleration * f * f / 2.0f + this.startPosition;
    }

    @Override
    public final float getVelocity() {
        return this.mMotionLayout.C;
    }
}
