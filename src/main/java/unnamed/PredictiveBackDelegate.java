package unnamed;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

/** Creates back callbacks that forward to a {@link MaterialBackHandler}. */
public final class PredictiveBackDelegate extends BackCallbackHelper {

    @Override
    public final OnBackInvokedCallback createCallback(MaterialBackHandler materialBackHandler) {
        // Each call returns a new callback bound to this delegate and the given handler.
        return new BackCallbackForwarder(this, materialBackHandler);
    }
}
