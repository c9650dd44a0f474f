/*
 * RecyclerView adapter whose rows are maps from integer ids to values, each shown in a bare
 * vertical LinearLayout. On a holder's first bind, code.openRestoreinterface gets the container,
 * idOffset and row map, and the child views for positive keys are cached in the holder. Every bind
 * pushes each value into its child view through AbstractFutureHelper.bindValue, places the row map
 * in each clickable view's tag, and calls the script method "loading". The clickable id list is
 * set up once, on the very first bind, and all rows share it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bsh.EvalError;
import bsh.Interpreter;

import com.valteza.app.Aid_javaCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class DynamicListAdapter extends RecyclerView.Adapter {

    /**
     * items holds one HashMap per row, and while data is null the list shows no rows.
     */
    public ListHolder data;
    public final Aid_javaCode code;
    public final Context context;
    /**
     * Assigned only when a holder is populated, so later binds of recycled holders call "loading"
     * on the interpreter from the most recently populated row.
     */
    public EventDispatcher restoreInterpreter;
    public Iterator keyIterator;
    public int lastId;
    public String interfaceName;
    public final Object[] loadingArgs;
    /**
     * Added to each map key to get a view id, e.g. key 3 with offset 1000 looks up view 1003.
     */
    public int idOffset;
    public int itemWidth;
    public int itemHeight;
    public ArrayList clickIds;
    public final ImageLoader helper;


    public DynamicListAdapter(Aid_javaCode code, Context context) {
        super();
        this.loadingArgs = new Object[0];
        this.restoreInterpreter = null;
        this.interfaceName = null;
        this.idOffset = 0;
        // -1 and -2 are the ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT values for each
        // row container.
        this.itemWidth = -1;
        this.itemHeight = -2;
        this.clickIds = null;
        this.code = code;
        this.context = context;
        this.helper = new ImageLoader(context, this);
    }

    @Override
    public int getItemCount() {
        if (this.data == null) {
            return 0;
        } else {
            return this.data.items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = ((ItemViewHolder) holder);
        HashMap map = (HashMap) this.data.items.get(position);
        // A null indices array marks a holder just made by onCreateViewHolder, so this setup runs
        // once per holder.
        if (viewHolder.indices == null) {
            this.restoreInterpreter = this.code.openRestoreinterface(this.interfaceName, viewHolder.container, this.idOffset, map);
            this.keyIterator = map.keySet().iterator();
            ArrayList list = new ArrayList();
            while (this.keyIterator.hasNext()) {
                // Only positive keys name child views; other keys stay in the map, which bindValue
                // still receives.
                this.lastId = PredicateUtils.nextInt(this.keyIterator);
                if (this.lastId > 0) {
                    list.add(this.lastId);
                }
            }

            int size = list.size();
            viewHolder.childViews = new View[size];
            viewHolder.indices = new int[size];
            int i;
            // Only the first holder ever populated builds the id string, e.g. ",1003,1004," for
            // keys 3 and 4 at offset 1000, and passes it to code.setClickable with the empty
            // clickIds list.
            if (this.clickIds == null) {
                this.clickIds = new ArrayList();
                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append(',');
                for (i = 0; i < size; ++i) {
                    this.lastId = (Integer) list.get(i);
                    viewHolder.indices[i] = this.lastId;
                    if (this.lastId > 0) {
                        viewHolder.childViews[i] = viewHolder.container.findViewById(this.lastId + this.idOffset);
                    }

                    sBuffer.append(this.lastId + this.idOffset);
                    sBuffer.append(',');
                }

                this.code.setClickable(this.clickIds, sBuffer, viewHolder.container);
            } else {
                for (i = 0; i < size; ++i) {
                    this.lastId = (Integer) list.get(i);
                    viewHolder.indices[i] = this.lastId;
                    if (this.lastId > 0) {
                        viewHolder.childViews[i] = viewHolder.container.findViewById(this.lastId + this.idOffset);
                    }
                }
            }
        }

        for (int j = 0; j < viewHolder.indices.length; ++j) {
            int id = viewHolder.indices[j];
            if (id > 0) {
                // The lookup uses the boxed int, so map keys must be Integers to match.
                AbstractFutureHelper.bindValue(viewHolder.childViews[j], map.get(id), map, this.helper);
            }
        }

        // Hand the current row to every clickable view through slot 3 of its tag
        ArrayList ids = this.clickIds;
        int count = ids.size();
        for (int index = 0; index < count; index++) {
            View clickView = viewHolder.container.findViewById((Integer) ids.get(index));
            Object[] eId = (Object[]) clickView.getTag();
            eId[3] = map;
            clickView.setTag(eId);
        }


        Interpreter interpreter = this.restoreInterpreter;
        if (interpreter != null) {
            try {
                interpreter.getNameSpace().invokeMethod("loading", this.loadingArgs, this.restoreInterpreter);
            } catch (EvalError arg5) {
                // A failing "loading" script is only printed, and the bind still completes.
                arg5.printStackTrace();
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder viewHolder = null;
        Context mContext = this.context;
        LinearLayout container = new LinearLayout(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(this.itemWidth, this.itemHeight);
        container.setLayoutParams(layoutParams);
        container.setOrientation(LinearLayout.VERTICAL);
        viewHolder = new ItemViewHolder(container);
        viewHolder.indices = null;
        viewHolder.childViews = null;
        viewHolder.container = container;
        return viewHolder;
    }
}
