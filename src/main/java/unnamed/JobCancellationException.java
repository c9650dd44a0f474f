package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A {@link CancellationException} that carries the job that was cancelled.
 */
public final class JobCancellationException extends CancellationException {
    /**
     * The job that was cancelled.
     */
    public final transient CancellableJob job;

    /**
     * Creates a job cancellation exception with a specified message, cause, and the job that caused
     * cancellation.
     */
    public JobCancellationException(String message, Throwable cause, CancellableJob job) {
        // The cause is left unset here, so the single allowed initCause call can supply it. A null
        // cause stays unset.
        super(message);
        this.job = job;
        if (cause != null) initCause(cause);
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Stores an empty stack trace instead of capturing one.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (other instanceof JobCancellationException) {
            JobCancellationException o = (JobCancellationException) other;
            return BridgeUtils.objectsEqual(o.getMessage(), getMessage()) &&
                    BridgeUtils.objectsEqual(o.job, job) &&
                    BridgeUtils.objectsEqual(o.getCause(), getCause());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Throwable cause = getCause();
        // Combines message, job and cause with multiplier 31. Message and job must be non-null
        // here, while cause may be null.
        return (((getMessage().hashCode() * 31 + job.hashCode()) * 31) + (cause != null ? cause.hashCode() : 0));
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + job;
    }
}
