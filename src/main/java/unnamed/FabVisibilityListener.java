/*
 * Follows a show or hide animation on a floating action button object. On start it makes the image
 * button visible and records the running animator. A cancel sets a flag. On end it clears the
 * animator fields and, unless the run was cancelled, sets the final visibility and calls the hide
 * callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.internal.VisibilityAwareImageButton;

public final class FabVisibilityListener extends AnimatorListenerAdapter {
    public final com.google.android.material.floatingactionbutton.g button;
    public final boolean show;
    public final HideCallback callback;
    /**
     * Cleared again on each start, so a cancelled run does not block the end handling of a later
     * run.
     */
    public boolean cancelled;

    public FabVisibilityListener(com.google.android.material.floatingactionbutton.g button, boolean show,
            com.google.android.material.floatingactionbutton.e callback) {
        super();
        this.button = button;
        this.show = show;
        this.callback = callback;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        com.google.android.material.floatingactionbutton.g button = this.button;
        button.r = 0;
        button.m = null;
        if (!cancelled) {
            VisibilityAwareImageButton vis = button.v;
            boolean target = this.show;
            // A true show flag gives View.GONE (8) and a false one View.INVISIBLE (4); the flag is
            // passed on as the second argument.
            vis.internalSetVisibility(target ? 8 : 4, target);
            HideCallback cb = this.callback;
            if (cb != null) {
                // The callback is stored as a HideCallback but always arrives as type e, which
                // this cast relies on.
                com.google.android.material.floatingactionbutton.e cb2 = (com.google.android.material.floatingactionbutton.e) cb;
                cb2.a.onHidden(cb2.b);
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        com.google.android.material.floatingactionbutton.g button = this.button;
        // The button becomes View.VISIBLE (0) before the animation runs, so it can be seen while
        // animating.
        button.v.internalSetVisibility(0, this.show);
        button.r = 1;
        button.m = animation;
        cancelled = false;
    }
}
