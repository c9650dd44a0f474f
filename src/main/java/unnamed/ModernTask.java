/*
 * Base for background tasks. It holds a status, invoke and cancel flags, and a worker wrapped in a
 * future, and it delivers results to a main-thread handler created on first use.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.loader.content.ModernAsyncTask$Status;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ModernTask {
    public static MainThreadHandler mainHandler;
    public static volatile ThreadPoolExecutor executor;
    public volatile ModernAsyncTask$Status status = ModernAsyncTask$Status.PENDING;
    public final AtomicBoolean taskInvoked = new AtomicBoolean();
    public final AtomicBoolean taskCancelled = new AtomicBoolean();
    public final TaskWorker worker = new TaskWorker(this);
    public final TaskFuture future = new TaskFuture(this, this.worker);
    public static final ThreadPoolExecutor defaultExecutor;

    static {
        // Five core threads, at most 128, and extra threads dropped after one idle second, with a
        // queue of ten. Threads beyond five start only once the queue is full, and when 128 are
        // busy with a full queue, execute rejects the task.
        defaultExecutor = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS, new LinkedBlockingQueue(10), new PoolThreadFactory(1));
        executor = defaultExecutor;
    }

    // hands the result over to the main thread
    public final void postResult(Object obj) {
        Handler handler;
        // Locking on the class ensures concurrent callers create only one MainThreadHandler.
        synchronized (ModernTask.class) {
            if (mainHandler == null) {
                mainHandler = new MainThreadHandler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        // Message code 1 carries this task together with the result.
        handler.obtainMessage(1, new MethodInvocation(this, obj)).sendToTarget();
    }
}
