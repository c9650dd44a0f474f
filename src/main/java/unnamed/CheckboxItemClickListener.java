/*
 * Keeps a multi-choice alert list's checked-state array in step with the list view and forwards
 * each item click to the dialog's checkbox listener.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;


public final class CheckboxItemClickListener implements AdapterView.OnItemClickListener
{
	public final AlertParams params;
	public final RecycleListView listView;
	public final AlertDialogController holder;
	
	public CheckboxItemClickListener(AlertParams alertController$AlertParams, RecycleListView alertController$RecycleListView, AlertDialogController alertDialogController) {
		this.params = alertController$AlertParams;
		this.listView = alertController$RecycleListView;
		this.holder = alertDialogController;
	}
	
	/**
	 * The list view decides the checked state. Position i is copied into mCheckedItems only when
	 * that array exists, and i must be within its bounds. The listener receives the holder's
	 * dialog, the position and the same checked state, so mOnCheckboxClickListener must be set.
	 */
	public void onItemClick(AdapterView adapterView, View view, int i, long l) {
		AlertParams alertController$AlertParams = params;
		boolean[] arr = alertController$AlertParams.mCheckedItems;
		AbsListView absListView = listView;
		
		if (arr != null) {
			arr[i] = absListView.isItemChecked(i);
		}
		alertController$AlertParams.mOnCheckboxClickListener.onClick(holder.dialog, i, absListView.isItemChecked(i));
	}
	
}
