/*
 * Minimal job contract: callers only ask whether the job is still active.
 */
package unnamed;

/**
 * A job that work in a context belongs to (see ContextKey.job); once cancelled or finished it
 * is no longer active.
 */
public interface TaskJob {
    boolean isActive();
}
