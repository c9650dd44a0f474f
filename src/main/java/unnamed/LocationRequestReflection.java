/*
 * Requests location updates by calling, through reflection, the
 * LocationManager.requestLocationUpdates overload that takes a LocationRequest. The class and
 * method are looked up once and cached in static fields that both methods share. The legacy
 * variant passes a ProviderHolder with the main looper and records it through
 * ProviderHolder.register. The other variant passes the caller's listener and looper. Both convert
 * the compat request for the given provider and return true only after the reflective call
 * returns. A null converted request, or any of the caught failures, yields false.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Looper;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresPermission;
import androidx.core.location.LocationListenerCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.location.LocationRequestCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class LocationRequestReflection {
    /**
     * Cached Class for LocationRequest. It stays null until the first call to either method.
     */
    public static Class requestLocationClass;
    /**
     * Made accessible once when first found. Later calls from either method reuse it.
     */
    public static Method requestLocationUpdatesMethod;

    @SuppressLint("BanUncheckedReflection")
    @RequiresPermission(anyOf={"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    @DoNotInline
    public static boolean requestLocationUpdatesLegacy(LocationManager locationManager, String string, LocationRequestCompat locationRequestCompat, ProviderHolder providerHolder) {
        try {
            if (requestLocationClass == null) {
                requestLocationClass = Class.forName("android.location.LocationRequest");
            }
            if (requestLocationUpdatesMethod == null) {
                Method method;
                // The lookup needs the LocationRequest class, which is why that class is resolved
                // first.
                requestLocationUpdatesMethod = method = LocationManager.class.getDeclaredMethod("requestLocationUpdates", requestLocationClass, LocationListener.class, Looper.class);
                method.setAccessible(true);
            }
            // The conversion uses the provider string. A null result skips the call and returns
            // false.
            LocationRequest locationRequest = locationRequestCompat.toLocationRequest(string);
            if (locationRequest != null) {
                // The invoke and the ProviderHolder.register call happen under one hold of
                // ProviderHolder.REGISTERED.
                synchronized (ProviderHolder.REGISTERED) {
                    requestLocationUpdatesMethod.invoke(locationManager, locationRequest, providerHolder, Looper.getMainLooper());
                    ProviderHolder.register(locationManager, providerHolder);
                    return true;
                }
            }
        }
        catch (IllegalAccessException illegalAccessException) {
        }
        catch (InvocationTargetException invocationTargetException) {
        }
        catch (NoSuchMethodException noSuchMethodException) {
        }
        catch (ClassNotFoundException classNotFoundException) {
        }
        catch (UnsupportedOperationException unsupportedOperationException) {
        }
        // Reached when the converted request is null or a caught exception occurs. Exceptions
        // thrown inside requestLocationUpdates arrive wrapped as InvocationTargetException and end
        // here too. Other runtime exceptions propagate.
        return false;
    }

    @SuppressLint("BanUncheckedReflection")
    @DoNotInline
    public static boolean requestLocationUpdatesReflected(LocationManager locationManager, String string, LocationRequestCompat locationRequestCompat, LocationListenerCompat locationListenerCompat, Looper looper) {
        try {
            if (requestLocationClass == null) {
                requestLocationClass = Class.forName("android.location.LocationRequest");
            }
            if (requestLocationUpdatesMethod == null) {
                Method method;
                requestLocationUpdatesMethod = method = LocationManager.class.getDeclaredMethod("requestLocationUpdates", requestLocationClass, LocationListener.class, Looper.class);
                method.setAccessible(true);
            }
            LocationRequest locationRequest = locationRequestCompat.toLocationRequest(string);
            if (locationRequest != null) {
                // Unlike the legacy variant, this takes no lock and records nothing. The listener
                // and looper come straight from the caller.
                requestLocationUpdatesMethod.invoke(locationManager, locationRequest, locationListenerCompat, looper);
                return true;
            }
        }
        catch (IllegalAccessException illegalAccessException) {
        }
        catch (InvocationTargetException invocationTargetException) {
        }
        catch (NoSuchMethodException noSuchMethodException) {
        }
        catch (ClassNotFoundException classNotFoundException) {
        }
        catch (UnsupportedOperationException unsupportedOperationException) {
        }
        return false;
    }
}
