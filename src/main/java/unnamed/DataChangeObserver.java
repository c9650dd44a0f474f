/*
 * Turns every RecyclerView adapter change notification, including the payload and move variants,
 * into the one abstract onChanged. Subclasses handle any change the same way, with no range
 * details.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter observer that treats every range change as a whole-data change (onChanged). */
public abstract class DataChangeObserver extends RecyclerView.AdapterDataObserver {
    @Override
    public abstract void onChanged();

    /**
     * Final, so subclasses cannot handle ranges separately. The positions, counts and payload are
     * ignored.
     */
    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
