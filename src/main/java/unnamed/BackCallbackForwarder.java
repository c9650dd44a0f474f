/*
 * Adapts the platform's OnBackAnimationCallback to a MaterialBackHandler and wraps each BackEvent
 * in a BackEventCompat. Start, progress and cancel are forwarded only while the owner's callback
 * field is non-null, while invoke is always forwarded.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

import com.google.android.material.motion.MaterialBackHandler;

/**
 * Forwards platform back animation callbacks to a {@link MaterialBackHandler}.
 */
public final class BackCallbackForwarder implements OnBackAnimationCallback {


    public final MaterialBackHandler backHandler;
    /**
     * Read on each start, progress and cancel event, and a null callback field suppresses those
     * three.
     */
    public final PredictiveBackDelegate owner;


    public BackCallbackForwarder(PredictiveBackDelegate owner, MaterialBackHandler backHandler) {
        this.owner = owner;
        this.backHandler = backHandler;
    }

    @Override
    public void onBackCancelled() {
        if (this.owner.callback != null) this.backHandler.cancelBackProgress();
    }

    @Override
    public void onBackInvoked() {
        // Unlike the other three events this one has no owner check, so the handler learns of a
        // completed back gesture whatever owner.callback holds.
        this.backHandler.handleBackInvoked();
    }

    @Override
    public void onBackProgressed(BackEvent backEvent) {
        if (this.owner.callback != null) {
            BackEventCompat event = new BackEventCompat(backEvent);
            this.backHandler.updateBackProgress(event);
        }

    }

    @Override
    public void onBackStarted(BackEvent backEvent) {
        if (this.owner.callback != null) {
            BackEventCompat event = new BackEventCompat(backEvent);
            this.backHandler.startBackProgress(event);
        }
    }
}
