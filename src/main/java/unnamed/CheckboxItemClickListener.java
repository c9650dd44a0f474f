package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController$AlertParams;
import androidx.appcompat.app.AlertController$RecycleListView;

public final class CheckboxItemClickListener implements AdapterView.OnItemClickListener
{
	public final AlertController$AlertParams params;
	public final AlertController$RecycleListView listView;
	public final AlertDialogController holder;
	
	public CheckboxItemClickListener(AlertController$AlertParams alertController$AlertParams, AlertController$RecycleListView alertController$RecycleListView, AlertDialogController alertDialogController) {
		this.params = alertController$AlertParams;
		this.listView = alertController$RecycleListView;
		this.holder = alertDialogController;
	}
	
	/**
	 * Copies the list's checked state into mCheckedItems when that array exists, then reports the
	 * click with that state. i must be inside the array, and mOnCheckboxClickListener must be set.
	 */
	public void onItemClick(AdapterView adapterView, View view, int i, long l) {
		AlertController$AlertParams alertController$AlertParams = params;
		boolean[] arr = alertController$AlertParams.mCheckedItems;
		AbsListView absListView = listView;
		
		if (arr != null) {
			arr[i] = absListView.isItemChecked(i);
		}
		alertController$AlertParams.mOnCheckboxClickListener.onClick(holder.dialog, i, absListView.isItemChecked(i));
	}
	
}
