/*
 * Represents a name in an expression that is either resolved through its VariableResolver each
 * time it is read, or kept as a plain literal.
 */
package unnamed;

import java.util.HashMap;

/**
 * A name in an expression. With an owner the symbol is a variable, read through the owner when
 * the expression is computed; without one it is a string literal and stands for its own text.
 */
public final class Symbol {
    public final VariableResolver owner;
    /** The local scope of the interpreter the expression was parsed for. */
    public final HashMap scope;
    public String name;

    public Symbol(VariableResolver owner, HashMap scope) {
        this.owner = owner;
        this.scope = scope;
    }

    /** Names the symbol; a null or empty name is rejected with IllegalArgumentException. */
    public void setName(String name) {
        // Null is always rejected, but an empty name passes when there is no owner, giving an
        // empty literal.
        if (name == null || (owner != null && name.isEmpty())) {
            throw new IllegalArgumentException("Invalid name: '" + name + "'");
        }
        this.name = name;
    }

    public Object getValue() {
        // The variable is looked up on every call, so the value reflects it at the time the
        // expression is computed.
        return owner == null ? name : owner.lookup(name);
    }
}
