/*
 * Binds a TextView to one of three targets, chosen by constructor: a WebView script, an
 * EventDispatcher or a LuaCallback. Each constructor stores the flags and the view's id and
 * registers a TextWatcherAdapter with this binding and a mode of 2, 1 or 0.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.TextView;

public final class TextBinding {
    public final TextView textView;
    public final int viewId;
    public WebView webView;
    public String scriptName;
    public final boolean notifyOnChange;
    public final boolean enabled;
    public final boolean autoFill;

    public final LuaCallback itemSource;
    public final EventDispatcher valueSource;

    /**
     * The parameter is inserted as-is: script "f" with param "'x'" loads javascript:f('x'), so
     * callers add any quotes themselves. It needs webView, which only the WebView constructor
     * sets.
     */
    public static void callScript(TextBinding binding, String script, String param) {
        binding.webView.loadUrl("javascript:" + script + "(" + param + ")");
    }

    public TextBinding(TextView textView, WebView webView, String script, boolean notifyOnChange, boolean enabled, boolean autoFill) {
        // The unused target fields are set to null, so in each binding exactly one of webView,
        // valueSource and itemSource is given by the caller.
        this.itemSource = null;
        this.valueSource = null;
        this.textView = textView;
        this.webView = webView;
        // The id is read once here; a later change to the view's id is not reflected.
        this.viewId = textView.getId();
        this.scriptName = script;
        this.notifyOnChange = notifyOnChange;
        this.enabled = enabled;
        this.autoFill = autoFill;
        // The watcher is registered last, after every field it could read has been set.
        textView.addTextChangedListener(new TextWatcherAdapter(this, 2));
    }

    public TextBinding(TextView textView, EventDispatcher valueSource, boolean notifyOnChange, boolean enabled, boolean autoFill) {
        this.itemSource = null;
        this.textView = textView;
        this.valueSource = valueSource;
        this.viewId = textView.getId();
        this.notifyOnChange = notifyOnChange;
        this.enabled = enabled;
        this.autoFill = autoFill;
        textView.addTextChangedListener(new TextWatcherAdapter(this, 1));
    }

    public TextBinding(TextView textView, LuaCallback callback, boolean notifyOnChange, boolean enabled, boolean autoFill) {
        this.valueSource = null;
        this.textView = textView;
        this.itemSource = callback;
        this.viewId = textView.getId();
        this.notifyOnChange = notifyOnChange;
        this.enabled = enabled;
        this.autoFill = autoFill;
        textView.addTextChangedListener(new TextWatcherAdapter(this, 0));
    }
}
