/*
 * Helpers that turn a bad input into an IllegalArgumentException, one taking a ready message and
 * one building it from three parts.
 */
package unnamed;

/**
 * Throws IllegalArgumentException for input that can't be handled. The methods never return;
 * callers write a return after them only to end the branch.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void failWith(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The message is prefix, found, suffix: ("ftp", "'", "Expected 'http' but was '") gives
     * "Expected 'http' but was 'ftp'".
     */
    public static void failExpected(String found, String suffix, String prefix) {
        // The found value is the first argument but lands in the middle of the message.
        throw new IllegalArgumentException(prefix + found + suffix);
    }
}
