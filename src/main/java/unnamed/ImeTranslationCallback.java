/*
 * Keeps a view at its old screen position when the keyboard (IME) animates, then eases it into its
 * new place. onPrepare records the view's screen Y before the layout change. onStart measures Y
 * after the change and translates the view back by the difference. onProgress shrinks that
 * translation to zero as the IME animation advances, and onEnd clears it. The callbacks depend on
 * this order because startY and animatedOffset carry values from one to the next.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

import java.util.List;

public final class ImeTranslationCallback extends WindowInsetsAnimationCompat.Callback {
    public final View view;

    public ImeTranslationCallback(View view) {
        // Dispatch mode 0 is DISPATCH_MODE_STOP, so the animation is not passed on to this view's
        // descendants.
        super(0);
        this.view = view;
        this.locationBuffer = new int[2];
    }

    public final int[] locationBuffer;

    public int startY;

    public int animatedOffset;

    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        view.setTranslationY(0.0f);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimationCompat animation) {
        View view = this.view;
        int[] loc = this.locationBuffer;
        view.getLocationOnScreen(loc);
        this.startY = loc[1];
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations) {
        for (Object animObj : runningAnimations) {
            WindowInsetsAnimationCompat animation = (WindowInsetsAnimationCompat) animObj;
            if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                // Interpolates from the full offset toward 0; only the first running animation
                // carrying the IME type bit is used.
                float progressedOffset = AnimationUtils.lerp(this.animatedOffset, 0, animation.getInterpolatedFraction());
                this.view.setTranslationY(progressedOffset);
                break;
            }
        }
        return insets;
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        View view = this.view;
        int[] loc = this.locationBuffer;
        view.getLocationOnScreen(loc);
        int endY = loc[1];
        int startY = this.startY;
        // For example, a Y of 1500 before and 900 after gives a delta of 600, which pushes the
        // view back down 600 px so it does not appear to move at first.
        int delta = startY - endY;
        this.animatedOffset = delta;
        this.view.setTranslationY((float) delta);
        return bounds;
    }

}
