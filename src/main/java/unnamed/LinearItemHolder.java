/*
 * RecyclerView view holder with public slots for a LinearLayout container, an int array and a View
 * array, none of which its constructor sets.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearItemHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public int[] itemSizes;
    public View[] itemViews;

    public LinearItemHolder(View view) {
        super(view);
    }
}
