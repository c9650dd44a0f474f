/*
 * Holds an inflater made from the given context and the list-choice state that the adapters read.
 * Only the inflater is fixed at construction; the other fields stay null until a caller sets them.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

/**
 * The choice-list settings of an alert dialog (the part of appcompat's AlertController.AlertParams
 * its list adapters read): checked items, the multi-choice listener and, for a cursor list, the
 * label and checked column names.
 */
public class AlertParams {
    public final LayoutInflater mInflater;
    public boolean[] mCheckedItems;
    public DialogInterface.OnMultiChoiceClickListener mOnCheckboxClickListener;
    public String mLabelColumn;
    public String mIsCheckedColumn;

    public AlertParams(Context context) {
        mInflater = LayoutInflater.from(context);
    }
}
