/*
 * Joins two androidx predicates into one, choosing AND or OR by an integer mode, and tests them
 * lazily with Java's short-circuit operators.
 */
package unnamed;

import androidx.core.util.Predicate;

/**
 * Two predicates joined: mode 1 is first AND second, any other mode (0) is first OR second. Both
 * short-circuit, so second is tested only when first does not already decide.
 */
public final class PredicateCombiner implements Predicate {
    public final Predicate first;
    public final Predicate second;
    public final int mode;

    public PredicateCombiner(Predicate first, Predicate second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public boolean test(Object value) {
        // Only a mode of exactly 1 selects AND; any other value, such as 2 or -1, gives OR.
        if (mode == 1) {
            return first.test(value) && second.test(value);
        }
        return first.test(value) || second.test(value);
    }
}
