/*
 * Adapts a WebViewCompat visual-state callback to the platform WebView callback type.
 */
package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewCompat;

public final class VisualStateCallbackAdapter extends WebView.VisualStateCallback {
    public final WebViewCompat.VisualStateCallback mCallback;

    public VisualStateCallbackAdapter(final WebViewCompat.VisualStateCallback mCallback) {
        super();
        this.mCallback = mCallback;
    }

    @Override
    public final void onComplete(final long n) {
        // Passes the request id through unchanged to the wrapped callback.
        this.mCallback.onComplete(n);
    }
}
