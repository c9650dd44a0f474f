/*
 * Mutable holder of public fields only, with no methods and no enforced invariants.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class SavedScrollState {
    public int position;
    public int offset;
    public boolean dirty;
    public RecyclerView recyclerView;
    public int scrollRange;
}
