/*
 * A one-method float supplier; each call may give a different value.
 */
package unnamed;

/**
 * Gives a float value each time it is asked (StepValue gives the next step).
 */
public interface ValueSource {
    float value();
}
