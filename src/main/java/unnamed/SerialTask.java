/*
 * Wraps a task so that a SerialExecutor's queue keeps moving one task after another.
 */
package unnamed;

/**
 * One task of a SerialExecutor: runs the task, then has the executor start the next one, even
 * when the task throws. kind is the number the executor makes it with (0).
 */
public final class SerialTask implements Runnable {
    public final SerialExecutor executor;
    public final Runnable task;
    public final int kind;

    public SerialTask(SerialExecutor executor, Runnable task, int kind) {
        this.executor = executor;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            // Placed in finally so a throwing task still starts the next one; the exception then
            // continues to propagate to the caller.
            executor.scheduleNext();
        }
    }
}
