package unnamed;

/**
 * Runs the tasks that resume continuations, e.g. on a thread pool or a Handler's thread.
 */
public interface TaskDispatcher {
    /** False when the task may run at once on the calling thread instead; true by default. */
    default boolean isDispatchNeeded(TaskContext context) {
        return true;
    }

    void dispatch(TaskContext context, Runnable task);
}
