/*
 * Starts and stops an animation through one of two call paths, chosen by a type code fixed at
 * construction, to implement CallbackBase's start and stop hooks.
 */
package unnamed;

import android.graphics.drawable.Animatable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class AnimatableWrapper extends CallbackBase {
    public final int type;
    public final Animatable safeStart;

    public AnimatableWrapper(final Animatable safeStart, final int type) {
        this.type = type;
        this.safeStart = safeStart;
    }

    @Override
    public final void startAnimation() {
        // Type 0 calls the Animatable interface directly. Every other type first casts to
        // AnimatedVectorDrawableCompat, so the object passed in must be one, or start throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                this.safeStart.start();
                break;
            default:
                ((AnimatedVectorDrawableCompat)this.safeStart).start();
                break;
        }
    }

    @Override
    public final void stopAnimation() {
        switch (this.type) {
            case 0:
                this.safeStart.stop();
                break;
            default:
                ((AnimatedVectorDrawableCompat)this.safeStart).stop();
                break;
        }
    }
}
