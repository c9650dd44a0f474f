/*
 * Binds cursor rows to multiple-choice list items. Each row's label column fills the item's text
 * view, and its checked column sets the list's checked state for that position. Both column
 * indices are resolved once in the constructor from the column names in the params object. newView
 * inflates the multi-choice layout, and bindView then fills it.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;


public final class CheckedCursorAdapter extends CursorAdapter {
    public final int checkedColumn;
    public final AlertDialogController itemRes;
    public final RecycleListView listView;
    public final int labelColumn;
    public final AlertParams params;

    /**
     * Both lookups use getColumnIndexOrThrow, so a cursor lacking either named column fails here
     * rather than later, during binding.
     */
    public CheckedCursorAdapter(AlertParams alertController$AlertParams, Context context, Cursor cursor, RecycleListView alertController$RecycleListView, AlertDialogController alertDialogController) {
        super(context, cursor, false);
        this.params = alertController$AlertParams;
        this.listView = alertController$RecycleListView;
        this.itemRes = alertDialogController;
        Cursor currentCursor = getCursor();
        this.labelColumn = currentCursor.getColumnIndexOrThrow(alertController$AlertParams.mLabelColumn);
        this.checkedColumn = currentCursor.getColumnIndexOrThrow(alertController$AlertParams.mIsCheckedColumn);
    }

    @Override // android.widget.CursorAdapter
    public final void bindView(View view, Context context, Cursor cursor) {
        ((CheckedTextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(this.labelColumn));
        int position = cursor.getPosition();
        boolean checked = true;
        // Only a stored value of exactly 1 counts as checked; 0, 2 or -1 all leave the item
        // unchecked.
        if (cursor.getInt(this.checkedColumn) != 1) {
            checked = false;
        }
        this.listView.setItemChecked(position, checked);
    }

    @Override // android.widget.CursorAdapter
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return this.params.mInflater.inflate(this.itemRes.multiChoiceLayoutId, viewGroup, false);
    }
}
