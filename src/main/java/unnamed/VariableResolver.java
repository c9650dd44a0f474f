/*
 * Turns the names in an expression into values for one interpreter: resolve makes a Symbol bound
 * to this resolver and the interpreter's variable map, and lookup reads and converts a value by
 * name. The conversion depends on kind, fixed at construction, and on keepStrings, which can be
 * changed later.
 */
package unnamed;

import com.valteza.app.Aid_YuCodeX;

import java.util.HashMap;

/**
 * Gives the names of an expression their values from one interpreter. null, true and false are
 * the constants, activity is the interpreter's context, "ss.x" and "sss.x" read the shared scopes
 * and any other name the interpreter's local variables; an unset name is null.
 * <p>
 * kind 0 (arithmetic, as s, s2 and sn use it) reads every variable as a number, text that is not
 * one as NaN. Otherwise numeric text is read as a number unless keepStrings is set, which ss sets
 * so that "1" + "2" joins the texts.
 */
public final class VariableResolver {
    public static final int ARITHMETIC = 0;
    public static final int GENERAL = 1;

    public final Aid_YuCodeX host;
    public final int kind;
    /** The interpreter's local variables. */
    public final HashMap values;
    public boolean keepStrings;

    public VariableResolver(Aid_YuCodeX host) {
        this(host, GENERAL);
    }

    public VariableResolver(Aid_YuCodeX host, int kind) {
        this.host = host;
        this.kind = kind;
        // This is the interpreter's own map, not a copy, so changes made on either side are
        // visible to the other.
        this.values = host.variables;
    }

    /** A Symbol for the variable name; an empty name is rejected with IllegalArgumentException. */
    public Symbol resolve(String name) {
        // A new Symbol is made on every call; nothing is cached here.
        Symbol symbol = new Symbol(this, values);
        symbol.setName(name);
        return symbol;
    }

    /** The current value of the variable name, converted as kind and keepStrings say. */
    public Object lookup(String name) {
        Object value;
        switch (name) {
            case "null":
                // null returns before any conversion, so even arithmetic sees null rather than
                // NaN.
                return null;
            case "true":
                value = Boolean.TRUE;
                break;
            case "false":
                value = Boolean.FALSE;
                break;
            case "activity":
                value = host.context;
                break;
            default:
                value = host.dimget2(name);
                break;
        }
        if (kind == ARITHMETIC) {
            // Booleans pass through unchanged; everything else, strings included, goes through
            // toNumber.
            return value instanceof Boolean ? value : ExpressionNode2.toNumber(value);
        }
        // Example: with kind GENERAL, "12" comes back as a number, but with keepStrings set it
        // stays the text "12".
        if (!keepStrings && value instanceof String && ExpressionNode2.isNumeric((String) value)) {
            return ExpressionNode2.toNumber(value);
        }
        return value;
    }
}
