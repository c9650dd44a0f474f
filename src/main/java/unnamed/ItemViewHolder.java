package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder; the constructor leaves container, childViews and indices unset, so whoever
 * binds the holder must fill them.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public View[] childViews;  //存放View实例的数组
    public int[] indices;      // 存放索引的数组

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
