package unnamed;

import java.util.concurrent.Executor;

public final class GnssStatusDispatcher implements Runnable
{
    public final androidx.core.location.e callbackHolder;
    public final Executor executor;
    public final int mode;

    public GnssStatusDispatcher(androidx.core.location.e callbackHolder, Executor executor, int mode)
    {
        this.mode = mode;
        this.callbackHolder = callbackHolder;
        this.executor = executor;
    }

	@Override
	public final void run()
    {
        // Mode 0 reports a stop, other modes a start; either is delivered only if the holder's
        // executor is still this one, so stale dispatches after re-registration are dropped.
        switch (mode)
        {
            case 0:
                final androidx.core.location.e holder = this.callbackHolder;
                final var currentExecutor = holder.b;
                if (currentExecutor == this.executor) holder.a.onStopped();
                break;
            default:
                        final androidx.core.location.e holder2 = this.callbackHolder;
                        final var currentExecutor2 = holder2.b;
                        if (currentExecutor2 == this.executor) holder2.a.onStarted();
        }
    }
}
