/*
 * Adapts a list of HashMap rows into RecyclerView items. Each item is a vertical LinearLayout that
 * owner.openRestoreinterface fills on its first bind. On that first bind the positive row keys are
 * matched to views at key + pageId, and those pairs are cached on the view holder, so later binds
 * just copy values in. Each bind then stores the row in slot 3 of the clickable views' tags, so
 * click handlers can read it. When restoreInterface is set, a reused code object runs the loading
 * event for every bind.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valteza.app.Aid_YuCodeX;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * RecyclerView adapter for uls: each item is the .iyu interface fileName, built by the owner's
 * openRestoreinterface when a holder is first bound, and filled from its row of holder.items (a
 * HashMap whose keys above zero are view ids before pageId is added). The interface's "loading"
 * event runs after each bind with st_vW (the item), st_lS (the rows) and st_pN (the position).
 */
public final class RecyclerAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final Aid_YuCodeX owner;
    public final Activity activity;
    /**
     * Shared by all items; bindValue receives it along with each value.
     */
    public final ImageLoader imageLoader;
    /**
     * Null counts as an empty list; rows are fetched by position on every bind.
     */
    public ListHolder holder;
    public String fileName;
    /** fileName without its extension, lower-cased: the name the item's events run under. */
    public String pageName;
    /** Added to the row keys to give the item's view ids. */
    public int pageId;
    /** What getopenRestoreinterface gives for fileName; null when the item has no events. */
    public String restoreInterface;
    /** Width of each item in px, or -1 MATCH_PARENT / -2 WRAP_CONTENT (uls's size arguments). */
    public int viewIdOffset = -1;
    /** Height of each item in px, or -1 MATCH_PARENT / -2 WRAP_CONTENT. */
    public int lastKey = -2;
    /** Ids of the clickable views of an item, found on the first item built. */
    public ArrayList clickIds = null;
    /** Runs the loading event; one is reused for every bind. */
    public Aid_YuCodeX eventCode = null;

    public RecyclerAdapter(Aid_YuCodeX owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
        this.imageLoader = new ImageLoader(activity, this);
    }

    @Override
    public int getItemCount() {
        return holder == null ? 0 : holder.items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The container starts empty, sized viewIdOffset by lastKey; its content is only added on
        // its first bind.
        LinearLayout container = new LinearLayout(activity);
        container.setLayoutParams(new RecyclerView.LayoutParams(viewIdOffset, lastKey));
        container.setOrientation(LinearLayout.VERTICAL);
        ItemViewHolder viewHolder = new ItemViewHolder(container);
        viewHolder.container = container;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        // The row is cast to a HashMap, so any other row type fails here.
        HashMap map = (HashMap) holder.items.get(position);
        LinearLayout container = viewHolder.container;
        // an item is built once; later binds only put another row's values into its views
        if (viewHolder.indices == null) {
            owner.openRestoreinterface(fileName, container, pageId, map);
            ArrayList keys = new ArrayList();
            Iterator iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                // Keys are read as ints; a key of 0 or less stays in the row but is given no view.
                int key = PredicateUtils.nextInt(iterator);
                if (key > 0) {
                    keys.add(key);
                }
            }
            int size = keys.size();
            viewHolder.childViews = new View[size];
            viewHolder.indices = new int[size];
            for (int i = 0; i < size; i++) {
                int key = (Integer) keys.get(i);
                viewHolder.indices[i] = key;
                // Example: key 3 with pageId 1000 looks up view id 1003; a missing view gives
                // null, and the null is kept in its slot.
                viewHolder.childViews[i] = container.findViewById(key + pageId);
            }
            // Filled only once per adapter, from the first item built, and reused for every later
            // item, since every item is built from the same fileName.
            if (clickIds == null) {
                clickIds = new ArrayList();
                // the ids of the bound views, written ",id,", are left out of the clickable list
                StringBuffer bound = new StringBuffer(",");
                for (int i = 0; i < size; i++) {
                    // With keys 3 and 5 and pageId 1000 the string becomes ",1003,1005,".
                    bound.append(viewHolder.indices[i] + pageId).append(',');
                }
                owner.setClickable(clickIds, bound, container);
            }
        }
        for (int i = 0; i < viewHolder.indices.length; i++) {
            // The keys cached from the first row are reused, so a key missing from this row passes
            // null as its value.
            AbstractFutureHelper.bindValue(viewHolder.childViews[i], map.get(viewHolder.indices[i]), map, imageLoader);
            // a data-key view left off the clickable list still reads this row in slot 3
            if (viewHolder.childViews[i] != null && viewHolder.childViews[i].getTag() instanceof Object[]) {
                ((Object[]) viewHolder.childViews[i].getTag())[3] = map;
            }
        }
        // a click on the item hands its row through slot 3 of the view's tag
        for (int i = 0; i < clickIds.size(); i++) {
            // The lookup runs in this item's container, because each item holds its own copy of
            // the views.
            View clickView = container.findViewById((Integer) clickIds.get(i));
            if (clickView != null && clickView.getTag() instanceof Object[]) {
                Object[] tag = (Object[]) clickView.getTag();
                // Slot 3 is overwritten on every bind, so a recycled item always reports the row
                // it now shows.
                tag[3] = map;
                clickView.setTag(tag);
            }
        }
        if (restoreInterface != null) {
            // The container's tag is replaced by a fresh array that holds only this row.
            container.setTag(new Object[]{null, null, null, map});
            if (eventCode == null) {
                // Created only once and then reused, so st_vW, st_lS and st_pN are overwritten on
                // each bind instead of being kept per item.
                eventCode = new Aid_YuCodeX(owner.context, owner.activity);
            }
            eventCode.dim("st_vW", container);
            eventCode.dim("st_lS", holder.items);
            eventCode.dim("st_pN", position);
            // The event key is "loading" joined to restoreInterface, run under pageName.
            owner.goUIEventset(pageName, "loading" + restoreInterface, eventCode);
        }
    }
}
