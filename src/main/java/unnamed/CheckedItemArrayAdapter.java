/*
 * Array adapter for a multi-choice dialog list that marks a row checked in the RecycleListView as
 * its view is built, when the matching entry of params.mCheckedItems is true. It only sets rows
 * checked, never clears them, and does nothing while mCheckedItems is null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;


public final class CheckedItemArrayAdapter extends ArrayAdapter {
    public final AlertParams params;
    public final RecycleListView listView;

    public CheckedItemArrayAdapter(AlertParams params, Context context, int resource, CharSequence[] items, RecycleListView listView) {
        super(context, resource, android.R.id.text1, items);
        this.params = params;
        this.listView = listView;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        boolean[] checkedItems = this.params.mCheckedItems;
        // mCheckedItems needs at least as many entries as the items array, or a later position
        // throws ArrayIndexOutOfBoundsException.
        if (checkedItems != null && checkedItems[position]) {
            this.listView.setItemChecked(position, true);
        }
        return view;
    }
}
