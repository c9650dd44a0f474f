/*
 * Wraps a throwable so a failure can travel in the same Object slot as a value.
 */
package unnamed;

/**
 * A failed result handed to Resumable.resume in place of a value.
 */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
