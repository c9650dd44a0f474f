/*
 * Delivers an unhandled exception to the uncaught-exception handler of whichever thread calls
 * this. The context argument is not used.
 */
package unnamed;

/**
 * The last resort for an exception of a context without an ExceptionHandler: the current
 * thread's uncaught-exception handler, which on Android ends the app with the crash report.
 */
public final class FallbackHandler {
    private FallbackHandler() {
    }

    public static void handle(TaskContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
