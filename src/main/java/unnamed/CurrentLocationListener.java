/*
 * Delivers at most one result per listener. The first call to onLocationChanged or
 * onProviderDisabled wins the synchronized check, queues a LocationCallbackRunnable on executor,
 * unregisters from locationManager and removes any pending timeout from timeoutHandler.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/**
 * Listens for one location and hands it (or null, when timeoutRunnable fires first) to the
 * consumer on the executor, then stops listening; timeoutRunnable is what the one who
 * started it posted on timeoutHandler to end the wait. Cancelling (CancelSignalListener) ends it
 * without a delivery; triggered, under this object's lock, makes sure only one of them happens.
 */
public final class CurrentLocationListener implements LocationListener {
    public final LocationManager locationManager;
    public final Executor executor;
    public final Handler timeoutHandler;
    public Consumer consumer;
    public boolean triggered;
    public Runnable timeoutRunnable;

    public CurrentLocationListener(LocationManager locationManager, Executor executor, Handler timeoutHandler, Consumer consumer) {
        this.locationManager = locationManager;
        this.executor = executor;
        this.timeoutHandler = timeoutHandler;
        this.consumer = consumer;
    }

    @Override
    public void onLocationChanged(Location location) {
        synchronized (this) {
            // Only the flag is handled under the lock. The work below runs outside it and is
            // reached only by the single caller that set the flag.
            if (triggered) {
                return;
            }
            triggered = true;
        }
        // The runnable captures the consumer before the field is cleared, so the delivery still
        // reaches it.
        executor.execute(new LocationCallbackRunnable(consumer, location, 1));
        // Drops this listener's reference to the consumer once its one delivery is queued.
        consumer = null;
        locationManager.removeUpdates(this);
        // Removing the posted timeout keeps it from running after a location was already
        // delivered. The null check covers the case where none was set.
        if (timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Takes the same path as a fix, so a disabled provider ends the wait and delivers a null
        // location.
        onLocationChanged((Location) null);
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
