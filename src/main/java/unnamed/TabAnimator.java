/*
 * Plain holder for a text input layout's caption state; callers set and read the public fields
 * directly, and the class itself adds no behaviour beyond keeping the layout.
 */
package unnamed;

import android.animation.Animator;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The caption state of a text input layout (as material's IndicatorViewController keeps it): the
 * caption now shown, the animator switching captions, the message view and the layout itself.
 */
public final class TabAnimator {
    public final TextInputLayout inputLayout;
    public int shownState;
    public Animator runningAnimator;
    public TextView messageView;

    public TabAnimator(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }
}
