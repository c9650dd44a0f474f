/*
 * Animator listener whose type code picks which BottomAppBar fields it touches when an animation
 * starts or ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimatorListener(final BottomAppBar bottomAppBar, final int type) {
        this.type = type;
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        // On end, type 1 sets h to null, and type 2 sets v to false and i to null. Type 0 and
        // types above 2 only run the default handling.
        switch (this.type) {
            default:
                super.onAnimationEnd(animator);
                break;
            case 1: {
                int i = BottomAppBar.D;
                this.bottomAppBar.h = null;
                break;
            }
            case 2: {
                int i = BottomAppBar.D;
                this.bottomAppBar.v = false;
                this.bottomAppBar.i = null;
                break;
            }
        }
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        // On start, types 1 and 2 only read BottomAppBar.D. Type 0 calls v(j, w), but only while
        // the field v is false.
        switch (this.type) {
            // Types above 2 forward the start to the bar's B listener. Then, if p() returns a
            // FloatingActionButton, they set its X translation to s(j); any other view, or null,
            // is left alone.
            default:
                this.bottomAppBar.B.onAnimationStart(animator);
                final View fabView = this.bottomAppBar.p();
                FloatingActionButton button;
                if (fabView instanceof FloatingActionButton) {
                    button = (FloatingActionButton)fabView;
                }
                else {
                    button = null;
                }
                if (button != null) {
                    button.setTranslationX(this.bottomAppBar.s(this.bottomAppBar.j));
                    break;
                }
                break;
            case 1: {
                int i = BottomAppBar.D;
                break;
            }
            case 2: {
                int i = BottomAppBar.D;
                break;
            }
            case 0:
                if (!this.bottomAppBar.v) {
                    this.bottomAppBar.v(this.bottomAppBar.j, this.bottomAppBar.w);
                    break;
                }
                break;
        }
    }
}
