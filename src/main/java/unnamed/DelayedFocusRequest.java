/*
 * Defers focusing a view to a later run. The constructor checks the kind, so any other value fails
 * when the request is created rather than when it runs.
 */
package unnamed;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

/**
 * Posted to a view: gives it focus and then shows the soft keyboard for it. Kind 1 is the only
 * kind.
 */
public final class DelayedFocusRequest implements Runnable {
    public final View view;

    public DelayedFocusRequest(int kind, View view) {
        if (kind != 1) {
            throw new IllegalArgumentException("kind " + kind);
        }
        this.view = view;
    }

    @Override
    public void run() {
        ViewUtils.requestFocusAndShowKeyboard(view, false);
    }
}
