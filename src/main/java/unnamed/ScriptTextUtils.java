/*
 * Text helpers for a call-style script syntax and for converting values to a named type.
 * extractArguments cuts out the text inside the parentheses and hides each backslash-escaped
 * special character behind a backslash-U placeholder. splitUnquoted and indexOfUnquotedBrace scan
 * text while tracking quotes, and unescape and unescapeString turn escapes and placeholders back
 * into characters. resolveAndCast finds a target class, and coerceValue with coerceNumber converts
 * to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ScriptTextUtils {
    /**
     * Maps the character after a backslash to the character it yields. unescape looks each escape
     * up here, and a key missing from the map leaves the backslash in the output.
     */
    public static final HashMap ESCAPE_CHARS;
    /**
     * The short box names resolve only through this map, because Class.forName needs a full name
     * such as java.lang.Integer and cannot load primitive types.
     */
    public static final HashMap CLASS_BY_NAME;
    public static final String[] EMPTY_STRING_ARRAY;

    static {
        EMPTY_STRING_ARRAY = new String[0];
        ESCAPE_CHARS = new HashMap<>();
        ESCAPE_CHARS.put('n', '\n');
        ESCAPE_CHARS.put('t', '\t');
        ESCAPE_CHARS.put('r', '\r');
        ESCAPE_CHARS.put('b', '\b');
        ESCAPE_CHARS.put('f', '\f');
        ESCAPE_CHARS.put('"', '"');
        ESCAPE_CHARS.put('\'', '\'');
        ESCAPE_CHARS.put('\\', '\\');

        // Punctuation keys map to themselves, so a backslash before any of them is simply dropped,
        // e.g. backslash-comma gives a comma.
        ESCAPE_CHARS.put('(', '(');
        ESCAPE_CHARS.put(')', ')');
        ESCAPE_CHARS.put(',', ',');
        ESCAPE_CHARS.put('=', '=');
        ESCAPE_CHARS.put('!', '!');
        ESCAPE_CHARS.put('>', '>');
        ESCAPE_CHARS.put('<', '<');
        ESCAPE_CHARS.put('?', '?');
        ESCAPE_CHARS.put('*', '*');
        ESCAPE_CHARS.put('+', '+');
        ESCAPE_CHARS.put('{', '{');
        ESCAPE_CHARS.put('}', '}');
        ESCAPE_CHARS.put('|', '|');
        ESCAPE_CHARS.put('&', '&');

        CLASS_BY_NAME = new HashMap<>();
        CLASS_BY_NAME.put("byte", byte.class);
        CLASS_BY_NAME.put("short", short.class);
        CLASS_BY_NAME.put("int", int.class);
        CLASS_BY_NAME.put("long", long.class);
        CLASS_BY_NAME.put("float", float.class);
        CLASS_BY_NAME.put("double", double.class);
        CLASS_BY_NAME.put("char", char.class);
        CLASS_BY_NAME.put("boolean", boolean.class);
        CLASS_BY_NAME.put("Byte", Byte.class);
        CLASS_BY_NAME.put("Short", Short.class);
        CLASS_BY_NAME.put("Integer", Integer.class);
        CLASS_BY_NAME.put("Long", Long.class);
        CLASS_BY_NAME.put("Float", Float.class);
        CLASS_BY_NAME.put("Double", Double.class);
        CLASS_BY_NAME.put("Character", Character.class);
        CLASS_BY_NAME.put("Boolean", Boolean.class);
        CLASS_BY_NAME.put("String", String.class);
    }

    /**
     * Converts value to the type that needtype describes. A null needtype returns value unchanged
     * and a Class is used directly. A String is looked up in CLASS_BY_NAME and then loaded by
     * name, and any other object is loaded by its String.valueOf text.
     */
    public static Object resolveAndCast(Object needtype, Object value) {
        if (needtype == null) {
            return value;
        }

        try {
            Class clazz;


            if (needtype instanceof Class) {
                clazz = (Class) needtype;

            } else if (needtype instanceof String) {
                String name = (String) needtype;
                Class dst = (Class) CLASS_BY_NAME.get(name);
                if (dst == null) {
                    String className = String.valueOf(needtype);
                    if (ClassCache.loadedClasses == null) {
                        ClassCache.initCache();
                    }
                    try {
                        dst = Class.forName(className);
                        // Each class loaded here is recorded in the shared cache, but this method
                        // itself resolves names only through CLASS_BY_NAME and Class.forName.
                        ClassCache.loadedClasses.put(className, dst);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                clazz = dst;

            } else {
                String name = String.valueOf(needtype);
                if (ClassCache.loadedClasses == null) {
                    ClassCache.initCache();
                }
                Class dst = null;
                try {
                    dst = Class.forName(name);
                    ClassCache.loadedClasses.put(name, dst);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                clazz = dst;
            }

            return coerceValue(clazz, value);

        } catch (Exception e) {
            // Any exception is printed and gives null. This includes a name Class.forName could
            // not load: clazz is then null and coerceValue throws on it.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Tries the conversions in a fixed order: null, already an instance, String target, String
     * source parsed, Number converted, Boolean as 1 or 0, Character as its code, and otherwise a
     * plain cast.
     */
    public static Object coerceValue(Class<?> type, Object value) {
        // Null gives null for every type, primitive types included.
        if (value == null) {
            if (type.isPrimitive()) {
                return null;
            } else {
                return null;
            }
        }
        // For a primitive type isInstance is false even for its box, so an Integer asked for as
        // int.class goes on to coerceNumber and comes back as an Integer.
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        if (type == String.class) {
            return String.valueOf(value);
        }
        // A String source is parsed by the target's own parser, e.g. "42" for int.class gives 42.
        // Unparseable text, or a target with no parser listed, gives null.
        if (value instanceof String) {
            String s = (String) value;
            try {
                if (type == Byte.class || type == byte.class) {
                    return Byte.parseByte(s);
                }
                if (type == Short.class || type == short.class) {
                    return Short.parseShort(s);
                }
                if (type == Integer.class || type == int.class) {
                    return Integer.parseInt(s);
                }
                if (type == Long.class || type == long.class) {
                    return Long.parseLong(s);
                }
                if (type == Float.class || type == float.class) {
                    return Float.parseFloat(s);
                }
                if (type == Double.class || type == double.class) {
                    return Double.parseDouble(s);
                }
                if (type == Character.class || type == char.class) {
                    // Empty text has no first character and gives null, while longer text keeps
                    // only its first character.
                    if (s.length() == 0) {
                        return null;
                    }
                    return s.charAt(0);
                }
                if (type == Boolean.class || type == boolean.class) {
                    return Boolean.parseBoolean(s);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        if (value instanceof Number) {
            return coerceNumber(type, (Number) value);
        }

        if (value instanceof Boolean) {
            boolean b = ((Boolean) value).booleanValue();
            if (type == Boolean.class || type == boolean.class) {
                return Boolean.valueOf(b);
            }
            // true and false take the numeric path as 1 and 0, so true asked for as double gives
            // 1.0.
            int i = b ? 1 : 0;
            return coerceNumber(type, Integer.valueOf(i));
        }

        if (value instanceof Character) {
            char c = ((Character) value).charValue();
            if (type == Character.class || type == char.class) {
                return Character.valueOf(c);
            }
            // A character converts by its code, e.g. 'A' asked for as int gives 65.
            return coerceNumber(type, Integer.valueOf(c));
        }

        // Any other pairing is a plain cast, which throws ClassCastException when value is not of
        // that type.
        return type.cast(value);
    }

    /**
     * Uses the standard Number conversions, so 300 as byte gives 44 and 2.7 as int gives 2. Any
     * type other than the eight primitives and their boxes gives null.
     */
    public static Object coerceNumber(Class<?> type, Number n) {
        if (type == Byte.class || type == byte.class) {
            return n.byteValue();
        }
        if (type == Short.class || type == short.class) {
            return n.shortValue();
        }
        if (type == Integer.class || type == int.class) {
            return n.intValue();
        }
        if (type == Long.class || type == long.class) {
            return n.longValue();
        }
        if (type == Float.class || type == float.class) {
            return n.floatValue();
        }
        if (type == Double.class || type == double.class) {
            return n.doubleValue();
        }
        if (type == Character.class || type == char.class) {
            return Character.valueOf((char) n.intValue());
        }
        if (type == Boolean.class || type == boolean.class) {
            return Boolean.valueOf(n.intValue() != 0);
        }
        return null;
    }


    /**
     * Unescapes in two stages. First a doubled backslash is parked as a backslash-U5c placeholder,
     * and \t, \n, \r, \b and \f become control characters. Then, if a backslash-U remains, the
     * placeholder becomes a single backslash and the other backslash-U codes become their
     * punctuation. Backslash-quote and the other ESCAPE_CHARS keys are left as written.
     */
    public static String unescapeString(String s) {
        //转义的字符来做替换，不常用的字符也就是后面的\\需要放最前面做替换
        String unescapeStr = "U5c";
        //最前基本替换字符串
        if (s.contains("\\")) {
            //前后顺序不能随意更改
            if (s.contains("\\\\")) {
                // Parking comes first so the second backslash cannot pair with the next letter: a,
                // backslash, backslash, n becomes a\U5cn, survives the \n step, and ends as a
                // backslash followed by n, not a newline.
                s = s.replace("\\\\", "\\" + unescapeStr);
            }

            if (s.contains("\\t")) {
                s = s.replace("\\t", "\t");
            }
            if (s.contains("\\n")) {
                s = s.replace("\\n", "\n");
            }
            if (s.contains("\\r")) {
                s = s.replace("\\r", "\r");
            }
            if (s.contains("\\b")) {
                s = s.replace("\\b", "\b");
            }
            if (s.contains("\\f")) {
                s = s.replace("\\f", "\f");
            }

            if (s.contains("\\U")) {
                //替换成转义
                if (s.contains("\\" + unescapeStr)) {
                    s = s.replace("\\" + unescapeStr, "\\");
                }
                if (s.contains("\\U28")) {
                    s = s.replace("\\U28", "(");
                }
                if (s.contains("\\U29")) {
                    s = s.replace("\\U29", ")");
                }
                if (s.contains("\\U2c")) {
                    s = s.replace("\\U2c", ",");
                }
                if (s.contains("\\U3d")) {
                    s = s.replace("\\U3d", "=");
                }
                if (s.contains("\\U21")) {
                    s = s.replace("\\U21", "!");
                }
                if (s.contains("\\U3e")) {
                    s = s.replace("\\U3e", ">");
                }
                if (s.contains("\\U3c")) {
                    s = s.replace("\\U3c", "<");
                }


                if (s.contains("\\U3f")) {
                    s = s.replace("\\U3f", "?");
                }
                if (s.contains("\\U2a")) {
                    s = s.replace("\\U2a", "*");
                }
                if (s.contains("\\U2b")) {
                    s = s.replace("\\U2b", "+");
                }


                if (s.contains("\\U7b")) {
                    s = s.replace("\\U7b", "{");
                }
                if (s.contains("\\U7d")) {
                    s = s.replace("\\U7d", "}");
                }
                if (s.contains("\\U7c")) {
                    s = s.replace("\\U7c", "|");
                }
                if (s.contains("\\U26")) {
                    s = s.replace("\\U26", "&");
                }
                if (s.contains("\\U22")) {
                    s = s.replace("\\U22", "\"");
                }
            }
        }
        return s;
    }

    /**
     * Resolves the escapes of a quoted literal's text in one pass: a backslash before a key of
     * ESCAPE_CHARS gives that key's character, and a backslash-U placeholder left by
     * extractArguments (U28 for '(' ... U5c for a backslash) gives the character it stands for.
     * Any other backslash is kept as it is.
     */
    public static String unescape(String s) {
        if (s.indexOf('\\') == -1) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.length());
        int len = s.length();
        for (int i = 0; i < len; i++) {
            char c = s.charAt(i);
            // A backslash in the last position has nothing to escape and is copied as it is.
            if (c != '\\' || i + 1 >= len) {
                sb.append(c);
                continue;
            }
            char next = s.charAt(i + 1);
            // A placeholder needs two hex digits that name one of the listed characters, e.g.
            // backslash-U2c gives hi 2 and lo 12, code 44, a comma. Other digits fall through to
            // the ESCAPE_CHARS lookup, where 'U' has no entry, so the backslash is kept.
            if (next == 'U' && i + 3 < len) {
                int hi = Character.digit(s.charAt(i + 2), 16);
                int lo = Character.digit(s.charAt(i + 3), 16);
                if (hi >= 0 && lo >= 0 && "()=,!><?*+{}|&\"\\".indexOf((char) (hi * 16 + lo)) != -1) {
                    sb.append((char) (hi * 16 + lo));
                    i += 3;
                    continue;
                }
            }
            Object mapped = ESCAPE_CHARS.get(next);
            if (mapped != null) {
                sb.append(mapped);
                i++;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Returns the index of the first '{' outside quotes, or -1 if there is none. A quote of one
     * kind inside the other kind does not toggle state, and a backslash hides the next character,
     * e.g. for 'a{' { the answer is 5.
     */
    public static int indexOfUnquotedBrace(String text) {
        int singleQout = 0;
        int doubleQout = 0;
        boolean isEscape = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (isEscape) {
                isEscape = false;
                continue;
            }
            if (c == '\\') {
                isEscape = true;
                continue;
            }
            if (c == '\'') {
                if (doubleQout == 0) singleQout = singleQout == 0 ? 1 : 0;
            } else if (c == '"') {
                if (singleQout == 0) doubleQout = doubleQout == 0 ? 1 : 0;
            }
            if (singleQout == 0 && doubleQout == 0) {
                if (c == '{') {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Splits on splitChar only outside quotes and keeps quotes and backslashes in the pieces, e.g.
     * a,'b,c',d on ',' gives a, 'b,c' and d. Unbalanced quotes give null.
     */
    public static String[] splitUnquoted(String text, char splitChar) {
        // Empty text gives no pieces, not one empty piece.
        if (text.length() == 0) {
            return EMPTY_STRING_ARRAY;
        }
        ArrayList list = new ArrayList();
        StringBuilder sb = new StringBuilder();

        int singleQout = 0;
        int doubleQout = 0;
        boolean isEscape = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (isEscape) {
                sb.append(c);
                isEscape = false;
            } else {
                if (c == '\\') {
                    // The backslash and the escaped character are both kept, so an escaped
                    // separator stays in the current piece.
                    sb.append(c);
                    isEscape = true;

                } else {
                    if (c == '\'') {
                        if (doubleQout == 0) singleQout = singleQout == 0 ? 1 : 0;
                    } else if (c == '"') {
                        if (singleQout == 0) doubleQout = doubleQout == 0 ? 1 : 0;
                    }
                    if (c == splitChar && singleQout == 0 && doubleQout == 0) {
                        list.add(sb.toString());
                        sb.setLength(0);
                    } else {
                        sb.append(c);
                    }
                }
            }
        }

        if (singleQout != 0 || doubleQout != 0) {
            return null;
        } else {
            // The text after the last separator is added even when empty, so "a," gives "a" and
            // "".
            list.add(sb.toString());
            return (String[]) list.toArray(new String[0]);
        }
    }

    /**
     * Returns the text between the first '(' and the last ')'. Each backslash before one of ( ) ,
     * = ! > < ? * + { } | & " is rewritten as a backslash-U placeholder, so those escaped
     * characters no longer appear literally, while a doubled backslash is kept.
     */
    public static String extractArguments(String s) {
        int size = s.indexOf('(');
        int lastSize = s.lastIndexOf(')');
        // A ')' is required after the first '(', or substring throws. With no '(' the result
        // starts at index 0.
        String subString = s.substring(size + 1, lastSize);

        //转义的字符来做替换，不常用的字符也就是后面的\\需要放最前面做替换
        String unescapeStr = "U5c";
        //最前基本替换字符串
        if (subString.contains("\\")) {
            //前后顺序不能随意更改
            if (subString.contains("\\\\")) {
                // The doubled backslash is parked first so its second backslash is not read as
                // escaping what follows: a, backslash, backslash, comma becomes a\U5c, and keeps
                // its comma, and the last step restores the two backslashes.
                subString = subString.replace("\\\\", "\\" + unescapeStr);
            }
            //需要转义的符号
            if (subString.contains("\\(")) {
                subString = subString.replace("\\(", "\\U28");
            }
            if (subString.contains("\\)")) {
                subString = subString.replace("\\)", "\\U29");
            }
            if (subString.contains("\\,")) {
                subString = subString.replace("\\,", "\\U2c");
            }
            if (subString.contains("\\=")) {
                subString = subString.replace("\\=", "\\U3d");
            }
            if (subString.contains("\\!")) {
                subString = subString.replace("\\!", "\\U21");
            }
            if (subString.contains("\\>")) {
                subString = subString.replace("\\>", "\\U3e");
            }
            if (subString.contains("\\<")) {
                subString = subString.replace("\\<", "\\U3c");
            }


            if (subString.contains("\\?")) {
                subString = subString.replace("\\?", "\\U3f");
            }
            if (subString.contains("\\*")) {
                subString = subString.replace("\\*", "\\U2a");
            }
            if (subString.contains("\\+")) {
                subString = subString.replace("\\+", "\\U2b");
            }

            if (subString.contains("\\{")) {
                subString = subString.replace("\\{", "\\U7b");
            }
            if (subString.contains("\\}")) {
                subString = subString.replace("\\}", "\\U7d");
            }
            if (subString.contains("\\|")) {
                subString = subString.replace("\\|", "\\U7c");
            }
            if (subString.contains("\\&")) {
                subString = subString.replace("\\&", "\\U26");
            }
            if (subString.contains("\\\"")) {
                subString = subString.replace("\\\"", "\\U22");
            }
            //最前基本替换字符串需要放在这里并且是最后
            if (subString.contains("\\" + unescapeStr)) {
                subString = subString.replace("\\" + unescapeStr, "\\\\");
            }
        }
        return subString;
    }

    /**
     * Checks that no unescaped double quote lies strictly between the first and last characters,
     * which are themselves not examined, e.g. "a\"b" passes and "a"b" fails. Text shorter than
     * three characters always passes.
     */
    public static boolean isValidQuotedString(String s) {
        int len = s.length();
        boolean b = false;
        for (int i = 1; i < len - 1; i++) {
            char c = s.charAt(i);
            if (b) {
                b = false;
            } else {
                if (c == '\\') {
                    b = true;
                } else if (c == '"') {
                    return false;
                }
            }
        }
        return true;
    }

}
