/*
 * Joins a text prefix and an int by plain concatenation, adding no separator.
 */
package unnamed;

/**
 * Builds error messages.
 */
public final class Messages {
    private Messages() {
    }

    /** The prefix followed by the value, e.g. "Not supported with unknown package id: 3". */
    public static String withValue(int value, String prefix) {
        return prefix + value;
    }
}
