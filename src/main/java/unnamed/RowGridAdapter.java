/*
 * List adapter that builds each row from a layout inflated by an EventTracker and fills its views
 * from a per-row HashMap keyed by integer ids. bindData must run before rows are drawn: it sets
 * the title, data list and id offset, and looks up an optional script. getView creates or reuses a
 * row, binds each mapped view, writes the row map into tagged views, and runs the script with the
 * row container, list and position when one was found. currentRow, lastId and keyIterator are
 * scratch fields reused across getView calls.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class RowGridAdapter extends BaseAdapter
{
	public final ImageLoader dataLoader;
	public final Context context;
	public final EventTracker owner;

	public String title = null;
	public String sourceUrl = null;
	public int lastId;

	/**
	 * Added to each data key to get a view id in the inflated row. It is set by bindData from
	 * owner.idBaseFor.
	 */
	public int idOffset = 0;

	public int itemWidth = AbsListView.LayoutParams.MATCH_PARENT;
	public int itemHeight = AbsListView.LayoutParams.WRAP_CONTENT;
	public EventTracker scriptRunner = null;
	public RowViewHolder currentRow;
	public ListHolder sourceList;

	public ArrayList<Integer> rowIds = null;
	public Iterator<Integer> keyIterator;

	public RowGridAdapter(EventTracker owner, Context context)
	{
		this.owner = owner;
		this.dataLoader = new ImageLoader(context, this);
		this.context = context;
	}

	public final void bindData(String title, ListHolder sourceList)
	{
		this.title = title;
		this.sourceList = sourceList;
		// Drops the last four characters, so a 10-character title keeps its first 6. A title
		// shorter than four characters throws StringIndexOutOfBoundsException.
		String sstr = title.substring(0, title.length() - 4);
		EventTracker owner = this.owner;
		idOffset = owner.idBaseFor(sstr);
		String path = title.toLowerCase();
		// Looks up a script for the lower-cased title. null means getView runs no per-row script.
		sourceUrl = com.valteza.app.InterfaceLookup.find(owner.context, path);
	}

	@Override
	public final int getCount()
	{
		// Zero rows until bindData supplies a list.
		return sourceList == null ? 0 : sourceList.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return null;
	}

	@Override
	public final long getItemId(int position)
	{
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		HashMap<Integer, Object> dataItem = (HashMap<Integer, Object>) sourceList.items.get(position);
		View
			view = convertView;
		// A row is built only when no recycled view is given. Recycled views carry their
		// RowViewHolder in the tag.
		if (view == null)
		{
			RowViewHolder row = new RowViewHolder();
			row.container = null;
			row.ids = null;
			row.views = null;
			currentRow = row;

			Context context = this.context;
			LinearLayout layout = new LinearLayout(context);

			view = layout;
			view.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
			layout.setOrientation(LinearLayout.VERTICAL);

			LinearLayout inflateRow = new LinearLayout(context);
			inflateRow.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
			inflateRow.setOrientation(LinearLayout.VERTICAL);
			layout.addView(inflateRow);
			owner.inflateLayout(title, inflateRow, idOffset, dataItem);

			keyIterator = dataItem.keySet().iterator();
			ArrayList<Integer> ids = new ArrayList<>();
			Integer id;
			while (keyIterator.hasNext())
			{
				id = PredicateUtils.nextInt(keyIterator);
				lastId = id;
				// Only positive keys become bound view ids. Zero and negative keys stay in the map
				// but get no view.
				if (id > 0) ids.add(id);
			}
			int size = ids.size();
			row.views = new View[size];
			row.ids = new int[size];
			// Only the first row built fills rowIds, from a comma-wrapped id list: offset 100 with
			// keys 1 and 2 gives ",101,102,". Later rows skip this.
			if (rowIds == null)
			{
				rowIds = new ArrayList<>();
				StringBuffer keyBuffer = new StringBuffer();
				keyBuffer.append(',');
				for (int idx = 0; idx < size; idx++)
				{
					id = ids.get(idx);
					lastId = id;
					RowViewHolder currRow = currentRow;
					currRow.ids[idx] = id;
					if (id > 0)
						currRow.views[idx] = view.findViewById(id + idOffset);
					keyBuffer.append(lastId + idOffset);
					keyBuffer.append(',');
				}
				EventTracker.collectTaggedViews(rowIds, keyBuffer, view);
			}
			else
			{
				for (int idx = 0; idx < size; idx++)
				{
					id = ids.get(idx);
					lastId = id;
					RowViewHolder currRow = currentRow;
					currRow.ids[idx] = id;
					if (id > 0)
						currRow.views[idx] = view.findViewById(id + idOffset);
				}
			}
			row = currentRow;
			row.container = inflateRow;
			// The holder goes into the tag so recycled views skip the id scan above.
			view.setTag(row);
		}
		else
		{
			currentRow = (RowViewHolder) view.getTag();
		}
		int
			ii = 0;
		while (ii < currentRow.ids.length)
		{
			RowViewHolder boundRow = currentRow;
			int id = boundRow.ids[ii];
			if (id > 0)
				AbstractFutureHelper.bindValue(boundRow.views[ii], dataItem.get(id), dataItem, dataLoader);
			ii++;
		}
		ArrayList<Integer> rowIdsList = rowIds;
		for (Object id : rowIdsList)
		{
			// Each id in rowIds must resolve in this row to a view whose tag is an Object array of
			// at least four slots. Slot 3 is replaced with this row's map, so a recycled view sees
			// the current item.
			View taggedView = view.findViewById((int) id);
			Object[] viewTags = (Object[]) taggedView.getTag();
			viewTags[3] = dataItem;
			taggedView.setTag(viewTags);
		}
		if (sourceUrl != null)
		{
			// The container gets the row map in slot 3. One script runner is created lazily and
			// reused, with st_vW, st_lS and st_pN set before each run.
			currentRow.container.setTag(new Object[]{null, null, null, dataItem});
			if (scriptRunner == null)
			{
				scriptRunner = new EventTracker(owner.context, owner.parentScope);
			}
			scriptRunner.setVariable("st_vW", currentRow.container);
			scriptRunner.setVariable("st_lS", sourceList.items);
			scriptRunner.setVariable("st_pN", position);
			scriptRunner.runScript(sourceUrl);
		}
		return view;
	}
}
