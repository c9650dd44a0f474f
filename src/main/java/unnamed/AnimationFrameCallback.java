/*
 * Single-method callback that receives a frame time as a long and returns a boolean.
 */
package unnamed;

public interface AnimationFrameCallback {
    boolean doAnimationFrame(long j);
}
