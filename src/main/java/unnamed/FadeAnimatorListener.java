/*
 * Animator listener for a TabAnimator that swaps two text views. When the animation starts, the
 * incoming view is made visible at zero alpha. When it ends, the owner records the finished state,
 * the outgoing view is hidden, and the incoming view is settled fully shown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final TextView hideView;
    public final int mode;
    public final TabAnimator owner;
    public final TextView showView;
    public final int targetState;

    public FadeAnimatorListener(TabAnimator tabAnimator, int i, TextView textView, int i2, TextView textView2) {
        this.owner = tabAnimator;
        this.targetState = i;
        this.hideView = textView;
        this.mode = i2;
        this.showView = textView2;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        TextView textView = this.showView;
        if (textView != null) {
            textView.setVisibility(0);
            this.showView.setAlpha(0.0f);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The owner's state is committed only at the end, and dropping the running animator tells
        // the owner that nothing is in flight.
        this.owner.shownState = this.targetState;
        this.owner.runningAnimator = null;
        TextView textView = this.hideView;
        if (textView != null) {
            textView.setVisibility(4);
            // Mode 1 also clears the owner's message text once the view has been hidden.
            if (this.mode == 1 && (textView = this.owner.messageView) != null) {
                textView.setText((CharSequence) null);
            }
        }
        TextView textView2 = this.showView;
        if (textView2 != null) {
            // Resets translation and alpha so the shown view ends opaque at its resting place,
            // whatever the animation left behind.
            textView2.setTranslationY(0.0f);
            this.showView.setAlpha(1.0f);
        }
    }
}
