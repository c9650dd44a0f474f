/*
 * Pairs the exception that ended a task with a flag telling whether it has already been reported.
 */
package unnamed;

/**
 * The state of a task or coroutine that ended with an exception; handled tells whether the
 * exception has already been reported.
 */
public final class FailedState {
    public final Throwable cause;
    public final boolean handled;

    public FailedState(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
