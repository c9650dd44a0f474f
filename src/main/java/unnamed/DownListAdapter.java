/*
 * Binds each HashMap in downList.items to a row view, reusing convertView when one is given. Every
 * field falls back to a default when its key is missing or holds an unexpected type. One
 * SwitchClickListener serves all rows and tells them apart only by the position string in the view
 * tag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valteza.app.DownList;

import java.io.File;
import java.util.HashMap;

import top.lsjt.xy.R;

/**
 * The rows of the download list, from its item maps. The status button and the check box of a
 * row carry the row index as their tag and go to SwitchClickListener (kind 10).
 */
public final class DownListAdapter extends BaseAdapter {
    public final DownList downList;
    private final SwitchClickListener rowListener;

    public DownListAdapter(DownList downList) {
        this.downList = downList;
        this.rowListener = new SwitchClickListener(this, 10);
    }

    @Override
    public int getCount() {
        // Rows follow downList.items directly; getItemId is simply the position.
        return downList.items.size();
    }

    @Override
    public Object getItem(int position) {
        return downList.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // DownList serves as the inflation context; passing parent with false takes layout
            // params from the parent without attaching the row.
            row = LayoutInflater.from(downList).inflate(R.layout.ui_downlist_listitem, parent, false);
        }
        HashMap<String, Object> map = downList.items.get(position);

        ImageView icon = row.findViewById(R.id.ui_downlist_listitem_icon);
        Object image = map.get("icon");
        // An Integer icon is a resource id; 0, null or any type other than Bitmap or Drawable
        // shows the default file image.
        if (image instanceof Integer && (Integer) image != 0) {
            icon.setImageResource((Integer) image);
        } else if (image instanceof Bitmap) {
            icon.setImageBitmap((Bitmap) image);
        } else if (image instanceof Drawable) {
            icon.setImageDrawable((Drawable) image);
        } else {
            icon.setImageResource(R.mipmap.img_down_file);
        }

        Object title = map.get("title");
        // With no title the file name of dirfilename is shown, so dir/b.apk gives b.apk.
        if (title == null && map.get("dirfilename") != null) {
            title = new File(map.get("dirfilename").toString()).getName();
        }
        ((TextView) row.findViewById(R.id.ui_downlist_listitem_title)).setText(title == null ? "" : title.toString());
        Object statusText = map.get("status_t");
        ((TextView) row.findViewById(R.id.ui_downlist_listitem_status_t)).setText(statusText == null ? "" : statusText.toString());
        // Anything that is not a Number shows 0; a Double such as 42.7 is truncated to 42.
        Object progress = map.get("progress");
        ((ProgressBar) row.findViewById(R.id.ui_downlist_listitem_progress)).setProgress(progress instanceof Number ? ((Number) progress).intValue() : 0);
        Object statusIcon = map.get("status_icon");
        ((ImageView) row.findViewById(R.id.ui_downlist_listitem_status_icon)).setImageResource(statusIcon instanceof Integer ? (Integer) statusIcon : R.mipmap.img_down_go);
        Object statusTitle = map.get("status_title");
        ((TextView) row.findViewById(R.id.ui_downlist_listitem_status_title)).setText(statusTitle == null ? "" : statusTitle.toString());

        // Tags and listeners are set on every bind, not only on inflation, because a recycled row
        // must carry its new position.
        String tag = String.valueOf(position);
        View statusView = row.findViewById(R.id.ui_downlist_listitem_status_view);
        statusView.setTag(tag);
        statusView.setOnClickListener(rowListener);
        CheckBox select = row.findViewById(R.id.ui_downlist_listitem_sele_view);
        // Only Boolean.TRUE checks the box; a missing key or the string "true" leaves it
        // unchecked, and a recycled row's old state is always overwritten.
        select.setChecked(Boolean.TRUE.equals(map.get("sele")));
        select.setTag(tag);
        select.setOnClickListener(rowListener);
        return row;
    }
}
