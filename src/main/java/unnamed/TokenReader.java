/*
 * Buffers tokens from an abstract source so callers can look any distance ahead: peek fills the
 * buffer on demand, next pops its head, and tokenAt reads it without filling.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A reader of tokens with any amount of lookahead. Subclasses make tokens one at a time in
 * readToken; peek buffers them, and next takes the first buffered one. At the end of input
 * readToken returns null and peek answers emptyToken.
 */
public abstract class TokenReader {
    /** Where problems found while reading are added, as ErrorMessage entries. */
    public ArrayList errors = new ArrayList();
    /** Tokens read but not yet taken, the next one first. */
    public final ArrayList buffer = new ArrayList();

    /** The token peek gives once the input is used up. */
    public abstract Object emptyToken();

    /** The next token of the input, or null at its end. */
    public abstract Object readToken();

    /** The token index places ahead of the next one (0 is the next one). */
    public final Object peek(int index) {
        // Reads only as many tokens as are needed. If the input ends before index, the empty token
        // is returned without being buffered, so a later peek calls readToken again.
        while (buffer.size() <= index) {
            Object token = readToken();
            if (token == null) {
                return emptyToken();
            }
            buffer.add(token);
        }
        return buffer.get(index);
    }

    /** Takes the next token; at the end of input this is emptyToken. */
    public final Object next() {
        Object token = peek(0);
        // When peek answered with the empty token and nothing is buffered, there is nothing to
        // drop.
        if (!buffer.isEmpty()) {
            buffer.remove(0);
        }
        return token;
    }

    /** The buffered token at index, without reading more. */
    public final Object tokenAt(int index) {
        // Throws IndexOutOfBoundsException unless peek has already buffered that many tokens.
        return buffer.get(index);
    }
}
