/*
 * Lets a continuation resume on the thread a dispatcher chooses. resume either stores the state
 * and hands the task to dispatcher.dispatch, which later calls run, or queues it on the current
 * EventLoops, or resumes inline and then drains queued work. Both paths bracket the real resume
 * with updateThreadContext and restoreThreadContext, so context elements are in place only during
 * that call. Anything thrown along either path ends in handleFatal.
 */
package unnamed;

/**
 * Wraps a continuation so it is resumed through a dispatcher: the result is kept as
 * pendingState and this task handed to the dispatcher, whose thread then runs it and so
 * resumes the continuation. When the dispatcher needs no dispatch the continuation is resumed
 * at once, on the thread's event loop (EventLoops).
 * BridgeUtils.resumeContinuation resumes it in cancellable mode.
 */
public class DispatchedTask implements Resumable, Runnable {
    public final TaskDispatcher dispatcher;
    public final Resumable continuation;
    /** The result run delivers: a value or a FailedState; BridgeUtils.UNDEFINED when none. */
    public Object pendingState = BridgeUtils.UNDEFINED;
    /** 0: run delivers the result as it is; 1: not when the context's job is no longer active. */
    public int resumeMode;
    /** The count of thread-context elements of the context, worked out once (see ContextFolds). */
    public final Object countOrElement;

    public DispatchedTask(TaskDispatcher dispatcher, Resumable continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        // The fold starts from 0 with ContextFolds.countFold; its result goes to every
        // updateThreadContext call this task makes.
        this.countOrElement = continuation.getContext().fold(0, ContextFolds.countFold);
    }

    @Override
    public TaskContext getContext() {
        return continuation.getContext();
    }

    /** Resumes the continuation with the result, even when its job has been cancelled. */
    @Override
    public void resume(Object result) {
        TaskContext context = continuation.getContext();
        Throwable exception = ResultHelpers.exceptionOrNull(result);
        // A failed result becomes a FailedState, so run can tell failures from values by type
        // alone.
        Object state = exception == null ? result : new FailedState(exception, false);
        if (dispatcher.isDispatchNeeded(context)) {
            pendingState = state;
            resumeMode = 0;
            dispatcher.dispatch(context, this);
            return;
        }
        EventLoops eventLoop = EventLoops.current();
        // At or above 1L << 32 the task is queued on the loop instead of resumed here; an outer
        // resume already draining this thread's loop runs it later, rather than a new call nesting
        // on the stack.
        if (eventLoop.useCount >= 1L << 32) {
            pendingState = state;
            resumeMode = 0;
            eventLoop.enqueue(this);
            return;
        }
        // The use count stays raised until the finally below, covering both the resume and the
        // draining loop.
        eventLoop.incrementUseCount(true);
        try {
            Object oldValue = BridgeUtils.updateThreadContext(context, countOrElement);
            try {
                continuation.resume(result);
            } finally {
                BridgeUtils.restoreThreadContext(context, oldValue);
            }
            // After the resume, tasks queued on this loop by nested resumes run here until
            // processNextUnconfined reports none left.
            while (eventLoop.processNextUnconfined()) {
            }
        } catch (Throwable throwable) {
            // Anything thrown, including by a drained task, is reported instead of reaching the
            // caller of resume.
            handleFatal(throwable, null);
        } finally {
            eventLoop.decrementUseCount();
        }
    }

    /** Delivers pendingState to the continuation, on the thread the dispatcher chose. */
    @Override
    public void run() {
        Throwable fatal = null;
        try {
            TaskContext context = continuation.getContext();
            Object oldValue = BridgeUtils.updateThreadContext(context, countOrElement);
            try {
                Object state = pendingState;
                // pendingState is reset before resuming, so the stored result is delivered once
                // and no longer held.
                pendingState = BridgeUtils.UNDEFINED;
                Throwable exception = state instanceof FailedState ? ((FailedState) state).cause : null;
                // The job is checked only in mode 1 and only for successful values; failures are
                // always delivered as they are. resume itself always sets mode 0.
                TaskJob job = exception == null && resumeMode == 1 ? (TaskJob) context.get(ContextKey.job) : null;
                // Example: in mode 1 with a cancelled job, the value goes to cancelCompleted and
                // the continuation receives a ResultFailure carrying the job's cancellation
                // exception instead.
                if (job != null && !job.isActive()) {
                    Throwable cause = ((TaskJobImpl) job).cancellationException();
                    cancelCompleted(state, cause);
                    continuation.resume(new ResultFailure(cause));
                } else if (exception != null) {
                    continuation.resume(new ResultFailure(exception));
                } else {
                    continuation.resume(state);
                }
            } finally {
                BridgeUtils.restoreThreadContext(context, oldValue);
            }
        } catch (Throwable throwable) {
            fatal = throwable;
        }
        // handleFatal returns at once when both arguments are null, so a normal run reports
        // nothing.
        handleFatal(fatal, null);
    }

    /**
     * Called with a result that is dropped because the job was cancelled (cause); a subclass
     * whose results hold resources releases them here. Nothing to release by default.
     */
    public void cancelCompleted(Object state, Throwable cause) {
    }

    /**
     * Reports an exception thrown while resuming (and one thrown after it, finallyException) to
     * the context's exception handling; nothing when both are null.
     */
    public final void handleFatal(Throwable exception, Throwable finallyException) {
        if (exception == null && finallyException == null) {
            return;
        }
        if (exception != null && finallyException != null) {
            // When both exist, the later exception is attached to the first as suppressed, so one
            // wrapped exception carries both.
            CoroutineSupport.addSuppressed(exception, finallyException);
        }
        Throwable cause = exception != null ? exception : finallyException;
        BridgeUtils.handleCoroutineException(continuation.getContext(),
                new IllegalStateException("Fatal exception while resuming " + continuation, cause));
    }
}
