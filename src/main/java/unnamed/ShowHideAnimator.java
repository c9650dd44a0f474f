package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

/**
 * Opens and closes the dropdown of an exposed dropdown menu (as material's
 * ExposedDropdownMenuEndIconDelegate does). popupDirty marks a dropdown that was just activated:
 * a toggle within 300 ms of popupActivatedAt only clears the mark, so the touch that dismissed
 * the popup does not reopen it.
 */
public final class ShowHideAnimator {
    public final AutoCompleteTextView textView;
    public long popupActivatedAt = Long.MAX_VALUE;
    public boolean popupDirty;
    public boolean shown;

    public ShowHideAnimator(AutoCompleteTextView textView) {
        this.textView = textView;
    }

    public void toggle() {
        long elapsed = SystemClock.uptimeMillis() - popupActivatedAt;
        if (elapsed < 0L || elapsed > 300L) {
            popupDirty = false;
        }
        if (popupDirty) {
            popupDirty = false;
            return;
        }
        shown = !shown;
        if (shown) {
            textView.requestFocus();
            textView.showDropDown();
        } else {
            textView.dismissDropDown();
        }
    }
}
