/*
 * Evaluates a function call in the expression tree: it computes each argument as a number and
 * hands the list to a Scorable.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A call of one of ExpressionParser.functions. The arguments are computed as numbers and handed
 * to the function, whose score is the value.
 */
public final class FunctionNode extends ExpressionNode2 {
    public final ArrayList<ExpressionNode2> children = new ArrayList<>();
    public Scorable function;

    @Override
    public Object compute() {
        if (function == null) {
            // A call with no function set yields 0.0 without throwing.
            return 0.0d;
        }
        ArrayList<Double> args = new ArrayList<>();
        for (ExpressionNode2 child : children) {
            // Arguments are converted with getNumber, so text that isn't numeric arrives as NaN.
            args.add(child.getNumber());
        }
        return function.score(args);
    }

    /** Folds the call into a constant when the function is deterministic and every argument is one. */
    @Override
    public ExpressionNode2 simplify() {
        boolean constant = true;
        for (int i = 0; i < children.size(); i++) {
            ExpressionNode2 child = children.get(i).simplify();
            // Children are replaced by their simplified forms even when the call itself can't be
            // folded.
            children.set(i, child);
            constant &= child instanceof ConstantNode;
        }
        // isComplete decides whether the call may be folded. compute then runs once, and its
        // result is fixed in a ConstantNode.
        if (constant && function != null && function.isComplete()) {
            return new ConstantNode(compute());
        }
        return this;
    }
}
