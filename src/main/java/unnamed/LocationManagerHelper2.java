/*
 * Static pass-throughs to LocationManager that check whether a provider exists, register a GNSS
 * measurements callback, and request location updates delivered through an executor.
 */
package unnamed;

import android.location.GnssMeasurementsEvent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import java.util.concurrent.Executor;

public abstract class LocationManagerHelper2 {

  @DoNotInline
  public static boolean hasProvider(LocationManager locationManager, @NonNull String provider) {
    return locationManager.hasProvider(provider);
  }

  @DoNotInline
  @RequiresPermission(value = "android.permission.ACCESS_FINE_LOCATION")
  public static boolean registerGnssCallback(@NonNull LocationManager locationManager, @NonNull Executor executor, @NonNull GnssMeasurementsEvent.Callback callback) {
    return locationManager.registerGnssMeasurementsCallback(executor, callback);
  }

  @DoNotInline
  @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
  public static void requestUpdates(LocationManager locationManager, @NonNull String provider, @NonNull LocationRequest locationRequest, @NonNull Executor executor, @NonNull LocationListener listener) {
    locationManager.requestLocationUpdates(provider, locationRequest, executor, listener);
  }
}
