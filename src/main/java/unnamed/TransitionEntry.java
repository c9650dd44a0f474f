/*
 * A holder with one settable item, and the callback interface that item implements.
 */
package unnamed;

/**
 * A pending child of a DeferredChildTransition: its item is prepared before it becomes active.
 */
public class TransitionEntry {
    public Item item;

    /** What a TransitionHost makes active. */
    public interface Item {
        void prepare();
    }
}
