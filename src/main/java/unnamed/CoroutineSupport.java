/*
 * Two static helpers with no shared state. The first avoids self-suppression, which
 * Throwable.addSuppressed rejects with an IllegalArgumentException. The second saves
 * thread-context state into the continuation only when it is an UndispatchedCompletion.
 */
package unnamed;

/**
 * Helpers for resuming continuations and reporting their exceptions.
 */
public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    /** Adds the exception to the suppressed exceptions of the other, unless they are the same. */
    public static void addSuppressed(Throwable throwable, Throwable exception) {
        // Compares references only. A null exception still reaches addSuppressed, which throws a
        // NullPointerException for it.
        if (throwable != exception) {
            throwable.addSuppressed(exception);
        }
    }

    /**
     * When the continuation is an UndispatchedCompletion, saves the thread-context state from
     * before the resume (oldValue) in it and returns it; otherwise null.
     */
    public static UndispatchedCompletion undispatchedCompletion(Resumable continuation, TaskContext context, Object oldValue) {
        if (!(continuation instanceof UndispatchedCompletion)) {
            return null;
        }
        UndispatchedCompletion completion = (UndispatchedCompletion) continuation;
        completion.saveThreadContext(context, oldValue);
        return completion;
    }
}
