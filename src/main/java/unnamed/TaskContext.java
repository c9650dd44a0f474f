/*
 * Models a context as a keyed set of elements. Combining folds both sides' elements into one
 * ordered map, where later elements replace earlier ones with the same key, and builds a
 * CombinedContext from the result.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The context a continuation runs in: a set of elements (BaseCallback), each found by its key.
 * An element is itself a context holding just itself; EmptyElementContext.INSTANCE holds none.
 */
public interface TaskContext {
    /** The element under the key, or null. */
    Object get(ContextKey key);

    /**
     * Runs operation over the elements, starting from initial; each call gets the result so far
     * and one element, and returns the next result.
     */
    <R> R fold(R initial, BlockFunction operation);

    /** This context without the element under the key. */
    TaskContext minusKey(ContextKey key);

    /** This context with the elements of the other added; the other's replace same-keyed ones. */
    default TaskContext plus(TaskContext context) {
        return combine(this, context);
    }

    static TaskContext combine(TaskContext first, TaskContext second) {
        // Adding the empty context returns the first context unchanged, without copying.
        if (second == EmptyElementContext.INSTANCE) {
            return first;
        }
        Map<ContextKey, BaseCallback> elements = new LinkedHashMap<>();
        BlockFunction collect = (map, element) -> {
            // Removing before putting moves a replaced key to the end, where put alone would keep
            // its old position; for example, {job A, dispatcher D} plus {job B} yields dispatcher
            // D, then job B.
            elements.remove(((BaseCallback) element).getKey());
            elements.put(((BaseCallback) element).getKey(), (BaseCallback) element);
            // The accumulator is the shared map itself, so combine ignores the value fold returns.
            return map;
        };
        first.fold(elements, collect);
        second.fold(elements, collect);
        return CombinedContext.of(elements);
    }
}
