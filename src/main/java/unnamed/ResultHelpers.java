package unnamed;

/**
 * Reads results handed to Resumable.resume.
 */
public final class ResultHelpers {
    private ResultHelpers() {
    }

    /** The exception of a ResultFailure; null for a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
    }
}
