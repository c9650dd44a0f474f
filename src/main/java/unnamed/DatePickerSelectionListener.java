/*
 * Reacts to date-selection changes in one of two ways, chosen by kind. Kind 0 refreshes a
 * MaterialDatePicker's header text and content description, and enables its W0 view according to
 * whether the selection is complete. Any other kind fans each event out to every listener in a
 * MaterialTextInputPicker's g0 collection.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialTextInputPicker;
import com.google.android.material.datepicker.OnSelectionChangedListener;

import java.util.Iterator;

public final class DatePickerSelectionListener extends OnSelectionChangedListener {
    public final int kind;
    public final Fragment fragment;

    public DatePickerSelectionListener(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onIncompleteSelectionChanged() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        // For kind 0, an incomplete selection always disables W0; onSelectionChanged re-enables it
        // only when isSelectionComplete returns true.
        switch (i) {
            case 0:
                ((MaterialDatePicker) fragment).W0.setEnabled(false);
                break;
            default:
                // The fragment is cast by kind alone, so pairing a kind with the wrong fragment
                // type throws ClassCastException here.
                Iterator it = ((MaterialTextInputPicker) fragment).g0.iterator();
                while (it.hasNext()) {
                    ((OnSelectionChangedListener) it.next()).onIncompleteSelectionChanged();
                }
                break;
        }
    }

    @Override
    public final void onSelectionChanged(Object obj) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                MaterialDatePicker materialDatePicker = (MaterialDatePicker) fragment;
                String headerText = materialDatePicker.getHeaderText();
                // The content description and the header text come from the same current
                // selection, so both stay in step on every change.
                materialDatePicker.T0.setContentDescription(materialDatePicker.m().getSelectionContentDescription(materialDatePicker.requireContext()));
                materialDatePicker.T0.setText(headerText);
                materialDatePicker.W0.setEnabled(materialDatePicker.m().isSelectionComplete());
                break;
            default:
                Iterator it = ((MaterialTextInputPicker) fragment).g0.iterator();
                while (it.hasNext()) {
                    ((OnSelectionChangedListener) it.next()).onSelectionChanged(obj);
                }
                break;
        }
    }
}
