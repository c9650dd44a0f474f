/*
 * The identity of TaskContext composition: get finds nothing, fold hands back the initial value
 * untouched, minusKey has nothing to remove, and plus yields the other context, so empty plus c is
 * c.
 */
package unnamed;

/**
 * The context with no elements.
 */
public final class EmptyElementContext implements TaskContext {
    /**
     * The constructor is private, so this is the only instance and it can be compared by identity.
     */
    public static final EmptyElementContext INSTANCE = new EmptyElementContext();

    private EmptyElementContext() {
    }

    @Override
    public Object get(ContextKey key) {
        return null;
    }

    @Override
    public <R> R fold(R initial, BlockFunction operation) {
        return initial;
    }

    @Override
    public TaskContext minusKey(ContextKey key) {
        return this;
    }

    @Override
    public TaskContext plus(TaskContext context) {
        return context;
    }

    @Override
    public String toString() {
        return "EmptyElementContext";
    }
}
