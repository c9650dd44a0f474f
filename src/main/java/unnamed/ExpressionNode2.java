/*
 * Forms the base of an expression tree: subclasses supply compute, and the final accessors cache
 * that one result and give it as a condition, a number, a boolean flag, a type code or text. The
 * static helpers toNumber, truth and isNumeric share one idea of numeric text, so "2.5" and 2.5
 * behave alike in most of these views.
 */
package unnamed;

/**
 * A node of a parsed expression. compute gives the node's value: a Double, a Boolean, a String,
 * null, or any other object a variable holds. The accessors read the value of this node, computed
 * once on first use, in the forms the interpreter needs.
 */
public abstract class ExpressionNode2 {
    /** getType for no value (null) or a number that is NaN. */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_BOOLEAN = 0;
    public static final int TYPE_NUMBER = 1;
    /** getType for a value that is neither boolean, number nor text: read it with getData. */
    public static final int TYPE_DATA = 2;
    public static final int TYPE_TEXT = 3;

    /**
     * Kept apart from result, so a computed null is cached too and compute is not run again.
     */
    private boolean computed;
    private Object result;

    /**
     * Called at most once per node through getData, so later changes to what it reads are not
     * seen.
     */
    public abstract Object compute();

    /** A node with the same value, constant parts folded. */
    public ExpressionNode2 simplify() {
        return this;
    }

    public final Object getData() {
        if (!computed) {
            result = compute();
            computed = true;
        }
        return result;
    }

    /** The value as a condition: false, null and zero are 0, any other value is its number or 1. */
    public final double evaluate() {
        // Only a Number keeps its own value, so 2.5 gives 2.5 and true gives 1.0, but the text "3"
        // gives 1.0 and "0" gives 0. NaN counts as true, because NaN != 0, and it is returned as
        // NaN.
        return truth(getData()) ? (getData() instanceof Number ? toNumber(getData()) : 1.0) : 0.0;
    }

    /** The value as a number; NaN when it is not one. */
    public final double getNumber() {
        return toNumber(getData());
    }

    public final double getValue() {
        return getNumber();
    }

    public final double numberValue() {
        return getNumber();
    }

    /** 1 or 0 when the value is a Boolean, otherwise -1. */
    public final int getFlag() {
        Object value = getData();
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        return -1;
    }

    public final int getBooleanFlag() {
        return getFlag();
    }

    public final int getBoolean() {
        return getFlag();
    }

    public final int booleanState() {
        return getFlag();
    }

    /** One of the TYPE_ constants for the value. */
    public final int getType() {
        Object value = getData();
        if (value == null) {
            return TYPE_NONE;
        }
        if (value instanceof Boolean) {
            return TYPE_BOOLEAN;
        }
        if (value instanceof Number) {
            // NaN is reported as no value, though getNumber still returns it.
            return Double.isNaN(((Number) value).doubleValue()) ? TYPE_NONE : TYPE_NUMBER;
        }
        if (value instanceof String) {
            return TYPE_TEXT;
        }
        return TYPE_DATA;
    }

    /** The value as text; null stays null. */
    public final Object getText() {
        Object value = getData();
        // Numbers become text through String.valueOf, so 3.0 gives "3.0", not "3".
        return value == null ? null : String.valueOf(value);
    }

    public final Object getString() {
        return getText();
    }

    public final Object objectValue() {
        return getText();
    }

    /**
     * A Number's double, a Boolean's 1 or 0, a numeric String's value; anything else is NaN.
     */
    public static double toNumber(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1.0 : 0.0;
        }
        if (value instanceof String && isNumeric((String) value)) {
            // isNumeric has just checked the trimmed text, so parseDouble cannot throw here.
            return Double.parseDouble(((String) value).trim());
        }
        return Double.NaN;
    }

    /** False for null, Boolean.FALSE, zero and numeric text equal to zero; true for anything else. */
    public static boolean truth(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Numeric text is judged by its value, so "0.0" and " -0 " are false, while "abc" is true.
        if (value instanceof Number || (value instanceof String && isNumeric((String) value))) {
            return toNumber(value) != 0.0;
        }
        return true;
    }

    /** Whether text is a decimal number as the interpreter writes them, such as "-3" or "2.5". */
    public static boolean isNumeric(String text) {
        // A leading or trailing dot, hex, "NaN" and "Infinity" do not match, so such text is not
        // numeric.
        return text.trim().matches("[+-]?[0-9]+(\\.[0-9]+)?([eE][+-]?[0-9]+)?");
    }
}
