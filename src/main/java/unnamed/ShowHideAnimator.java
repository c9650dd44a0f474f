/*
 * Holds an exposed dropdown's text field and end icon and flips the dropdown open or closed on
 * each toggle, unless a recent activation marked the toggle to be swallowed.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * The dropdown of an exposed dropdown menu and its end icon (as material's
 * DropdownMenuEndIconDelegate keeps them); toggle opens and closes the dropdown. popupDirty marks
 * a dropdown that was just activated: a toggle within 300 ms of popupActivatedAt only clears the
 * mark, so the touch that dismissed the popup does not reopen it.
 */
public final class ShowHideAnimator {
    public final AutoCompleteTextView textView;
    public final View accessibilityView;
    /**
     * Long.MAX_VALUE makes the first elapsed value negative, so a fresh instance never skips a
     * toggle.
     */
    public long popupActivatedAt = Long.MAX_VALUE;
    public boolean popupDirty;
    public boolean shown;

    public ShowHideAnimator(AutoCompleteTextView textView, View endIcon) {
        this.textView = textView;
        this.accessibilityView = endIcon;
    }

    public void toggle() {
        long elapsed = SystemClock.uptimeMillis() - popupActivatedAt;
        // Example: activated at 1000 ms, a toggle at 1200 ms (elapsed 200) keeps the mark and is
        // swallowed; at 1400 ms (elapsed 400) the mark is cleared and the toggle acts.
        if (elapsed < 0L || elapsed > 300L) {
            popupDirty = false;
        }
        if (popupDirty) {
            popupDirty = false;
            return;
        }
        // shown flips before acting, so each effective toggle alternates between showing and
        // dismissing.
        shown = !shown;
        if (shown) {
            textView.requestFocus();
            textView.showDropDown();
        } else {
            textView.dismissDropDown();
        }
    }
}
