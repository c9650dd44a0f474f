/*
 * An immutable character-with-position record that CharReader hands out and Tokenizer reads; its
 * position is reported through getMin (line) and getMax (column).
 */
package unnamed;

/**
 * One character of the input with its 1-based line and column; character 0 marks the end.
 */
public final class Token2 implements BoundedRange {
    public final int line;
    public final char ch;
    public final int column;

    public Token2(int line, char ch, int column) {
        this.line = line;
        this.ch = ch;
        this.column = column;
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
        return ch == 0 ? "<end>" : "'" + ch + "'";
    }
}
