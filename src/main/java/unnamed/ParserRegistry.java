/*
 * Base for barcode result parsers, each turning a decoded Descriptor into a zxing ParsedResult. It
 * holds one shared, ordered array of parser instances. It also holds static text helpers: BOM
 * stripping, extraction of delimited values with backslash escapes, hex digit conversion and URL
 * query parsing.
 */
package unnamed;

import com.google.zxing.client.result.ParsedResult;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public abstract class ParserRegistry {
    /**
     * Built once at class load and shared. The array's order is the sequence anything reading it
     * will see.
     */
    public static final ParserRegistry[] parsers = new ParserRegistry[] {
        new PrefixedFormatParser(2),
        new PrefixedFormatParser(0),
        new StandaloneParser(),
        new FormatParser(0),
        new StructuredParser(),
        new PrefixedFormatParser(1),
        new FormatParser(10),
        new FormatParser(1),
        new FormatParser(7),
        new FormatParser(8),
        new FormatParser(5),
        new FormatParser(6),
        new CompactParser(),
        new FormatParser(11),
        new FormatParser(9),
        new ExtendedParser(),
        new FormatParser(3),
        new FormatParser(4),
        new FormatParser(2),
        new FallbackParser()
    };

    public static final Pattern digitPattern = Pattern.compile("\\d+");
    public static final Pattern ampersandPattern = Pattern.compile("&");
    public static final Pattern equalsPattern = Pattern.compile("=");

    /**
     * Drops a single leading U+FEFF byte order mark, so prefix checks on the text are not thrown
     * off by it.
     */
    public static String stripBom(Descriptor result) {
        String text = result.name;
        return text.startsWith("\ufeff") ? text.substring(1) : text;
    }

    /**
     * Collects every value that starts after delim and ends at the next unescaped unsplit char.
     * Backslashes are then removed, each keeping the char after it. For delim "N:", unsplit ';'
     * and text "N:a\;b;", the ';' at index 4 follows a backslash and is passed over. The value
     * "a\;b" becomes "a;b". When the flag is true, values are trimmed. Empty values are dropped. A
     * value with no closing terminator is not collected. The result is null, not an empty array,
     * when nothing is found.
     */
    public static String[] splitEscaped(String delim, String text, char unsplit, boolean unescape) {
        int n = text.length();
        List result = null;
        int pos = 0;

        while (pos < n) {
            int found = text.indexOf(delim, pos);
            if (found < 0) {
                break;
            }
            int start = found + delim.length();
            pos = start;
            boolean more = true;
            while (more) {
                pos = text.indexOf(unsplit, pos);
                if (pos < 0) {
                    // No terminator left: setting pos to the end stops the outer loop after this
                    // value is abandoned.
                    pos = text.length();
                } else {
                    // a backslash before the terminator escapes it, so keep searching
                    if (text.charAt(pos - 1) == '\\') {
                        pos++;
                        continue;
                    }

                    if (result == null) {
                        result = new ArrayList(3);
                    }

                    String name = text.substring(start, pos);
                    // 92 is the backslash char code.
                    int escape = name.indexOf(92);

                    if (escape >= 0) {
                        int nameLen = name.length();
                        StringBuilder builder = new StringBuilder(nameLen - 1);
                        builder.append(name.toCharArray(), 0, escape);

                        boolean unescaped = false;

                        // A backslash is dropped once, and the char after it is copied even if it
                        // is another backslash. "a\\\\b" (a, two backslashes, b) becomes "a\b".
                        for (; escape < nameLen; ++escape) {
                            char c = name.charAt(escape);
                            if (!unescaped && c == '\\') {
                                unescaped = true;
                            } else {
                                builder.append(c);
                                unescaped = false;
                            }
                        }

                        name = builder.toString();
                    }

                    if (unescape) {
                        name = name.trim();
                    }

                    if (!name.isEmpty()) {
                        result.add(name);
                    }

                    // The search resumes after the terminator, so a following delim can start the
                    // next value.
                    ++pos;
                }
                more = false;
            }
        }

        if (result != null && !result.isEmpty()) {
            return (String[])result.toArray(new String[result.size()]);
        }
        return null;
    }

    /**
     * Returns 0-15 for 0-9, a-f and A-F; for example 'B' gives 11 and 'c' gives 12. Any other char
     * gives -1.
     */
    public static int hexDigitValue(char hex) {
        int result;

        if (hex < '0' || hex > '9') {
            if (hex >= 'a' && hex <= 'f') {
                result = hex - 'a' + 10;
                return result;
            }

            if (hex < 'A' || hex > 'F') {
                result = -1;
                return result;
            }

            result = hex - 'A' + 10;
        } else {
            result = hex - '0';
        }

        return result;
    }

    /**
     * Everything after the first '?' (char 63) is split on '&', and each part is split at its
     * first '='. The value is URL-decoded as UTF-8, which also turns '+' into a space. For
     * "x?a=1&b=%20", the result is {a=1, b= }. The result is null when there is no '?'. Parts with
     * no '=' are ignored. A repeated key keeps its last value. Keys are not decoded.
     */
    public static HashMap parseQuery(String text) {
        int qmarkPos = text.indexOf(63);

        if (qmarkPos < 0) {
            return null;
        }

        HashMap query = new HashMap(3);
        text = text.substring(qmarkPos + 1);
        String[] pairs = ampersandPattern.split(text);

        for (String pair : pairs) {
            String[] fields = equalsPattern.split(pair, 2);

            if (fields.length == 2) {
                String key = fields[0];
                String value = fields[1];

                try {
                    try {
                        value = URLDecoder.decode(value, "UTF-8");
                    } catch (UnsupportedEncodingException exc) {
                        throw new IllegalStateException(exc);
                    }

                    query.put(key, value);
                } catch (IllegalArgumentException ignored) {
                    // pairs with malformed escapes are skipped
                }
            }
        }

        return query;
    }

    public abstract ParsedResult parse(Descriptor result);
}
