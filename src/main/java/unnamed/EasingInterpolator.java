/*
 * Adapts an Easing curve to DifferentialInterpolator, giving both the eased value and the curve's
 * slope at the last input.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.DifferentialInterpolator;
import androidx.constraintlayout.core.motion.utils.Easing;

public final class EasingInterpolator implements DifferentialInterpolator {
   public final Easing easing;
   /**
    * getInterpolation sets this value and getVelocity reads it, so before any interpolation the
    * velocity is the slope at input 0.
    */
   public float lastInput;

   public EasingInterpolator(Easing easing) {
      this.easing = easing;
   }

   @Override
   public final float getInterpolation(float input) {
      this.lastInput = input;
      return (float)this.easing.get(input);
   }

   @Override
   public final float getVelocity() {
      return (float)this.easing.getDiff(this.lastInput);
   }
}
