/*
 * Shows a web page's JavaScript alert, confirm and prompt as AlertDialogs, and puts the page's
 * full-screen view over the activity's window. The static dialog methods keep no state: each
 * builds one dialog whose buttons and cancel listener report back to the page through the
 * JsResult. showCustomView and hideCustomView share the three instance fields, so they must run on
 * the same instance and in that order. show stores the view, the callback and the previous system
 * UI flags, and hide undoes all three.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * What a web view's chrome client hands on: the page's alert, confirm and prompt dialogs, and
 * the full-screen custom view (a video) it shows over the activity.
 */
public class WebChromeDelegate {
    /**
     * The file chooser callback waiting for the activity's result (request code 1101); the
     * activity clears it once it has passed the result on.
     */
    public static ValueCallback filePathCallback;

    /**
     * Non-null exactly while a view is attached to the decor; this is what makes showCustomView
     * refuse and hideCustomView act.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * The decor's flags from before full screen, which hideCustomView writes back.
     */
    private int systemUiVisibility;

    /** An alert: OK confirms; dismissing it without OK cancels. */
    public static void showAlert(WebChromeDelegate delegate, WebView view, String message, JsResult result) {
        new AlertDialog.Builder(view.getContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                .setOnCancelListener(dialog -> result.cancel())
                .show();
    }

    /** A confirm: OK confirms, Cancel or dismissing cancels. */
    public static void showConfirm(WebChromeDelegate delegate, WebView view, String message, JsResult result) {
        new AlertDialog.Builder(view.getContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> result.cancel())
                .setOnCancelListener(dialog -> result.cancel())
                .show();
    }

    /** A prompt with the default text in a field: OK confirms with the field's text. */
    public static void showPrompt(WebChromeDelegate delegate, WebView view, String message, String defaultValue, JsPromptResult result) {
        // Created outside the builder chain so that the OK listener can read the typed text at the
        // moment OK is pressed.
        EditText input = new EditText(view.getContext());
        input.setText(defaultValue);
        new AlertDialog.Builder(view.getContext())
                .setMessage(message)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> result.cancel())
                .setOnCancelListener(dialog -> result.cancel())
                .show();
    }

    /**
     * Shows the page's custom view full screen over the activity. While one is shown, another is
     * refused at once.
     */
    public void showCustomView(Activity activity, View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            // The refused view's callback is still told it is hidden, so the page does not wait on
            // a view that was never shown.
            callback.onCustomViewHidden();
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        customView = view;
        customViewCallback = callback;
        // Read before the flags change below; reading it afterwards would store the full-screen
        // flags, and hide could not bring the bars back.
        systemUiVisibility = decor.getSystemUiVisibility();
        // Because it is added last to the decor, the view draws above the content and fills the
        // window.
        decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Removes the custom view, restores the system bars and tells the page. */
    public void hideCustomView(Activity activity) {
        if (customView == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.removeView(customView);
        decor.setSystemUiVisibility(systemUiVisibility);
        // The fields are cleared before the callback runs, so if the page reacts by showing a view
        // again, that new show is accepted.
        WebChromeClient.CustomViewCallback callback = customViewCallback;
        customView = null;
        customViewCallback = null;
        callback.onCustomViewHidden();
    }
}
