/*
 * Pairs a per-thread saved state with one shared flag; clearThreadContext sees the saved pair only
 * on the thread that saved it.
 */
package unnamed;

/**
 * A continuation resumed on the resuming thread without a dispatch. The thread-context state
 * from before the resume is saved here (saveThreadContext); clearThreadContext then tells the
 * resuming code whether it still has to put that state back itself.
 */
public abstract class UndispatchedCompletion implements Resumable {
    private final ThreadLocal<Object[]> savedState = new ThreadLocal<>();
    private volatile boolean threadLocalIsSet;

    public final void saveThreadContext(TaskContext context, Object oldValue) {
        threadLocalIsSet = true;
        savedState.set(new Object[] {context, oldValue});
    }

    /**
     * Drops the state saved on this thread; true when the caller must restore the thread
     * context, i.e. unless the state was saved and already taken back.
     */
    public final boolean clearThreadContext() {
        // Example: when the state was saved on this thread and is still there, get is non-null, so
        // the result is true; remove runs either way.
        boolean safeToClear = threadLocalIsSet && savedState.get() == null;
        savedState.remove();
        return !safeToClear;
    }
}
