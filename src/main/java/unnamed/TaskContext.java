package unnamed;

import java.util.function.BiFunction;

/**
 * The context a continuation runs in: a set of elements, each found by its key.
 */
public interface TaskContext {
    /** The element under the key, or null. */
    Object get(ContextKey key);

    /**
     * Runs operation over the elements, starting from initial; each call gets the result so far
     * and one element, and returns the next result.
     */
    <R> R fold(R initial, BiFunction<R, Object, R> operation);
}
