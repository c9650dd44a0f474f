/*
 * Receives an exception that no other code in the context has dealt with.
 */
package unnamed;

/**
 * A context element (under ContextKey.exceptionHandler) for exceptions nobody else handles.
 */
public interface ExceptionHandler {
    void handle(Throwable exception);
}
