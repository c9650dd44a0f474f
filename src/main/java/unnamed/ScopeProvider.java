/*
 * Exposes the context whose job and dispatcher govern work started here.
 */
package unnamed;

/**
 * Something work is started in (a coroutine scope): its context gives the started work its job
 * and dispatcher.
 */
public interface ScopeProvider {
    TaskContext getCoroutineContext();
}
