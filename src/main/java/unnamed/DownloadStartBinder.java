/*
 * Registers itself as the view's download listener in the constructor, so creating one is enough
 * to bind it. On each download it reads the block from the view's tag, builds a new Aid_YuCodeX on
 * the activity and fills in the event's variables before running or forwarding the block.
 */
package unnamed;

import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.valteza.app.Aid_YuCodeX;

/**
 * Runs a web view's "ondownloadstart" event block when a page starts a download. The block sees
 * st_vId and st_vW (the view), st_uRl (URL), st_uA (user agent), st_cD (content disposition),
 * st_mT (MIME type) and st_cL (content length). With a function name the event goes through
 * goUIEventset, otherwise the block runs directly.
 */
public final class DownloadStartBinder implements DownloadListener {
    public final WebView webView;
    public final Activity activity;
    public final String funcName;

    public DownloadStartBinder(WebView webView, Activity activity) {
        this(webView, activity, null);
    }

    public DownloadStartBinder(WebView webView, Activity activity, String funcName) {
        this.webView = webView;
        this.activity = activity;
        this.funcName = funcName;
        // The fields are assigned before registration, so a callback never sees them unset.
        webView.setDownloadListener(this);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Object tag = webView.getTag();
        // A null third tag element is not rejected here; String.valueOf turns it into the text
        // "null" before the search.
        if (!(tag instanceof Object[]) || ((Object[]) tag).length < 3) {
            return;
        }
        String code = UrlUtils.substringBetween(String.valueOf(((Object[]) tag)[2]),
                "<eventItme type=\"ondownloadstart\">", "</eventItme>");
        if (code == null) {
            return;
        }
        // The activity serves as both the context and the activity of the runner.
        Aid_YuCodeX runner = new Aid_YuCodeX(activity, activity);
        runner.dim("st_vId", webView.getId());
        runner.dim("st_vW", webView);
        runner.dim("st_uRl", url);
        runner.dim("st_uA", userAgent);
        runner.dim("st_cD", contentDisposition);
        runner.dim("st_mT", mimetype);
        runner.dim("st_cL", contentLength);
        if (funcName == null) {
            runner.YuGoX(code);
        } else {
            // The event name is put directly in front of the block text with no separator, and the
            // runner is passed along so the handler sees the variables set above.
            runner.goUIEventset(funcName, "ondownloadstart" + code, runner);
        }
    }
}
