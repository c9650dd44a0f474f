/*
 * Reads a string one character at a time and wraps each character in a Token2 with its 1-based
 * line and column, for the TokenReader base. Line and column move forward as each character is
 * read, and a newline starts the next line. Read failures are added to the inherited errors list
 * and reading ends with null instead of an exception.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

public final class CharReader extends TokenReader {
    public int line = 1;
    public int column = 0;
    public final BufferedReader reader;

    public CharReader(StringReader stringReader) {
        this.reader = new BufferedReader(stringReader);
    }

    /**
     * Placeholder token at the current position, with character 0.
     */
    @Override // unnamed.TokenReader
    public final Object emptyToken() {
        return new Token2(this.line, (char) 0, this.column);
    }

    @Override // unnamed.TokenReader
    public final Object readToken() {
        try {
            int read = this.reader.read();
            // -1 marks end of input, and returning null tells the caller no tokens remain.
            if (read == -1) {
                return null;
            }
            int i2 = this.line;
            // The column is bumped before the token is built, so the first character of a line
            // gets column 1.
            this.column++;
            Token2 token2 = new Token2(i2, (char) read, this.column);
            // Character 10 is a newline. Its token keeps the old line, and the next character
            // starts at line+1, column 1: "ab\nc" gives a(1,1), b(1,2), newline(1,3), c(2,1).
            if (read == 10) {
                this.line = i2 + 1;
                this.column = 0;
                return token2;
            }
            return token2;
        } catch (IOException e) {
            ArrayList arrayList = this.errors;
            int i3 = this.line;
            int i4 = this.column;
            String message = e.getMessage();
            if (i3 > 0) {
                message = String.format("%3d:%2d: %s", Integer.valueOf(i3), Integer.valueOf(i4), message);
            }
            ErrorMessage errorMessage = new ErrorMessage();
            errorMessage.message = message;
            arrayList.add(errorMessage);
            return null;
        }
    }

    @Override
    public final String toString() {
        ArrayList arrayList = this.buffer;
        if (arrayList.isEmpty()) {
            return this.line + ":" + this.column + ": Buffer empty";
        }
        // Shows the position followed by the first one or two tokens of the inherited buffer.
        return arrayList.size() < 2 ? PredicateUtils.buildIntString(this.line, ":").append(this.column).append(": ").append(tokenAt(0)).toString() : PredicateUtils.buildIntString(this.line, ":").append(this.column).append(": ").append(tokenAt(0)).append(", ").append(tokenAt(1)).toString();
    }
}
