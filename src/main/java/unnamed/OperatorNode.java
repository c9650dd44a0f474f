/*
 * Evaluates one operator over two child nodes. compute reads the operands through getData,
 * short-circuits codes 13 (&&) and 14 (||), and sends the rest to arithmetic, the equality helper
 * same, the ordering helper order, or text tests. simplify folds constant subtrees bottom-up into
 * a ConstantNode by calling compute during simplification. Addition turns into joining text
 * whenever either side is text or null.
 */
package unnamed;

/**
 * A binary operator, coded as in PredicateUtils.operatorName (1 ADD ... 18 NEGATION). first is
 * the operand written first and second the one written after the operator: ExpressionParser
 * builds OperatorNode(op, a, b) for "a op b" and addToChain descends through first, so chains of
 * one precedence level group from the left. NEGATION applies to second only.
 */
public final class OperatorNode extends ExpressionNode2 {
    public final int operator;
    public ExpressionNode2 first;
    public ExpressionNode2 second;
    /** Set for a node written in parentheses, which keeps it out of operator chains. */
    public boolean parenthesized;

    public OperatorNode(int operator, ExpressionNode2 first, ExpressionNode2 second) {
        this.operator = operator;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object compute() {
        // first is always evaluated. For 13 and 14, second is evaluated only when needed, so a
        // false left side of 13 never runs second.getData().
        Object a = first.getData();
        if (operator == 13) {
            return ExpressionNode2.truth(a) && ExpressionNode2.truth(second.getData());
        }
        if (operator == 14) {
            return ExpressionNode2.truth(a) || ExpressionNode2.truth(second.getData());
        }
        Object b = second.getData();
        switch (operator) {
            case 1:
                // Text on either side joins the texts, a variable's numeric text as it stands.
                if (a instanceof String || b instanceof String || a == null || b == null) {
                    // A null operand prints as "null": a null left side and "x" give "nullx".
                    return String.valueOf(text(first, a)) + text(second, b);
                }
                // Reached only when both sides are non-null and not String, so the numbers add.
                return toNumber(a) + toNumber(b);
            case 2:
                return toNumber(a) - toNumber(b);
            case 3:
                return toNumber(a) * toNumber(b);
            case 4:
                return toNumber(a) / toNumber(b);
            case 5:
                return toNumber(a) % toNumber(b);
            case 6:
                return Math.pow(toNumber(a), toNumber(b));
            case 7:
            case 8:
            case 10:
            case 11:
                return order(operator, a, b);
            case 9:
                return same(a, b);
            case 12:
                return !same(a, b);
            case 15:
                // Codes 15 to 17 test text: "abc" contains "b", starts with "ab" and ends with
                // "bc". A null on either side makes them false.
                return a != null && b != null && String.valueOf(a).contains(String.valueOf(b));
            case 16:
                return a != null && b != null && String.valueOf(a).startsWith(String.valueOf(b));
            case 17:
                return a != null && b != null && String.valueOf(a).endsWith(String.valueOf(b));
            case 18:
                // Only the right operand counts, though first was still evaluated above.
                return !ExpressionNode2.truth(b);
            default:
                throw new IllegalStateException("Unknown operator " + PredicateUtils.operatorName(operator));
        }
    }

    /** Folds the node into a constant when both operands are constants. */
    @Override
    public ExpressionNode2 simplify() {
        // Children are simplified first, so folding works bottom-up: (1 + 2) * 3 becomes 3 * 3 and
        // then the constant 9. Folding calls compute now, so an operator that throws on constant
        // operands throws during simplification.
        first = first.simplify();
        second = second.simplify();
        if (first instanceof ConstantNode && second instanceof ConstantNode) {
            return new ConstantNode(compute());
        }
        return this;
    }

    /** The variable's own value where the resolver read its numeric text as a number. */
    private static Object text(ExpressionNode2 node, Object value) {
        // Only a Double read from a variable that has an owner is swapped for the owner's value; a
        // literal, or a variable without an owner, keeps its value.
        if (value instanceof Double && node instanceof VariableNode && ((VariableNode) node).symbol.owner != null) {
            Symbol symbol = ((VariableNode) node).symbol;
            return symbol.owner.host.dimget2(symbol.name);
        }
        return value;
    }

    /** A Number, or text holding a number: what arithmetic and comparisons read as numbers. */
    private static boolean isNumber(Object value) {
        return value instanceof Number || (value instanceof String && ExpressionNode2.isNumeric((String) value));
    }

    /**
     * Equality as scripts expect it: two nulls are equal, null equals nothing else, numbers (and
     * numeric text) compare by value, anything else by its text.
     */
    private static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            // With a null present, true only when both are null.
            return a == b;
        }
        if (isNumber(a) && isNumber(b)) {
            // Numbers and numeric text meet here: the text "2" and the number 2 are equal.
            return toNumber(a) == toNumber(b);
        }
        // The text comparison is case-sensitive: "a" and "A" differ.
        return String.valueOf(a).equals(String.valueOf(b));
    }

    /**
     * The ordering tests 7 (<), 8 (<=), 10 (>=) and 11 (>): numbers (and numeric text) by value,
     * other values by their text. null or NaN on either side makes the test false.
     */
    private static boolean order(int operator, Object a, Object b) {
        if (a == null || b == null) {
            return false;
        }
        int c;
        if (isNumber(a) && isNumber(b)) {
            double x = toNumber(a);
            double y = toNumber(b);
            // Under Double.compare NaN would order above every number, so it is filtered out to
            // make every test false.
            if (Double.isNaN(x) || Double.isNaN(y)) {
                return false;
            }
            c = Double.compare(x, y);
        } else {
            // String.compareTo orders by UTF-16 code unit, so "Z" comes before "a", and "b" after
            // "apple".
            c = String.valueOf(a).compareTo(String.valueOf(b));
        }
        switch (operator) {
            case 7:
                return c < 0;
            case 8:
                return c <= 0;
            case 10:
                return c >= 0;
            default:
                return c > 0;
        }
    }
}
