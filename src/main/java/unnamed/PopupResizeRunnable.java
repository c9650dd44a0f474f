/*
 * Reaches a ListPopupWindow's internal resize runnable, handler and window by name through
 * HiddenMembers. run executes the popup's own runnable directly, and cancel removes a pending post
 * of it from the popup's handler.
 */
package unnamed;

import android.os.Handler;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * The resize step of a ListPopupWindow (its internal mResizePopupRunnable), with the popup's own
 * handler and window: running it re-shows the list without the input method when it has more
 * items than fit.
 */
public final class PopupResizeRunnable implements Runnable {
    /**
     * Its internal members are looked up again on every call, so nothing is cached.
     */
    private final ListPopupWindow popup;

    public PopupResizeRunnable(ListPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        ((Runnable) HiddenMembers.get(popup, "mResizePopupRunnable")).run();
    }

    /** The handler the popup posts its resize step to. */
    public Handler handler() {
        return (Handler) HiddenMembers.get(popup, "mHandler");
    }

    /** The window that shows the popup's list. */
    public PopupWindow window() {
        return (PopupWindow) HiddenMembers.get(popup, "mPopup");
    }

    /** Removes a pending resize step that the popup itself posted. */
    public void cancel() {
        // Removes the popup's own runnable rather than this wrapper, because that is the object
        // the popup posts.
        handler().removeCallbacks((Runnable) HiddenMembers.get(popup, "mResizePopupRunnable"));
    }
}
