package unnamed;

/**
 * An operation on a LinkedListNode in progress, left in a node's next link so that any thread
 * meeting it helps finish it (perform) before going on.
 */
public abstract class OperationDescriptor {
    /** Finishes the operation on the affected node; returns its outcome (null for success). */
    public abstract Object perform(Object affected);
}
