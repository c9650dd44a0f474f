package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * 某行生长出来的viewholder
 */
public final class RowViewHolder
{
    /** 整体容器 */
    public LinearLayout container;
    /** view[i]对应的id */
    public int[] ids;
    /** 每项对应的视图 */
    public View[] views;
};
