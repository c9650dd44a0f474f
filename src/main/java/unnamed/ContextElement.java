/*
 * Acts as a one-element TaskContext identified by its ContextKey. Lookup and removal compare keys
 * with BridgeUtils.objectsEqual. Folding applies the operation once, to this element. Combining is
 * delegated to TaskContext.combine.
 */
package unnamed;

public abstract class ContextElement implements BaseCallback {
    public final ContextKey key;

    public ContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, BlockFunction operation) {
        return (R) operation.invoke(initial, this);
    }

    @Override
    public BaseCallback get(ContextKey key) {
        return BridgeUtils.objectsEqual(getKey(), key) ? this : null;
    }

    @Override
    public ContextKey getKey() {
        return this.key;
    }

    @Override
    public TaskContext minusKey(ContextKey key) {
        // Removing this element's own key leaves EmptyElementContext.INSTANCE; removing any other
        // key leaves this element as it is.
        return BridgeUtils.objectsEqual(getKey(), key) ? EmptyElementContext.INSTANCE : this;
    }

    @Override
    public TaskContext plus(TaskContext context) {
        return TaskContext.combine(this, context);
    }
}
