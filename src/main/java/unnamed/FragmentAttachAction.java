/*
 * Calls performAttach on the fragment's a0 field, then enables SavedStateHandle support for that
 * fragment, in that order.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandleSupport;

public final class FragmentAttachAction extends FragmentAction {

  public final Fragment fragment;

  public FragmentAttachAction(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void attachSavedState() {
    Fragment fragment = this.fragment;
    fragment.a0.performAttach();
    SavedStateHandleSupport.enableSavedStateHandles(fragment);
  }
}
