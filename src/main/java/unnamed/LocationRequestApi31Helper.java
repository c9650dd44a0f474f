/*
 * Builds a platform LocationRequest from a LocationRequestCompat, copying the interval, quality,
 * minimum update interval, duration, maximum updates, minimum distance and maximum delay.
 */
package unnamed;

import android.location.LocationRequest;

import androidx.annotation.DoNotInline;
import androidx.core.location.LocationRequestCompat;

public abstract class LocationRequestApi31Helper {
    @DoNotInline
    public static LocationRequest toLocationRequest(LocationRequestCompat locationRequest) {
        // The interval goes to the Builder constructor; every other value is set through its own
        // builder method before build().
        return new LocationRequest.Builder(locationRequest.getIntervalMillis()).setQuality(locationRequest.getQuality()).setMinUpdateIntervalMillis(locationRequest.getMinUpdateIntervalMillis()).setDurationMillis(locationRequest.getDurationMillis()).setMaxUpdates(locationRequest.getMaxUpdates()).setMinUpdateDistanceMeters(locationRequest.getMinUpdateDistanceMeters()).setMaxUpdateDelayMillis(locationRequest.getMaxUpdateDelayMillis()).build();
    }
}
