/*
 * Runnable that relays a GNSS status change to a registered callback. It acts only if the
 * registration still uses the executor this task was built with. Mode 0 reports onStopped and any
 * other mode onStarted.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class GnssStatusDispatcher implements Runnable
{
    public final GnssStatusRegistration callbackHolder;
    public final Executor executor;
    public final int mode;

    public GnssStatusDispatcher(GnssStatusRegistration callbackHolder, Executor executor, int mode)
    {
        this.mode = mode;
        this.callbackHolder = callbackHolder;
        this.executor = executor;
    }

	@Override
	public final void run()
    {
        switch (mode)
        {
            case 0:
                final GnssStatusRegistration holder = this.callbackHolder;
                final var currentExecutor = holder.executor;
                // Identity comparison at run time: if the registration's executor has changed
                // since this task was queued, the task does nothing.
                if (currentExecutor == this.executor) holder.callback.onStopped();
                break;
            default:
                        final GnssStatusRegistration holder2 = this.callbackHolder;
                        final var currentExecutor2 = holder2.executor;
                        if (currentExecutor2 == this.executor) holder2.callback.onStarted();
        }
    }
}
