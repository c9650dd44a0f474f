/*
 * Turns web view callbacks into script runs. Each override first does the platform's own handling,
 * then looks for its event block in the view's tag. If it finds one, it builds a fresh
 * Aid_YuCodeX, stores the event's variables in it and runs the block. Nothing is shared between
 * events, since every callback makes its own runner.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valteza.app.Aid_YuCodeX;

/**
 * The web view client of an interface's web view. It runs the view's eventItme blocks (from
 * element 2 of its Object[] tag) in a new interpreter holding the event's variables: st_vId and
 * st_vW (the view) always, st_url the page, st_bP its icon (onpagestarted), st_dN and st_eE the
 * error's description and code (onreceivederror). Without a shouldoverrideurlloading block, web
 * addresses (http, https, file ...) load in the view and any other scheme opens its app. Every
 * kind behaves the same.
 */
public class DefaultWebViewClient extends WebViewClient {
    public final Context context;
    public final Activity activity;
    public final int kind;

    public DefaultWebViewClient(Context context, Activity activity, int kind) {
        this.context = context;
        this.activity = activity;
        this.kind = kind;
    }

    /** The body of the view's eventItme of this type, or null. */
    static String eventBody(WebView view, String type) {
        // The tag must be an Object[] of at least three elements with a non-null third one; any
        // other tag means the view has no event blocks, and every callback keeps its default
        // behaviour.
        Object tag = view.getTag();
        if (!(tag instanceof Object[]) || ((Object[]) tag).length < 3 || ((Object[]) tag)[2] == null) {
            return null;
        }
        // The opening marker is built from the type: onpagefinished gives <eventItme
        // type="onpagefinished">, and the body is the text between it and </eventItme> in the
        // tag's third element.
        return UrlUtils.between(((Object[]) tag)[2].toString(), "<eventItme type=\"" + type + "\">", "</eventItme>");
    }

    /**
     * Every event gets its own runner on this client's context and activity, preloaded with the
     * three variables all events share; callers add event-specific ones before running.
     */
    Aid_YuCodeX newRunner(WebView view, String url) {
        Aid_YuCodeX runner = new Aid_YuCodeX(context, activity);
        runner.dim("st_vId", view.getId());
        runner.dim("st_vW", view);
        runner.dim("st_url", url);
        return runner;
    }

    /** Runs an event body with the runner that holds its variables. */
    void run(String type, String body, Aid_YuCodeX runner) {
        runner.YuGoX(body);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The superclass call comes first, so the platform's handling is the same whether or not a
        // block exists.
        super.onPageStarted(view, url, favicon);
        String body = eventBody(view, "onpagestarted");
        if (body != null) {
            Aid_YuCodeX runner = newRunner(view, url);
            runner.dim("st_bP", favicon);
            run("onpagestarted", body, runner);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String body = eventBody(view, "onpagefinished");
        if (body != null) {
            run("onpagefinished", body, newRunner(view, url));
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        String body = eventBody(view, "onreceivederror");
        if (body != null) {
            // For error events st_url holds the failing URL.
            Aid_YuCodeX runner = newRunner(view, failingUrl);
            runner.dim("st_dN", description);
            runner.dim("st_eE", errorCode);
            run("onreceivederror", body, runner);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A block for this event takes over navigation completely: returning true tells the
        // WebView not to load the URL itself, so the block has to load it if the page should be
        // shown.
        String body = eventBody(view, "shouldoverrideurlloading");
        if (body != null) {
            run("shouldoverrideurlloading", body, newRunner(view, url));
            return true;
        }
        // A URL with no scheme, or with one the WebView handles itself, returns false and loads in
        // the view; a mailto or tel URL falls through to an ACTION_VIEW intent.
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")
                || scheme.equalsIgnoreCase("file") || scheme.equalsIgnoreCase("about")
                || scheme.equalsIgnoreCase("data") || scheme.equalsIgnoreCase("javascript")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The activity is preferred; a non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start
        // an activity, so the flag is added only in that case.
        Context starter = activity != null ? activity : context;
        if (!(starter instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // When no app handles the scheme the error is only logged, and true is still returned, so
        // the view does not try to load the URL either.
        try {
            starter.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
