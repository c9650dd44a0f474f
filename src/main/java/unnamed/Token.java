/*
 * An immutable token whose helper checks compare its type code and, for symbols, its value; the
 * END token has empty text and value, so toString shows it as <end>.
 */
package unnamed;

/**
 * A token of an expression. type is NAME (value is the name, dots included), NUMBER (value is
 * its digits), STRING (value is the quoted text with its escapes resolved), SYMBOL (value is the
 * operator or punctuation) or END. text is the token as written; line and column give its start.
 */
public final class Token implements BoundedRange {
    public static final int NAME = 1;
    public static final int NUMBER = 2;
    public static final int STRING = 3;
    public static final int SYMBOL = 7;
    public static final int END = 9;

    public final int type;
    public final String text;
    /**
     * matchesKind calls equals on this field, so it must not be null; the Tokenizer always passes
     * a String.
     */
    public final String value;
    public final int line;
    public final int column;

    public Token(int type, String text, String value, int line, int column) {
        this.type = type;
        this.text = text;
        this.value = value;
        this.line = line;
        this.column = column;
    }

    public boolean isKind(int kind) {
        return type == kind;
    }

    public boolean isNumber() {
        return type == NUMBER;
    }

    /**
     * Compares the value, not the text, so for a STRING token the content with its escapes
     * resolved is matched rather than the quoted form.
     */
    public boolean matchesKind(int kind, String symbol) {
        return type == kind && value.equals(symbol);
    }

    public boolean isSymbol(String symbol) {
        return matchesKind(SYMBOL, symbol);
    }

    @Override
    public int getMin() {
        return line;
    }

    @Override
    public int getMax() {
        return column;
    }

    @Override
    public String toString() {
        return type == END ? "<end>" : text;
    }
}
