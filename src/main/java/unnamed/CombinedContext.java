/*
 * Holds an insertion-ordered map from key to element and answers lookups, folds and key removal
 * over it. The factory method of turns any map into the smallest form, so removing keys can shrink
 * a combined context back to a single element or to the empty context.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A context of two or more elements, kept in the order they were added.
 */
public final class CombinedContext implements TaskContext {
    private final Map<ContextKey, BaseCallback> elements;

    /**
     * The map is stored as given, not copied. The factory method of passes on the caller's map,
     * while minusKey passes a fresh copy.
     */
    private CombinedContext(Map<ContextKey, BaseCallback> elements) {
        this.elements = elements;
    }

    /** The context of these elements: the empty one, the single element, or a CombinedContext. */
    public static TaskContext of(Map<ContextKey, BaseCallback> elements) {
        if (elements.isEmpty()) {
            return EmptyElementContext.INSTANCE;
        }
        if (elements.size() == 1) {
            return elements.values().iterator().next();
        }
        return new CombinedContext(elements);
    }

    @Override
    public Object get(ContextKey key) {
        return elements.get(key);
    }

    @Override
    public <R> R fold(R initial, BlockFunction operation) {
        R result = initial;
        // Elements reach the operation in the map's iteration order, and each call's result
        // becomes the next call's accumulator.
        for (BaseCallback element : elements.values()) {
            result = (R) operation.invoke(result, element);
        }
        return result;
    }

    @Override
    public TaskContext minusKey(ContextKey key) {
        // An absent key returns this without copying. For example, three elements minus a present
        // key give a two-element CombinedContext, and two minus one give the bare remaining
        // element.
        if (!elements.containsKey(key)) {
            return this;
        }
        Map<ContextKey, BaseCallback> rest = new LinkedHashMap<>(elements);
        rest.remove(key);
        return of(rest);
    }

    @Override
    public String toString() {
        return "[" + String.join(", ", elements.values().stream().map(String::valueOf).toArray(String[]::new)) + "]";
    }
}
