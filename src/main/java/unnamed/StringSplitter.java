/*
 * Static helpers that split a string into an array on a single character, on a separator string,
 * or on whitespace. Null input gives null, and empty input gives the shared EMPTY_ARRAY.
 * splitByString hands off to splitByWhitespace when the separator is null or empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public abstract class StringSplitter {
    public static final String[] EMPTY_ARRAY = new String[0];

    static {
        Pattern compile = Pattern.compile("(?: |\\u00A0|\\s|[\\s&&[^ ]])\\s*");
    }

    /**
     * Runs of separators collapse, and leading or trailing separators yield no empty tokens:
     * splitting ",a,,b," on ',' gives [a, b].
     */
    public static String[] splitByChar(String str, char separatorChar) {
        if (str == null) {
            return null;
        }
        int len = str.length();
        if (len == 0) {
            return EMPTY_ARRAY;
        }
        List list = new ArrayList();
        int i = 0;
        boolean match = false;
        int start = 0;
        while (i < len) {
            if (str.charAt(i) == separatorChar) {
                if (match) {
                    list.add(str.substring(start, i));
                    match = false;
                }
                start = i + 1;
                i = start;
            } else {
                match = true;
                i++;
            }
        }
        if (match) {
            list.add(str.substring(start, i));
        }
        return (String[]) list.toArray(new String[list.size()]);
    }

    /**
     * Unlike splitByChar, this always adds the text after the last separator, so a trailing
     * separator gives an empty last token; adjacent separators yield "" only when
     * preserveAllTokens is set. For example, "a::b:" on ":" gives [a, b, ""] normally and [a, "",
     * b, ""] with preserveAllTokens.
     */
    public static String[] splitByString(String str, String separator, boolean preserveAllTokens) {
        if (str == null) {
            return null;
        }
        int len = str.length();
        if (len == 0) {
            return EMPTY_ARRAY;
        }
        if (separator == null || "".equals(separator)) {
            return splitByWhitespace(str, preserveAllTokens);
        }
        int separatorLength = separator.length();
        List list = new ArrayList();
        int start = 0;
        int end = 0;
        int i = 0;
        while (i < len && (end = str.indexOf(separator, start)) > -1) {
            if (end > start) {
                i++;
                if (i == -1) {
                    list.add(str.substring(start));
                    return (String[]) list.toArray(new String[list.size()]);
                }
                list.add(str.substring(start, end));
                start = end + separatorLength;
            } else {
                if (preserveAllTokens) {
                    i++;
                    if (i == -1) {
                        list.add(str.substring(start));
                        return (String[]) list.toArray(new String[list.size()]);
                    }
                    list.add("");
                }
                start = end + separatorLength;
            }
        }
        list.add(str.substring(start));
        return (String[]) list.toArray(new String[list.size()]);
    }

    /**
     * Uses Character.isWhitespace. Without preserveAllTokens, runs of whitespace collapse and the
     * edges are dropped, so " a  b " gives [a, b]. With preserveAllTokens, every whitespace
     * character ends a token, so " a " gives ["", a, ""].
     */
    public static String[] splitByWhitespace(String str, boolean preserveAllTokens) {
        if (str == null) {
            return null;
        }
        int len = str.length();
        if (len == 0) {
            return EMPTY_ARRAY;
        }
        List list = new ArrayList();
        int i = 0;
        boolean match = false;
        boolean lastMatch = false;
        int start = 0;
        int count = 1;
        while (i < len) {
            if (Character.isWhitespace(str.charAt(i))) {
                if (match || preserveAllTokens) {
                    int count2 = count + 1;
                    if (count != -1) {
                        lastMatch = true;
                        count = count2;
                    } else {
                        lastMatch = false;
                        count = count2;
                        i = len;
                    }
                    list.add(str.substring(start, i));
                    match = false;
                    start = i + 1;
                    i = start;
                } else {
                    start = i + 1;
                    i = start;
                }
            } else {
                i++;
                match = true;
                lastMatch = false;
            }
        }
        // lastMatch is true when the final character was whitespace ending a token, which keeps a
        // trailing empty token in preserve mode.
        if (match || (preserveAllTokens && lastMatch)) {
            list.add(str.substring(start, i));
        }
        return (String[]) list.toArray(new String[list.size()]);
    }

}
