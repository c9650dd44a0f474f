/*
 * Lets fragment code look up views inside the fragment's root view, and reports whether that root
 * view exists yet.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainer;

public final class FragmentViewFinder extends FragmentContainer {
    public final Fragment fragment;

    public FragmentViewFinder(Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Asking for an id before the fragment has a view goes to
     * PaddingInsetsListener.throwIllegalState, with a message naming the fragment, instead of
     * searching.
     */
    @Override
    public final View onFindViewById(int id) {
        Fragment fragment = this.fragment;
        View view = fragment.getView();
        if (view != null) {
            return view.findViewById(id);
        } else {
            PaddingInsetsListener.throwIllegalState(PredicateUtils.concatWithFragment("Fragment ", fragment, " does not have a view"));
            return null;
        }
    }

    @Override
    public final boolean onHasView() {
        return this.fragment.getView() != null;
    }
}
