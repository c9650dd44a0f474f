/*
 * Forwards platform location callbacks to a listener pair on an executor. A location update
 * captures the current pair and drops itself if that pair was cleared before the task runs.
 * register keeps at most one live holder per pair: a replaced holder is cleared and removed from
 * the LocationManager. The status callbacks queue their own task objects, which receive this
 * holder.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/**
 * A platform LocationListener handing its calls to a LocationListenerCompat (provider.mListener)
 * on an executor. Once unregistered (provider null) calls still queued are dropped. REGISTERED
 * keeps one holder per provider and listener pair.
 */
public final class ProviderHolder implements LocationListener {
    /**
     * Weak keys and weak values let a pair and its holder be collected once nothing else refers to
     * them; the map itself is not synchronized.
     */
    public static final WeakHashMap<ProviderListenerPair, WeakReference<ProviderHolder>> REGISTERED = new WeakHashMap<>();

    /**
     * volatile because unregister clears it on one thread while executor tasks read it on another.
     */
    public volatile ProviderListenerPair provider;
    public final Executor executor;

    public ProviderHolder(ProviderListenerPair provider, Executor executor) {
        this.provider = provider;
        this.executor = executor;
    }

    /**
     * Records the holder as the one for its pair; a holder registered before for the same pair is
     * unregistered and its updates removed. Callers hold the REGISTERED lock.
     */
    public static void register(LocationManager locationManager, ProviderHolder holder) {
        WeakReference<ProviderHolder> old = REGISTERED.put(holder.provider, new WeakReference<>(holder));
        // A referent that has already been collected counts as no previous holder.
        ProviderHolder previous = old != null ? old.get() : null;
        // Registering the same holder again keeps it active.
        if (previous != null && previous != holder) {
            previous.unregister();
            locationManager.removeUpdates(previous);
        }
    }

    public void unregister() {
        provider = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Read once, so the queued task compares against the pair seen when the update arrived.
        ProviderListenerPair pair = provider;
        if (pair != null) {
            executor.execute(() -> {
                // Drops the update if unregister ran after the task was queued.
                if (provider == pair) {
                    pair.mListener.onLocationChanged(location);
                }
            });
        }
    }

    @Override
    public void onProviderEnabled(String name) {
        // Status calls are queued even after unregister; the task receives this holder and the
        // flag 0 for enabled or 1 for disabled.
        executor.execute(new ProviderStatusRunnable(this, name, 0));
    }

    @Override
    public void onProviderDisabled(String name) {
        executor.execute(new ProviderStatusRunnable(this, name, 1));
    }

    @Override
    public void onStatusChanged(String name, int status, Bundle extras) {
        executor.execute(new StatusChangedTask(this, name, status, extras));
    }
}
