/*
 * FragmentContainer for a DialogFragment. View lookups go first to the supplied FragmentViewFinder
 * and fall back to the fragment's dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentContainer;

public final class FragmentHostContainer extends FragmentContainer {
   public final DialogFragment dialogFragment;
   public final FragmentViewFinder viewLookup;

    public FragmentHostContainer(DialogFragment fragment, FragmentViewFinder viewFinder) {
        this.dialogFragment = fragment;
        this.viewLookup = viewFinder;
    }

    @Override
    public View onFindViewById(int i) {
        FragmentViewFinder viewFinder = this.viewLookup;
        // The finder wins whenever it reports a view.
        if (viewFinder.onHasView()) {
            return viewFinder.onFindViewById(i);
        }
        // Without a finder view, the lookup searches the dialog. If there is no dialog either, the
        // result is null.
        Dialog dialog = this.dialogFragment.mDialog;
        if (dialog != null) {
            return dialog.findViewById(i);
        }
        return null;
    }

    @Override
    public boolean onHasView() {
        FragmentViewFinder viewFinder = this.viewLookup;
        // Reports a view if the finder has one or if the dialog fragment's v0 flag is set.
        return viewFinder.onHasView() || this.dialogFragment.v0;
    }
}
