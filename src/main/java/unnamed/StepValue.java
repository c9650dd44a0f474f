/*
 * Each value() call adds step to current and returns the new total.
 */
package unnamed;

public final class StepValue implements ValueSource {

    public float step;
    public float current ;
    
    @Override
    public float value() {
        current +=step;
        return current;
    }
}
