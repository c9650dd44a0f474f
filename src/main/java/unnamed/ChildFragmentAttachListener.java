/*
 * Relays each fragment-attach event from a FragmentManager to the wrapped fragment's
 * onAttachFragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

public final class ChildFragmentAttachListener implements FragmentOnAttachListener {
    public final Fragment fragment;

    public ChildFragmentAttachListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        // The parameter shadows the field, so this.fragment receives the call and the newly
        // attached fragment is passed; the manager is dropped.
        this.fragment.onAttachFragment(fragment);
    }
}
