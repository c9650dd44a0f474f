/*
 * Runs when a transition ends: each pending TransitionEntry's item is prepared and moved into the
 * host's active items. cancel sets a flag that turns the end callback into a no-op. It can be set
 * any time before the end callback runs.
 */
package unnamed;

import java.util.ArrayList;

public final class DeferredChildTransition
extends ResultHandler {
    public final TransitionHost parent;
    public final ArrayList pending;
    public boolean cancelled;

    public DeferredChildTransition(TransitionHost host, ArrayList items) {
        this.parent = host;
        this.pending = items;
        this.cancelled = false;
    }

    @Override
    public final void cancel() {
        cancelled = true;
    }

    /**
     * Items are prepared and added in list order. Each item is prepared before it joins
     * activeItems.
     */
    @Override
    public final void onTransitionEnd(Animator3 animator) {
        // Once cancelled, no entries are added even if the transition still ends.
        if (!cancelled) {
            ArrayList pending = this.pending;
            int size = pending.size();
            for (int i = 0; i < size; i++) {
                TransitionEntry child = (TransitionEntry) pending.get(i);
                child.item.prepare();
                parent.activeItems.add(child.item);
            }
        }
    }
}
