/*
 * Splits expression text into Token objects, peeking at and taking characters from a CharReader;
 * readToken skips whitespace, then picks a number, name, string or symbol from the first one or
 * two characters. It never returns null: at the end it returns an END token, which the inherited
 * peek buffers like any other. Problems such as an unterminated string are added to errors while a
 * token is still returned.
 */
package unnamed;

import java.io.StringReader;

/**
 * Splits an expression into Tokens, reading characters through a CharReader. Names start with a
 * letter, '_' or '$' and go on with letters, digits, '_', '$' and '.', so "ss.a" is one name.
 * Numbers are decimal with an optional exponent; a sign is always a separate symbol. Strings are
 * in double quotes, a backslash escaping the next character. The two-character operators are
 * && || == != <= >= ** ?* and *?; any other character is a one-character symbol.
 */
public final class Tokenizer extends TokenReader {
    private static final String[] PAIRS = {"&&", "||", "==", "!=", "<=", ">=", "**", "?*", "*?"};

    public final CharReader lookahead;

    public Tokenizer(StringReader reader) {
        this.lookahead = new CharReader(reader);
    }

    @Override
    public Object emptyToken() {
        Token2 at = (Token2) lookahead.peek(0);
        return new Token(Token.END, "", "", at.line, at.column);
    }

    @Override
    public Object readToken() {
        // Character 0, the end marker, is not whitespace, so this loop stops at the end of input.
        while (Character.isWhitespace(charAt(0))) {
            lookahead.next();
        }
        Token2 first = (Token2) lookahead.peek(0);
        char c = first.ch;
        if (c == 0) {
            return emptyToken();
        }
        // A dot starts a number only when a digit follows it, so ".5" is a number but a lone "."
        // is a symbol.
        if (Character.isDigit(c) || (c == '.' && Character.isDigit(charAt(1)))) {
            return readNumber(first);
        }
        if (Character.isLetter(c) || c == '_' || c == '$') {
            StringBuilder name = new StringBuilder();
            while (Character.isLetterOrDigit(charAt(0)) || charAt(0) == '_' || charAt(0) == '$' || charAt(0) == '.') {
                name.append(take());
            }
            String text = name.toString();
            return new Token(Token.NAME, text, text, first.line, first.column);
        }
        if (c == '"') {
            return readString(first);
        }
        // At the last character charAt(1) is 0, so no pair can match and a one-character symbol
        // follows.
        String pair = new String(new char[]{c, charAt(1)});
        for (String symbol : PAIRS) {
            if (symbol.equals(pair)) {
                take();
                take();
                return new Token(Token.SYMBOL, pair, pair, first.line, first.column);
            }
        }
        String symbol = String.valueOf(take());
        return new Token(Token.SYMBOL, symbol, symbol, first.line, first.column);
    }

    private Token readNumber(Token2 first) {
        StringBuilder digits = new StringBuilder();
        while (Character.isDigit(charAt(0))) {
            digits.append(take());
        }
        // A dot with no digit after it ends the number, so "1." gives 1 and then the symbol ".".
        // Example "1.5e-3": 1, then .5, then e and - taken together, then 3.
        if (charAt(0) == '.' && Character.isDigit(charAt(1))) {
            digits.append(take());
            while (Character.isDigit(charAt(0))) {
                digits.append(take());
            }
        }
        char e = charAt(0);
        // An e with no digit after it, or after its sign, is left for the next token, so "2e"
        // gives 2 and then the name e.
        if ((e == 'e' || e == 'E') && (Character.isDigit(charAt(1))
                || ((charAt(1) == '+' || charAt(1) == '-') && Character.isDigit(charAt(2))))) {
            digits.append(take());
            digits.append(take());
            while (Character.isDigit(charAt(0))) {
                digits.append(take());
            }
        }
        String text = digits.toString();
        return new Token(Token.NUMBER, text, text, first.line, first.column);
    }

    private Token readString(Token2 first) {
        StringBuilder text = new StringBuilder();
        StringBuilder raw = new StringBuilder();
        // text keeps the token as written, quotes included; raw holds only the content, with its
        // backslashes, for ScriptTextUtils.unescape.
        text.append(take());
        while (true) {
            char c = charAt(0);
            // The error is placed at the position of the opening quote.
            if (c == 0) {
                String message = "Unterminated string: " + text;
                errors.add(ErrorMessage.withPosition(first, message));
                break;
            }
            take();
            text.append(c);
            if (c == '"') {
                break;
            }
            raw.append(c);
            // The escaped character is taken here, so an escaped quote does not end the string; a
            // backslash at the very end of input is kept alone.
            if (c == '\\' && charAt(0) != 0) {
                char escaped = take();
                text.append(escaped);
                raw.append(escaped);
            }
        }
        return new Token(Token.STRING, text.toString(), ScriptTextUtils.unescape(raw.toString()), first.line, first.column);
    }

    private char charAt(int index) {
        return ((Token2) lookahead.peek(index)).ch;
    }

    private char take() {
        return ((Token2) lookahead.next()).ch;
    }
}
