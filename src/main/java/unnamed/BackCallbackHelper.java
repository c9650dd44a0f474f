package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

import com.google.android.material.motion.MaterialBackHandler;

import java.util.Objects;

/**
 * Keeps at most one predictive back callback registered at a time.
 */
public class BackCallbackHelper {
    public OnBackInvokedCallback callback;

    /**
     * Creates a new {@link OnBackInvokedCallback} from a {@link MaterialBackHandler}.
     */
    public OnBackInvokedCallback createCallback(MaterialBackHandler handler) {
        Objects.requireNonNull(handler);
        return new BackCallbackAdapter(handler, 1);
    }

    /**
     * Registers the given handler as a predictive back callback from the given {@link View}.
     *
     * @param handler A handler which handles predictive back progress events.
     * @param view The view that the back callback is registered on. This can be used to get the
     *     {@link OnBackInvokedDispatcher} to provide the {@link OnBackInvokedCallback} to.
     * @param cancelable True to register with overlay priority, else default priority.
     */
    @DoNotInline
    public void registerCallback(
            @NonNull MaterialBackHandler handler, @NonNull View view, boolean cancelable) {
        // A second registration while one is active is ignored; unregister first to switch
        // handlers or priority.
        if (callback != null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher != null) {
            int priority =
                    cancelable ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT;
            callback = createCallback(handler);
            dispatcher.registerOnBackInvokedCallback(priority, callback);
        }
    }

    /**
     * Removes the registered callback from the view's dispatcher.
     *
     * @param view The view on which predictive back is being handled.
     */
    @DoNotInline
    public void unregisterCallback(@NonNull View view) {
        if (callback == null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        // With no dispatcher, the callback stays stored, so later register calls are still
        // ignored.
        if (dispatcher != null) {
            dispatcher.unregisterOnBackInvokedCallback(callback);
            callback = null;
        }
    }
}
