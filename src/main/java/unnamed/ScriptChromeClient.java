/*
 * Bridges web view chrome events to the script runtime. Progress changes build a fresh Aid_YuCodeX
 * runner holding the view and the progress as variables and pass it to the owner's event set.
 * JavaScript dialogs go to WebChromeDelegate, and full-screen views go to ChromeClientState. File
 * picking parks the page's callback in a static slot on WebChromeDelegate until the activity
 * result arrives under request code 1101.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.x5.WebView;

/**
 * The chrome client of a web view in an interface with an event set. The onprogresschanged
 * block (st_vId, st_vW, st_nS the progress) goes to the owner's goUIEventset; dialogs and the
 * full-screen view go through the state; the file chooser returns to the activity under request
 * code 1101, and a database gets twice the size it asks for.
 */
public final class ScriptChromeClient extends WebChromeClient {
    public final ChromeClientState state;
    public final Context context;
    public final Activity activity;
    public final Aid_YuCodeX owner;
    public final String eventSet;
    public final WebView webView;

    public ScriptChromeClient(ChromeClientState state, Context context, Activity activity, Aid_YuCodeX owner, String eventSet, WebView webView) {
        this.state = state;
        this.context = context;
        this.activity = activity;
        this.owner = owner;
        this.eventSet = eventSet;
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        // A null body means the view declares no handler for this event, so no runner is built.
        String body = DefaultWebViewClient.eventBody(view, "onprogresschanged");
        if (body != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(context, activity);
            runner.dim("st_vId", view.getId());
            runner.dim("st_vW", view);
            runner.dim("st_nS", newProgress);
            // The event type is prefixed to the body, the same way ScriptWebViewClient prefixes
            // its events.
            owner.goUIEventset(eventSet, "onprogresschanged" + body, runner);
        }
    }

    @Override
    public boolean onJsAlert(android.webkit.WebView view, String url, String message, JsResult result) {
        WebChromeDelegate.showAlert(state, view, message, result);
        // Returning true tells the web view the dialog is handled here, so the delegate must
        // confirm or cancel the JsResult or the page stays blocked.
        return true;
    }

    @Override
    public boolean onJsConfirm(android.webkit.WebView view, String url, String message, JsResult result) {
        WebChromeDelegate.showConfirm(state, view, message, result);
        return true;
    }

    @Override
    public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        WebChromeDelegate.showPrompt(state, view, message, defaultValue, result);
        return true;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        state.showCustomView(activity, view, callback);
    }

    @Override
    public void onHideCustomView() {
        state.hideCustomView(activity);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
                                        long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Grants double the estimate; for example, a database estimated at 5 MB gets a 10 MB
        // quota.
        quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
    }

    @Override
    public boolean onShowFileChooser(android.webkit.WebView view, ValueCallback<android.net.Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Only one chooser can be pending; a second request while one waits returns true without
        // storing its callback.
        if (WebChromeDelegate.filePathCallback != null) {
            return true;
        }
        // Stored statically so the activity's result handler can deliver the picked Uris and clear
        // the slot.
        WebChromeDelegate.filePathCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // The activity must match request code 1101 to route the result back to the stored
        // callback.
        activity.startActivityForResult(Intent.createChooser(intent, "文件选择"), 1101);
        return true;
    }
}
