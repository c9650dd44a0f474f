package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A job as a context element (under ContextKey.job). It is active until completed with a final
 * state (a value, or a FailedState); a job attached to a parent makes the parent wait for it: the
 * parent's tryComplete then returns PENDING, and the parent completes, calling afterCompletion,
 * once its last child has.
 */
public abstract class CancellableJob extends ContextElement implements Stateful, TaskJobImpl {
    /** Returned by tryComplete while children are still running. */
    public static final NamedSymbol PENDING = new NamedSymbol("COMPLETING_WAITING_CHILDREN", 1);
    public static final NamedSymbol EMPTY_ACTIVE = new NamedSymbol("EMPTY_ACTIVE", 1);
    public static final NamedSymbol EMPTY_NEW = new NamedSymbol("EMPTY_NEW", 1);
    public static final AtomicReferenceFieldUpdater<CancellableJob, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(CancellableJob.class, Object.class, "_state");

    /** EMPTY_NEW, EMPTY_ACTIVE or a node (Incomplete) while running; the final state after. */
    public volatile Object _state;
    private final List<CancellableJob> children = new ArrayList<>();
    private CancellableJob parent;
    /** The state proposed to tryComplete while children still run; null until then. */
    private Object completing;

    public CancellableJob(boolean active) {
        super(ContextKey.job);
        _state = active ? EMPTY_ACTIVE : EMPTY_NEW;
    }

    public final Object getState() {
        return _state;
    }

    private static boolean isFinal(Object state) {
        return state != EMPTY_NEW && state != EMPTY_ACTIVE && !(state instanceof Incomplete);
    }

    @Override
    public final boolean isActive() {
        Object state = _state;
        return state == EMPTY_ACTIVE || state instanceof Incomplete && ((Incomplete) state).isActive();
    }

    @Override
    public final boolean isReady() {
        return isActive();
    }

    /** The message of the exception that reports this job's cancellation. */
    public String cancellationMessage() {
        return "Job was cancelled";
    }

    /** Called with an exception thrown while this job finished after its children; rethrows it. */
    public void handleCompletionException(UncheckedException exception) {
        throw exception;
    }

    /** Called with the final state when the job completes after waiting for children. */
    public void afterCompletion(Object state) {
    }

    @Override
    public final CancellationException cancellationException() {
        Object state = _state;
        Throwable cause = state instanceof FailedState ? ((FailedState) state).cause : null;
        if (cause instanceof CancellationException) {
            return (CancellationException) cause;
        }
        return new JobCancellationException(cancellationMessage(), cause, this);
    }

    /** Makes this job a child of the parent (a CancellableJob), which then waits for it. */
    public final void attachParent(Stateful parent) {
        if (!(parent instanceof CancellableJob)) {
            return;
        }
        CancellableJob job = (CancellableJob) parent;
        synchronized (job) {
            if (!isFinal(job._state) && job.completing == null) {
                job.children.add(this);
                this.parent = job;
            }
        }
    }

    /**
     * Completes the job with the proposed final state and returns it, or returns PENDING when
     * children still run. A job completes once; a second call is an IllegalStateException.
     */
    public final Object tryComplete(Object proposed) {
        synchronized (this) {
            if (isFinal(_state) || completing != null) {
                throw new IllegalStateException("Job " + this + " is already complete or completing, but is being completed with " + proposed);
            }
            if (!children.isEmpty()) {
                completing = proposed;
                return PENDING;
            }
            _state = proposed;
        }
        notifyParent();
        return proposed;
    }

    private void notifyParent() {
        CancellableJob job = parent;
        if (job == null) {
            return;
        }
        Object state;
        synchronized (job) {
            job.children.remove(this);
            if (job.completing == null || !job.children.isEmpty()) {
                return;
            }
            state = job.completing;
            job._state = state;
        }
        try {
            job.afterCompletion(state);
        } catch (RuntimeException e) {
            job.handleCompletionException(new UncheckedException("Exception in completion of " + job, e));
        }
        job.notifyParent();
    }

    @Override
    public String toString() {
        Object state = _state;
        String text = isFinal(state) ? (state instanceof FailedState ? "Cancelled" : "Completed")
                : completing != null ? "Completing" : state == EMPTY_NEW ? "New" : "Active";
        return getClass().getSimpleName() + "{" + text + "}@" + IdentityHashes.hexAddress(this);
    }
}
