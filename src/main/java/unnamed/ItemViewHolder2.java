/*
 * A RecyclerView holder whose public id array, view array and container layout stay null after
 * construction until callers fill them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public int[] viewIds;
    public View[] views;
    public LinearLayout container;

    public ItemViewHolder2(View itemView) {
        super(itemView);
    }
}
