/*
 * Holds one raw, mutable list of active items, open to any caller.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The parent of a DeferredChildTransition: the items it has made active.
 */
public class TransitionHost {
    public final ArrayList activeItems = new ArrayList();
}
