/*
 * Lazily looks up, by reflection, one private instance field of Location and three static int
 * constants. Each result is cached in a static field after its first successful lookup. A failed
 * lookup throws and is tried again on the next call.
 */
package unnamed;

import android.location.Location;

import java.lang.reflect.Field;

/**
 * Reaches Location's hidden bit set of the values it has (mFieldsMask) and the bits for the
 * accuracies, by reflection, for LocationAccuracyCompat on Android O, whose Location cannot clear
 * them itself. Each is looked up once.
 */
public final class LocationFields {
    private static Field fieldsMask;
    /**
     * Null until looked up; boxed so that "not yet read" is told apart from any mask value.
     */
    private static Integer bearingAccuracyMask;
    private static Integer speedAccuracyMask;
    private static Integer verticalAccuracyMask;

    private LocationFields() {
    }

    public static Field fieldsMask() throws NoSuchFieldException {
        if (fieldsMask == null) {
            Field field = Location.class.getDeclaredField("mFieldsMask");
            // setAccessible lets the cached Field read and write mFieldsMask on any Location.
            field.setAccessible(true);
            fieldsMask = field;
        }
        return fieldsMask;
    }

    private static int mask(String name) throws NoSuchFieldException, IllegalAccessException {
        Field field = Location.class.getDeclaredField(name);
        field.setAccessible(true);
        // The constants are static, so getInt takes null instead of a Location.
        return field.getInt(null);
    }

    public static int bearingAccuracyMask() throws NoSuchFieldException, IllegalAccessException {
        if (bearingAccuracyMask == null) {
            bearingAccuracyMask = mask("HAS_BEARING_ACCURACY_MASK");
        }
        return bearingAccuracyMask;
    }

    public static int speedAccuracyMask() throws NoSuchFieldException, IllegalAccessException {
        if (speedAccuracyMask == null) {
            speedAccuracyMask = mask("HAS_SPEED_ACCURACY_MASK");
        }
        return speedAccuracyMask;
    }

    public static int verticalAccuracyMask() throws NoSuchFieldException, IllegalAccessException {
        if (verticalAccuracyMask == null) {
            verticalAccuracyMask = mask("HAS_VERTICAL_ACCURACY_MASK");
        }
        return verticalAccuracyMask;
    }
}
