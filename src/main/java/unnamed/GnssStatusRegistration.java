/*
 * Pairs a GNSS status callback with the executor it runs on. unregister sets the volatile executor
 * to null so that dispatching code can see the callback is gone.
 */
package unnamed;

import androidx.core.location.GnssStatusCompat;

import java.util.concurrent.Executor;

/**
 * A GnssStatusCompat.Callback registered to be called on an executor. Unregistering clears the
 * executor, so calls already queued for it (LocationCallbackRunner, GnssStatusDispatcher) are
 * dropped.
 */
public final class GnssStatusRegistration {
    public final GnssStatusCompat.Callback callback;
    /**
     * volatile, so a null set on one thread is seen by the dispatching threads.
     */
    public volatile Executor executor;

    public GnssStatusRegistration(GnssStatusCompat.Callback callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void unregister() {
        executor = null;
    }
}
