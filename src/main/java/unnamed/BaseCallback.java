/*
 * Every context element reports the key it is looked up by.
 */
package unnamed;

/**
 * An element of a TaskContext (a job, a dispatcher …), found under its key; on its own it is a
 * context holding just itself.
 */
public interface BaseCallback extends TaskContext {
    ContextKey getKey();
}
