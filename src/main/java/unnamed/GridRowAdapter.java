/*
 * Builds list rows from layout files through Aid_YuCodeX. load names the layout and its data, and
 * getView builds each new row inside a vertical LinearLayout. It then binds each positive integer
 * key of the row's map to the view whose id is that key plus idOffset. Views are cached in a
 * RowViewHolder kept as the row's tag. Click targets are registered once per adapter, and when a
 * loading event exists the row container, the list and the position are handed to it on every
 * bind.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.valteza.app.Aid_YuCodeX;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class GridRowAdapter extends BaseAdapter
{
    public final Aid_YuCodeX yuCode;
    public final Context context;
    public final ImageLoader imageLoader;
    public ListHolder listData;
    public Iterator keyIterator;
    public String fileName = null;
    public String baseName = null;
    public String eventSuffix = null;
    /**
     * Added to every data key to get the real view id. Comes from yuCode.nextId for the base name.
     */
    public int idOffset = 0;
    public int itemWidth = -1;
    public int itemHeight = -2;
    public int currentKey;
    public RowViewHolder viewHolder;
    public Aid_YuCodeX eventCode = null;
    /**
     * Filled by the first freshly built row and then reused for all rows. Null means no row has
     * been built yet.
     */
    public ArrayList clickableIds = null;

    public GridRowAdapter(Aid_YuCodeX ljs, Context c)
    {
        yuCode = ljs;
        context = c;
        imageLoader = new ImageLoader(c, this);
    }

    /**
     * Must run before the list is shown. data needs at least four characters, e.g. "item.lay"
     * gives the base name "item".
     */
    public void load(String data, ListHolder holder2)
    {
        fileName = data;
        listData = holder2;
        // strip the last four characters of the file name
        baseName = data.substring(0, data.length() - 4);
        // nextId receives the base name in its original case. The lowercase form is kept for event
        // lookup.
        idOffset = yuCode.nextId(baseName);
        baseName = baseName.toLowerCase();
        // A null eventSuffix means getView fires no loading event.
        eventSuffix = yuCode.getopenRestoreinterface(data);
    }

    @Override
    public int getCount()
    {
        // This stays 0 until load has run, so getView never sees a null listData.
        if(listData == null)
        {
            return 0;
        }
        return listData.items.size();
    }

    /**
     * Rows are addressed by position only, so no item object or stable id is provided.
     */
    @Override
    public Object getItem(int pos)
    {
        return null;
    }

    @Override
    public long getItemId(int pos)
    {
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup container)
    {
        int key;
        View view;
        int i;
        ArrayList temp;
        Object[] objs;
        HashMap map = (HashMap) listData.items.get(pos);
        Aid_YuCodeX ljs = yuCode;
        // A null convertView means a new row, so views and holder are built. Otherwise the holder
        // saved on the recycled view is reused.
        if(convertView == null)
        {
            viewHolder = new RowViewHolder();
            viewHolder.container = null;
            viewHolder.ids = null;
            viewHolder.views = null;
            Context context = this.context;
            LinearLayout parent = new LinearLayout(context);
            view = parent;
            view.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
            parent.setOrientation(1);
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
            linearLayout.setOrientation(1);
            ((ViewGroup) view).addView(linearLayout);
            ljs.openRestoreinterface(fileName, linearLayout, idOffset, map);
            // Keys are read as ints through PredicateUtils.nextInt, and only those above zero are
            // kept as bindings.
            keyIterator = map.keySet().iterator();
            temp = new ArrayList();
            while(keyIterator.hasNext())
            {
                key = PredicateUtils.nextInt(keyIterator);
                currentKey = key;
                if(key > 0)
                {
                    temp.add(Integer.valueOf(key));
                }
            }
            int size1 = temp.size();
            viewHolder.views = new View[size1];
            viewHolder.ids = new int[size1];
            // Only the first built row registers click ids. Later rows share the same clickableIds
            // list.
            if(clickableIds == null)
            {
                clickableIds = new ArrayList<Integer>();
                // comma-separated list of the row's view ids, offset by idOffset
                StringBuffer s = new StringBuffer();
                // With idOffset 100 and keys 1 then 3, the string becomes ",101,103,", with the
                // leading and trailing commas included.
                s.append(',');
                for(i = 0; i < size1; i++)
                {
                    key = (Integer) temp.get(i);
                    currentKey = key;
                    viewHolder.ids[i] = key;
                    if(key > 0)
                    {
                        viewHolder.views[i] = view.findViewById(key + idOffset);
                    }
                    s.append(currentKey + idOffset);
                    s.append(',');
                }
                ljs.setClickable(clickableIds, s, view);
            }
            else
            {
                for(i = 0; i < size1; i++)
                {
                    key = (Integer) temp.get(i);
                    currentKey = key;
                    viewHolder.ids[i] = key;
                    if(key > 0)
                    {
                        viewHolder.views[i] = view.findViewById(key + idOffset);
                    }
                }
            }
            viewHolder.container = linearLayout;
            view.setTag(viewHolder);
        }
        else
        {
            view = convertView;
            viewHolder = (RowViewHolder) view.getTag();
        }
        i = 0;
        while(i < viewHolder.ids.length)
        {
            if(viewHolder.ids[i] > 0)
            {
                AbstractFutureHelper.setViewValue(viewHolder.views[i], map.get(Integer.valueOf(viewHolder.ids[i])), map, imageLoader);
                // a data-key view left off the clickable list still reads this row in slot 3
                if(viewHolder.views[i] != null && viewHolder.views[i].getTag() instanceof Object[])
                {
                    ((Object[]) viewHolder.views[i].getTag())[3] = map;
                }
            }
            i++;
        }
        // Each clickable view's tag must be an Object[] with at least four slots. Slot 3 is
        // pointed at this row's map so handlers reading the tag see the current row.
        objs = clickableIds.toArray();
        for(i = 0; i < objs.length; i = i + 1)
        {
            View findView = view.findViewById((Integer) objs[i]);
            Object[] tags = (Object[]) findView.getTag();
            tags[3] = map;
            findView.setTag(tags);
        }
        if(eventSuffix != null)
        {
            viewHolder.container.setTag(new Object[] {
                null, null, null, map
            });
            if(eventCode == null)
            {
                // eventCode is created once and reused. Its st_vW, st_lS and st_pN values are
                // overwritten on each bind before the loading event runs.
                eventCode = new Aid_YuCodeX(ljs.context, ljs.activity);
            }
            eventCode.dim("st_vW", viewHolder.container);
            eventCode.dim("st_lS", listData.items);
            eventCode.dim("st_pN", Integer.valueOf(pos));
            // The event name is "loading" plus the suffix from load, looked up under the lowercase
            // base name.
            ljs.goUIEventset(baseName, "loading" + eventSuffix, eventCode);
        }
        return view;
    }
}
