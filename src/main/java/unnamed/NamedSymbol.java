/*
 * A named, numbered marker object; equals is not overridden, so only the same instance matches.
 */
package unnamed;

/**
 * A marker value, told apart from any real value by identity; its name is only for reading it in
 * a debugger or a log.
 */
public final class NamedSymbol {
    public final String name;
    /** The kind number the marker is made with (1 for every marker BridgeUtils holds). */
    public final int kind;

    public NamedSymbol(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // A marker named x prints as "<x>".
        return "<" + name + ">";
    }
}
