/*
 * Wraps a handler so it runs at most once. The first onCancellation call to flip _invoked from 0
 * to 1 with compareAndSet invokes it, and every later or concurrent call is ignored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceCancelHandler extends CancelHandler {
    /**
     * Must stay a volatile int named exactly _invoked, as AtomicIntegerFieldUpdater requires.
     */
    private volatile int _invoked;

    public final FunctionInvoker handler;

    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler.class, "_invoked");

    public OnceCancelHandler(FunctionInvoker throwableHandler) {
        this.handler = throwableHandler;
        this._invoked = 0;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Throwable or null, or the cast fails.
        onCancellation((Throwable) obj);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final void onCancellation(Throwable th) {
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }
}
