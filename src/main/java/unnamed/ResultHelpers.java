/*
 * Unpacks the Object passed to resume, which holds either a value or a ResultFailure.
 */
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

    /** Throws the exception of a ResultFailure (checked ones too, undeclared); a value passes. */
    public static void throwOnFailure(Object result) {
        if (result instanceof ResultFailure) {
            ResultHelpers.<RuntimeException>rethrow(((ResultFailure) result).exception);
        }
    }

    /**
     * The cast to T is erased at runtime, so inferring RuntimeException lets even a checked
     * exception be thrown without a throws clause.
     */
    private static <T extends Throwable> void rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
