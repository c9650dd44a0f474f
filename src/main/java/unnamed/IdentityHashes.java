/*
 * Formats System.identityHashCode as lower-case hex without leading zeros: a hash of 305419896
 * gives "12345678", and null gives "0".
 */
package unnamed;

/**
 * Identity hash codes as short hex text, to tell objects apart in toString output.
 */
public final class IdentityHashes {
    private IdentityHashes() {
    }

    public static String hexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
