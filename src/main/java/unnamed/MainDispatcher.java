/*
 * A task dispatcher that posts each task to a Handler and can let the caller run a task inline
 * when it is already on that Handler's looper thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on a Handler's thread (the main thread, for MainDispatcherLoader's). With
 * invokeImmediately a task asked for on that thread already needs no dispatch.
 */
public final class MainDispatcher extends TaskDispatcher {
    public final Handler handler;
    public final boolean invokeImmediately;

    public MainDispatcher(Handler handler, boolean invokeImmediately) {
        this.handler = handler;
        this.invokeImmediately = invokeImmediately;
    }

    @Override
    public boolean isDispatchNeeded(TaskContext context) {
        // False only when invokeImmediately is set and the current thread's looper is the
        // handler's; a call from the main thread to the main dispatcher then runs the task in
        // place.
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
    }

    /** Posts the task; when the looper has quit, the task is reported as an error instead. */
    @Override
    public void dispatch(TaskContext context, Runnable task) {
        if (!handler.post(task)) {
            BridgeUtils.handleCoroutineException(context, new java.util.concurrent.CancellationException(
                    "The task was rejected, the handler underlying the dispatcher '" + this + "' was closed"));
        }
    }

    @Override
    public String toString() {
        return "MainDispatcher[" + handler + "]";
    }
}
