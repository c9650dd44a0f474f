package unnamed;

/**
 * Holds the SDK version of the build, or null if it could not be determined.
 */
public abstract class BuildSdkVersion {

    public static final Integer sdkInt;

    static {
        Integer sdk;
        try {
            // Read through reflection so the class also loads where android.os.Build is absent.
            // Any failure yields null.
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            sdk = value instanceof Integer ? (Integer) value : null;
        } catch (Throwable e) {
            sdk = null;
        }
        // Non-integer and non-positive values are also reported as null.
        sdkInt = (sdk != null && sdk > 0) ? sdk : null;
    }
}
