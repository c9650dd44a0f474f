/*
 * Subclass of LockFreeTaskQueue that adds or overrides nothing.
 */
package unnamed;

public final class EmptyAnimationSubclass extends LockFreeTaskQueue {
}
