/*
 * Static helpers for indexing a list from its end and for building strings.
 */
package unnamed;

import java.util.List;

/**
 * String and list helpers for BridgeUtils.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** The element fromEnd places from the end: 1 is the last element. */
    public static Object elementFromEnd(List list, int fromEnd) {
        // A fromEnd of 0, or one greater than the size, throws IndexOutOfBoundsException.
        return list.get(list.size() - fromEnd);
    }

    public static String concat(String first, String second) {
        // Java string concatenation turns a null argument into the text "null".
        return first + second;
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /** A builder holding the parts one after another. */
    public static StringBuilder builderOfAll(String... parts) {
        // With no parts the result is an empty builder.
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
