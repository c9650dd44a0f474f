/*
 * A marker that wraps the successor link of a removed list node; toString shows it as Removed[...]
 * with the wrapped node inside.
 */
package unnamed;

/**
 * Stands in a removed LinkedListNode's next link, wrapping its real successor (ref).
 */
public final class RemovedNode {
    public final LinkedListNode ref;

    public RemovedNode(LinkedListNode ref) {
        this.ref = ref;
    }

    @Override
    public String toString() {
        return "Removed[" + ref + "]";
    }
}
