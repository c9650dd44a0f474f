/*
 * Holds ramp timing state and turns a time into a velocity factor: zero before startTime, a capped
 * ramp up until stopTime, then a ramp blended by stopVelocity.
 */
package unnamed;

import androidx.core.math.MathUtils;

public final class AutoScrollRamp {
	public int duration;
	public int rampDownDuration;
	public int rampUpDuration;
	public float startVelocity;
	public long startTime;
	public long lastUpdate;
	public float stopVelocity;
	public float targetVelocity;
	public long stopTime;

	public final float computeVelocity(long time) {
		long start = this.startTime;
		if (time < start) {
			return 0.0F;
		}
		long stop = this.stopTime;
		if (stop < 0L || time < stop) {
			// A negative stopTime means still running, and the ramp up tops out at half; with
			// rampUpDuration 500, a time 250 after start gives 0.5 * 0.5 = 0.25.
			return MathUtils.clamp((float) (time - start) / ((float) this.rampUpDuration), 0.0F, 1.0F) * 0.5F;
		}

		float value = MathUtils.clamp((float) (time - stop) / ((float) this.rampDownDuration), 0.0F, 1.0F);
		float stopValue = this.stopVelocity;

		// With stopVelocity 0.4 and value 0.5 this gives 0.5 * 0.4 + 0.6 = 0.8.
		return value * stopValue + (1.0F - stopValue);
	}
}
