/*
 * Runnable that hands a stored Location to a Consumer when it runs, so a location result can be
 * delivered on whatever executor or thread runs it.
 */
package unnamed;

import android.location.Location;

import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;

public final class LocationCallbackRunnable implements Runnable {
    public final int kind;
    public final Consumer consumer;
    public final Location location;

    public LocationCallbackRunnable(Consumer consumer, Location location, int i) {
        this.kind = i;
        this.consumer = consumer;
        this.location = location;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Location location = this.location;
        Consumer consumer = this.consumer;
        // Both kinds end in the same accept call, with the stored location passed on exactly as it
        // was given.
        switch (i) {
            case 0:
                // Names LocationManagerCompat, the class these deliveries serve; the value itself is
                // discarded.
                Class<?> cls = LocationManagerCompat.class;
                consumer.accept(location);
                return;
            default:
                consumer.accept(location);
                return;
        }
    }
}
