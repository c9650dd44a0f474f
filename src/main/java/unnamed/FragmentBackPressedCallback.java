/*
 * Handles a back press for a FragmentManager, popping its back stack or passing the press to its g
 * field.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

public final class FragmentBackPressedCallback extends OnBackPressedCallback {
  /**
   * Created disabled, so it handles nothing until setEnabled(true).
   */
  public FragmentBackPressedCallback(FragmentManager fragmentManager) {
    // Start disabled
    super(false);
    this.fragmentManager = fragmentManager;
  }

  public final FragmentManager fragmentManager;

  @Override
  public final void handleOnBackPressed() {
    fragmentManager.w(true);
    // Pops only when the callback in h is enabled.
    if (fragmentManager.h.isEnabled()) {
      fragmentManager.popBackStackImmediate();
    } else {
      fragmentManager.g.onBackPressed();
    }
  }
}
