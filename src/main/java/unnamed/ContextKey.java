/*
 * Each kind of context element is looked up by one shared key instance. The class does not
 * override equals or hashCode, so map lookups such as CombinedContext.get match only these exact
 * objects.
 */
package unnamed;

/**
 * The key of an element of a TaskContext. Keys are compared by identity; the id only names one.
 */
public class ContextKey {
    /** The job (a TaskJob) the context's work belongs to. */
    public static final ContextKey job = new ContextKey(1);
    /** The ExceptionHandler for exceptions nobody else handles. */
    public static final ContextKey exceptionHandler = new ContextKey(2);
    /** The TaskDispatcher that runs the context's continuations. */
    public static final ContextKey dispatcher = new ContextKey(3);

    public final int id;

    public ContextKey(int id) {
        this.id = id;
    }

    /** For a key that is also an interpolator (LerpInterpolator): the value at fraction f; here f. */
    public float interpolate(float f) {
        return f;
    }
}
