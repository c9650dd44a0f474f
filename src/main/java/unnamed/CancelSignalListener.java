/*
 * Tears down a pending current-location request when its CancellationSignal fires. Under the
 * listener's lock it marks the request triggered. It then drops the consumer, unregisters the
 * listener from location updates and removes any pending timeout runnable from its handler.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelSignalListener implements CancellationSignal.OnCancelListener {
    public final CurrentLocationListener owner;

    public CancelSignalListener(CurrentLocationListener listener) {
        this.owner = listener;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        CurrentLocationListener listener = this.owner;
        synchronized (listener) {
            // The check and the set share one lock, so only the first caller that sees triggered
            // as false performs the teardown.
            if (listener.triggered) {
                return;
            }
            listener.triggered = true;
        }
        listener.consumer = null;
        listener.locationManager.removeUpdates(listener);
        Runnable timeoutRunnable = listener.timeoutRunnable;
        if (timeoutRunnable != null) {
            listener.timeoutHandler.removeCallbacks(timeoutRunnable);
            listener.timeoutRunnable = null;
        }
    }
}
