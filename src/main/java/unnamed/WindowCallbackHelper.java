/*
 * Static wrappers that forward search and action-mode requests to a Window.Callback, kept out of
 * line by @DoNotInline.
 */
package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

import androidx.annotation.DoNotInline;

public abstract class WindowCallbackHelper {

  /**
   * Returns the callback's own result, which tells whether the search request was handled.
   */
  @DoNotInline
  public static boolean dispatchSearchRequested(
      final Window.Callback window, final SearchEvent searchEvent) {
    return window.onSearchRequested(searchEvent);
  }

  @DoNotInline
  public static ActionMode startWindowActionMode(
      final Window.Callback window,
      final ActionMode.Callback callback,
      final int type) {
    // The type argument picks the action mode kind; the callback may return null.
    return window.onWindowStartingActionMode(callback, type);
  }
}
