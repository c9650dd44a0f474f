/*
 * Returns the stored value unchanged on every compute call. A double argument is boxed to a
 * Double.
 */
package unnamed;

/** A node with a fixed value. */
public final class ConstantNode extends ExpressionNode2 {
    public static final ConstantNode ZERO = new ConstantNode(0.0d);

    public final Object value;

    public ConstantNode(double value) {
        this.value = value;
    }

    public ConstantNode(Object value) {
        this.value = value;
    }

    @Override
    public Object compute() {
        return value;
    }
}
