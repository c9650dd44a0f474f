/*
 * Reads android.os.Build.VERSION.SDK_INT by reflection once, when the class loads, so the lookup
 * also runs where Android classes are absent.
 */
package unnamed;

public abstract class AndroidVersion {
    public static final Integer SDK_INT;

    static {
        Integer num;
        Integer num2 = null;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer) {
                num2 = (Integer) obj;
            }
            num = num2;
        } catch (Throwable th) {
            num = null;
        }
        // Stays null unless a positive Integer was read, so a failed lookup or a non-Integer field
        // both give null.
        SDK_INT = (num != null && num.intValue() > 0) ? num : null;
    }
}
