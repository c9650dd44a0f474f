/*
 * Adapter that draws each row of a ListHolder, whose items are HashMaps keyed by positive integer
 * view ids, through a layout built by Aid_javaCode. setLayout must run first, since it supplies
 * the rows, the layout name and the id offset that getView adds to every key. getView builds or
 * reuses a row view, binds each map value to its view, points each clickable view's tag at the
 * current row, and then calls the script method loading. The clickable id list and the interpreter
 * are kept on the adapter, not per row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import bsh.EvalError;
import bsh.Interpreter;

import com.valteza.app.Aid_javaCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class RowAdapter extends BaseAdapter {
    public final Aid_javaCode code;
    public final Context context;
    public final ImageLoader viewHandler;
    public ListHolder data;
    public RowViewHolder holder;
    public String layoutName = null;
    public EventDispatcher interpreter = null;
    public final Object[] emptyArgs = new Object[0];
    public int currentId;
    public int idOffset = 0;
    /**
     * -1 and -2 are the LayoutParams constants MATCH_PARENT and WRAP_CONTENT, used for both the
     * row and its inner layout.
     */
    public int itemWidth = -1;
    public int itemHeight = -2;
    public ArrayList clickableIds = null;
    public Iterator keyIterator;

    public RowAdapter(Aid_javaCode javaCode, Context context) {
        code = javaCode;
        this.context = context;
        viewHandler = new ImageLoader(context, this);
    }

    public final void setLayout(String str, ListHolder rowData) {
        data = rowData;
        layoutName = str;
        // Drops the last four characters before looking up the offset, so "item.xml" becomes
        // "item"; a name shorter than four characters throws.
        str = str.substring(0, str.length() - 4);
        HashMap<String, Object> ss_dim = Aid_javaCode.ss_dim;
        idOffset = code.getIdOffset(str);
    }

    @Override
    public final int getCount() {
        // Before setLayout runs, data is null and the list reports no rows.
        return data == null ? 0 : data.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        HashMap level0Data = (HashMap) data.items.get(i);
        if (view == null) {
            holder = new RowViewHolder();
            holder.ids = null;
            holder.views = null;
            view = new LinearLayout(context);
            view.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
            ((LinearLayout) view).setOrientation(1);
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
            linearLayout.setOrientation(1);
            ((LinearLayout) view).addView(linearLayout);
            // The layout is built inside the inner LinearLayout, and the returned dispatcher
            // replaces any earlier one, so loading later runs on the dispatcher of the most
            // recently built row.
            interpreter = code.openRestoreinterface(layoutName, linearLayout, idOffset, level0Data);
            keyIterator = level0Data.keySet().iterator();
            ArrayList ids = new ArrayList();
            while (keyIterator.hasNext()) {
                currentId = PredicateUtils.nextInt(keyIterator);
                // Non-positive keys are not view ids and are left out of the holder.
                if (currentId > 0) {
                    ids.add(Integer.valueOf(currentId));
                }
            }
            int size = ids.size();
            holder.views = new View[size];
            holder.ids = new int[size];
            int i2;
            // Clickable ids are gathered only from the first row built. Ids 3 and 7 with offset
            // 100 give the string ",103,107,".
            if (clickableIds == null) {
                clickableIds = new ArrayList();
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(',');
                for (i2 = 0; i2 < size; i2++) {
                    currentId = ((Integer) ids.get(i2)).intValue();
                    holder.ids[i2] = currentId;
                    if (currentId > 0) {
                        holder.views[i2] = view.findViewById(currentId + idOffset);
                    }
                    stringBuffer.append(currentId + idOffset);
                    stringBuffer.append(',');
                }
                code.setClickable(clickableIds, stringBuffer, view);
            } else {
                for (i2 = 0; i2 < size; i2++) {
                    currentId = ((Integer) ids.get(i2)).intValue();
                    holder.ids[i2] = currentId;
                    if (currentId > 0) {
                        holder.views[i2] = view.findViewById(currentId + idOffset);
                    }
                }
            }
            view.setTag(holder);
        } else {
            holder = (RowViewHolder) view.getTag();
        }
        for (int i3 = 0; i3 < holder.ids.length; i3++) {
            int i4 = holder.ids[i3];
            if (i4 > 0) {
                AbstractFutureHelper.bindValue(holder.views[i3], level0Data.get(i4), level0Data, viewHandler);
            }
        }
        Iterator it = clickableIds.iterator();
        while (it.hasNext()) {
            View clickable = view.findViewById(((Integer) it.next()).intValue());
            // Each clickable view's tag must be an Object[] with at least four slots. Slot 3 is
            // set to this row's map on every bind, so recycled views refer to the row now shown.
            Object[] tag = (Object[]) clickable.getTag();
            tag[3] = level0Data;
            clickable.setTag(tag);
        }
        if (interpreter != null) {
            try {
                interpreter.getNameSpace().invokeMethod("loading", emptyArgs, interpreter);
            } catch (EvalError e) {
                e.printStackTrace();
            }
        }
        return view;
    }
}
