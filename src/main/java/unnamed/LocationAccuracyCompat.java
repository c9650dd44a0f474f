/*
 * Static wrappers over Location's bearing, speed and vertical accuracy getters, setters and
 * has-checks, each marked DoNotInline so the newer platform call stays inside its own method. The
 * clear methods instead rewrite a byte read through the reflected Field from
 * LocationFields.fieldsMask(), removing the bits of one accuracy mask. Reflection failures are
 * rethrown as NoSuchFieldError or IllegalAccessError, with the original exception as the cause.
 */
package unnamed;

import android.location.Location;

import androidx.annotation.DoNotInline;
import androidx.core.location.LocationCompat;

public abstract class LocationAccuracyCompat {
    /**
     * The Location accuracy methods called in this class were added in API level 26, so callers
     * must check the SDK level before using them.
     */
    @DoNotInline
    public static float getBearingAccuracy(Location location) {
        return location.getBearingAccuracyDegrees();
    }

    @DoNotInline
    public static float getSpeedAccuracy(Location location) {
        return location.getSpeedAccuracyMetersPerSecond();
    }

    @DoNotInline
    public static float getVerticalAccuracy(Location location) {
        return location.getVerticalAccuracyMeters();
    }

    @DoNotInline
    public static boolean hasBearingAccuracy(Location location) {
        return location.hasBearingAccuracy();
    }

    @DoNotInline
    public static boolean hasSpeedAccuracy(Location location) {
        return location.hasSpeedAccuracy();
    }

    @DoNotInline
    public static boolean hasVerticalAccuracy(Location location) {
        return location.hasVerticalAccuracy();
    }

    @DoNotInline
    public static void clearBearingAccuracyValid(Location location) {
        try {
            // The byte read through LocationFields.fieldsMask() is ANDed with the complement of
            // LocationFields.bearingAccuracyMask(), so only those bits are cleared. For example, 0b0111 with mask
            // 0b0010 becomes 0b0101.
            LocationFields.fieldsMask().setByte(location, (byte) (LocationFields.fieldsMask().getByte(location) & (~LocationFields.bearingAccuracyMask())));
        } catch (NoSuchFieldException e) {
            // Checked reflection exceptions become linkage errors, so the method needs no throws
            // clause, and initCause keeps the original exception.
            NoSuchFieldError exception = new NoSuchFieldError();
            exception.initCause(e);
            throw exception;
        } catch (IllegalAccessException e) {
            IllegalAccessError exception2 = new IllegalAccessError();
            exception2.initCause(e);
            throw exception2;
        }
    }

    @DoNotInline
    public static void clearSpeedAccuracyValid(Location location) {
        try {
            // Same masking as for bearing, using the speed accuracy mask.
            LocationFields.fieldsMask().setByte(location, (byte) (LocationFields.fieldsMask().getByte(location) & (~LocationFields.speedAccuracyMask())));
        } catch (NoSuchFieldException e) {
            NoSuchFieldError error = new NoSuchFieldError();
            error.initCause(e);
            throw error;
        } catch (IllegalAccessException e) {
            IllegalAccessError error2 = new IllegalAccessError();
            error2.initCause(e);
            throw error2;
        }
    }

    @DoNotInline
    public static void clearVerticalAccuracyValid(Location location) {
        try {
            LocationFields.fieldsMask().setByte(location, (byte) (LocationFields.fieldsMask().getByte(location) & (~LocationFields.verticalAccuracyMask())));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            IllegalAccessError error2 = new IllegalAccessError();
            error2.initCause(e);
            throw error2;
        }
    }

    @DoNotInline
    public static void setBearingAccuracy(Location location, float f) {
        // On the platform, setting a value also makes the matching has-check return true.
        location.setBearingAccuracyDegrees(f);
    }

    @DoNotInline
    public static void setSpeedAccuracy(Location location, float f) {
        location.setSpeedAccuracyMetersPerSecond(f);
    }

    @DoNotInline
    public static void setVerticalAccuracy(Location location, float f) {
        location.setVerticalAccuracyMeters(f);
    }
}
