/*
 * Probes once, during class initialisation, so every reader of value sees the same answer without
 * repeating the lookup.
 */
package unnamed;

/**
 * Settings the coroutine machinery reads once: value is 1 when the code runs on Android (the
 * class android.os.Build loads), 0 otherwise.
 */
public final class CoroutineSettings {
    public static final int value = onAndroid() ? 1 : 0;

    private CoroutineSettings() {
    }

    private static boolean onAndroid() {
        try {
            // Any Throwable, not only ClassNotFoundException, makes this return false.
            Class.forName("android.os.Build");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
