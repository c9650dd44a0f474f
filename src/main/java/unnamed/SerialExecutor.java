/*
 * Runs submitted tasks one at a time on a delegate executor, in submission order. Tasks wait in a
 * deque. active is the task handed to the delegate, and it is null when the queue has drained.
 * Both are read and changed only while holding lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor
implements Executor {
    public final Executor executor;
    public final Object lock;
    public final ArrayDeque tasks;
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.executor = executor;
    }

    /**
     * Takes the next task and hands it to the delegate. An empty queue leaves active null, which
     * lets the next execute start work right away.
     */
    public final void scheduleNext() {
        Object object = this.lock;
        synchronized (object) {
            Runnable next = (Runnable)this.tasks.poll();
            this.active = next;
            if (next != null) {
                this.executor.execute(next);
            }
            return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        Object lock = this.lock;
        synchronized (lock) {
            ArrayDeque arrayDeque = this.tasks;
            // Each runnable is wrapped in a SerialTask bound to this executor before it is queued.
            SerialTask task = new SerialTask(this, runnable, 0);
            arrayDeque.add(task);
            Runnable activeTask = this.active;
            // scheduleNext runs here only when nothing is active. Otherwise the task waits in the
            // queue until scheduleNext is called again.
            if (activeTask == null) {
                this.scheduleNext();
            }
            return;
        }
    }
}
