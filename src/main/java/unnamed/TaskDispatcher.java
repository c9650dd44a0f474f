/*
 * Base for dispatchers: subclasses supply dispatch and may override whether dispatch is needed and
 * how yields are handled, while limitedParallelism validates the level and wraps this dispatcher
 * in a LimitedDispatcher.
 */
package unnamed;

/**
 * Runs the tasks that resume continuations, e.g. on a thread pool or a Handler's thread. It is
 * the context element under ContextKey.dispatcher.
 */
public abstract class TaskDispatcher extends ContextElement {
    public TaskDispatcher() {
        super(ContextKey.dispatcher);
    }

    /** False when the task may run at once on the calling thread instead; true by default. */
    public boolean isDispatchNeeded(TaskContext context) {
        return true;
    }

    public abstract void dispatch(TaskContext context, Runnable task);

    /** Dispatches a task that lets others go first; by default the same as dispatch. */
    public void dispatchYield(TaskContext context, Runnable task) {
        dispatch(context, task);
    }

    /** A dispatcher running at most parallelism of this one's tasks at a time. */
    public TaskDispatcher limitedParallelism(int parallelism) {
        // Validated before wrapping, so a bad level never produces a dispatcher.
        checkParallelism(parallelism);
        return new LimitedDispatcher(this, parallelism);
    }

    public static void checkParallelism(int parallelism) {
        // 1 is the smallest accepted level; 0 or any negative value throws.
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
