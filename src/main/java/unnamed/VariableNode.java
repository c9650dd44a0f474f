/*
 * A leaf expression node that reads its Symbol afresh on every compute, so later changes to the
 * variable show up.
 */
package unnamed;

/** A node whose value is the value of its Symbol when the expression is computed. */
public final class VariableNode extends ExpressionNode2 {
    public final Symbol symbol;

    public VariableNode(Symbol symbol) {
        this.symbol = symbol;
    }

    @Override
    public Object compute() {
        return symbol.getValue();
    }
}
