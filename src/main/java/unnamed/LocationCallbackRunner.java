package unnamed;

import java.util.concurrent.Executor;

/**
 * Runnable that calls registration.callback's onStarted (kind 0) or onStopped (any other kind). It
 * calls only if registration.executor is still the executor it was made with. So if the
 * registration has since moved to another executor, the stale task does nothing.
 */
public final class LocationCallbackRunner implements Runnable {

    public final GnssStatusRegistration registration;
    public final Executor executor;

    public final int kind;

    public LocationCallbackRunner(GnssStatusRegistration registration, Executor executor, int kind) {
        this.kind = kind;
        this.registration = registration;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (kind) {
            //调用onStarted方法的情况
            case 0: {
                if (registration.executor == executor) {
                    registration.callback.onStarted();
                }
                break;
            }
            //调用onStopped方法的情况
            default: {
                if (registration.executor == executor) {
                    registration.callback.onStopped();
                }
                break;
            }
        }
    }
}
