package unnamed;

/**
 * A single element that is also a whole context. Looking up its own key returns itself, and
 * removing that key leaves EmptyElementContext.INSTANCE.
 */
public abstract class ContextElement implements BaseCallback {
    public final ElementKey key;

    public ContextElement(ElementKey key) {
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, BlockFunction operation) {
        // Calls operation exactly once, with this as the only element.
        return (R) operation.invoke(initial, this);
    }

    @Override
    public BaseCallback get(ElementKey key) {
        return Equality.areEqual(getKey(), key) ? this : null;
    }

    @Override
    public ElementKey getKey() {
        return this.key;
    }

    @Override
    public ElementContext minusKey(ElementKey key) {
        return Equality.areEqual(getKey(), key) ? EmptyElementContext.INSTANCE : this;
    }

    @Override
    public ElementContext plus(ElementContext context) {
        return OffsetBehavior.combine(this, context);
    }
}
