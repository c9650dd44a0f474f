/*
 * Static one-line forwards to LocationManager queries for location and GNSS hardware details, each
 * marked @DoNotInline so the platform call stays in its own method.
 */
package unnamed;

import android.location.LocationManager;

import androidx.annotation.DoNotInline;

public abstract class LocationManagerHelper {

    @DoNotInline
    public static boolean isLocationEnabled(LocationManager locationManager) {
        return locationManager.isLocationEnabled();
    }

    @DoNotInline
    public static String getHardwareModelName(LocationManager locationManager) {
        return locationManager.getGnssHardwareModelName();
    }

    @DoNotInline
    public static int getYearOfHardware(LocationManager locationManager) {
        return locationManager.getGnssYearOfHardware();
    }
}
