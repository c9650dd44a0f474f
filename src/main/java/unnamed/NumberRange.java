/*
 * An immutable first, last and step triple, checked only for a non-zero step.
 */
package unnamed;

/**
 * The integers from first to last (both included) going by step; empty when first is past last.
 */
public final class NumberRange {
    /**
     * First 1 lies above last 0, so no integer falls in the range.
     */
    public static final NumberRange EMPTY = new NumberRange(1, 0, 1);

    public final int first;
    public final int last;
    public final int step;

    public NumberRange(int first, int last, int step) {
        // A step of 0 would never move past first.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
