/*
 * A plain holder that pairs a TaskContext with a fixed-size array, sized by count at construction,
 * which the caller fills in.
 */
package unnamed;

/**
 * The thread-local states saved from the elements of a context, to be put back when the
 * continuation that ran in it returns (see BridgeUtils.updateThreadContext).
 */
public final class ThreadState {
    public final TaskContext context;
    /** The elements whose state was saved, in the order they were found. */
    public final Object[] elements;

    public ThreadState(TaskContext context, int count) {
        this.context = context;
        this.elements = new Object[count];
    }
}
