/*
 * Builds a checked exception without message, cause, suppression or stack trace, so one instance
 * is cheap to share and rethrow.
 */
package unnamed;

/**
 * A failure thrown as one shared instance (DefaultSingleton.INSTANCE) where decoding finds nothing,
 * so it carries no stack trace.
 */
public abstract class AbstractSingletonBase extends Exception {
    protected AbstractSingletonBase() {
        super(null, null, false, false);
    }
}
