/*
 * Receives a result through resume, either a value or a ResultFailure, and exposes its TaskContext
 * through getContext.
 */
package unnamed;

/**
 * Something waiting for a result, e.g. a suspended coroutine: resume hands the result over, a
 * failure as a ResultFailure.
 */
public interface Resumable {
    TaskContext getContext();

    void resume(Object result);
}
