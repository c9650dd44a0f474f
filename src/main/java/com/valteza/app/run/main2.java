package com.valteza.app.run;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.valteza.app.Aid_jsCode;

import java.util.HashMap;
import java.util.regex.Pattern;

import top.lsjt.xy.R;
import unnamed.BridgeUtils;

/**
 * The screen that runs an .ijs interface: a JavaScript script run in a hidden web page after the
 * asset import.mjs, with this screen's Aid_jsCode as the JavaScript interface "I", as the
 * interpreter's call(..., "mjs", ...) runs JavaScript. The script builds its views into
 * ui_run_mian_mian; the screen's events call the script's functions of the same names as the .iyu
 * interface events (loading, start, resume, pause, stop, restart, destroy, downkey, upkey,
 * onactivityresult, onrequestpermissionsresult), when the script defines them. Objects a script
 * cannot hold (views, intents) are handed to it as "^..." keys into objects.
 */
public class main2 extends iActivity {
    /** Objects handed to scripts, by the "^..." key set gave them. */
    public static final HashMap<String, Object> objects = new HashMap<>();

    /** The task id of this screen's Aid_jsCode; view keys are "^view" + TaskId + "st_vW" + id. */
    public String TaskId;
    /** Whether the script handles each of these view events at all; the listeners skip the rest. */
    public boolean onScrollStateEnabled;
    public boolean onScrollEnabled;
    public boolean hasProgressChanged;
    public boolean hasStartTrackingTouch;
    public boolean hasStopTrackingTouch;
    public boolean hasItemSelectedEvent;
    public boolean hasNothingSelectedEvent;

    private WebView webView;
    private String script = "";
    /** Whether the page has finished loading: the script's functions exist from then on. */
    private boolean loaded;

    /** Keeps value for the scripts under key and gives the key back. */
    public static String set(String key, Object value) {
        synchronized (objects) {
            objects.put(key, value);
        }
        return key;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fileName = interfaceName("main.ijs");
        setContentView(R.layout.ui_run_mian);
        String text = readInterface(fileName);
        if (text != null) {
            script = text;
        }
        onScrollStateEnabled = mentions("onscrollstatechanged");
        onScrollEnabled = mentions("onscroll");
        hasProgressChanged = mentions("onprogresschanged2");
        hasStartTrackingTouch = mentions("onstarttrackingtouch");
        hasStopTrackingTouch = mentions("onstoptrackingtouch");
        hasItemSelectedEvent = mentions("onitemselected");
        hasNothingSelectedEvent = mentions("onnothingselected");

        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        Aid_jsCode jsCode = new Aid_jsCode(this, this, webView, 0);
        TaskId = String.valueOf(jsCode.TaskId);
        webView.addJavascriptInterface(jsCode, "I");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!loaded) {
                    loaded = true;
                    callEvent("loading", "");
                    // the screen started and resumed before the page had loaded
                    callEvent("start", "");
                    callEvent("resume", "");
                }
            }
        });
        // The page itself is not shown; it only runs the script.
        webView.setVisibility(View.GONE);
        ((ViewGroup) findViewById(R.id.ui_run_mian_view)).addView(webView, new ViewGroup.LayoutParams(0, 0));
        BridgeUtils.loadHtmlWithScript(this, webView, script);
    }

    /** Calls the script function name with args, the text of its argument list. */
    public void callMethod(String name, String args) {
        final String call = name + "(" + args + ");";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.evaluateJavascript(call, null);
                }
            }
        });
    }

    /** Whether the script names the event, other than as part of a longer word. */
    private boolean mentions(String event) {
        return Pattern.compile("(?<![A-Za-z])" + event + "(?![A-Za-z])").matcher(script).find();
    }

    /** Whether the script defines the function name. */
    private boolean defines(String name) {
        return Pattern.compile("function\\s+" + name + "\\s*\\(|\\b" + name + "\\s*=\\s*function").matcher(script).find();
    }

    /** Calls the script function of an interface event when the script defines it. */
    private void callEvent(String name, String args) {
        if (defines(name)) {
            callMethod(name, args);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The context menu's items run onCreateContextMenu<view id>x<item id>, as its default
        // block runs onCreateContextMenu<view id>x0.
        callMethod("onCreateContextMenu" + item.getGroupId() + "x" + item.getItemId(), "");
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The script runs later on its own, so it cannot consume the key.
        callEvent("downkey", keyCode + ", " + event.getAction() + ", " + event.getRepeatCount());
        if (keyCode == KeyEvent.KEYCODE_BACK && fullscreenContainer != null) {
            onHideCustomViewX();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        callEvent("upkey", keyCode + ", " + event.getAction() + ", " + event.getRepeatCount());
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResult(int requestCode, int resultCode, Intent data) {
        callEvent("onactivityresult", requestCode + ", " + resultCode + ", '"
                + set("^onactivityresult" + TaskId + "st_iT", data) + "'");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        callEvent("onrequestpermissionsresult", requestCode + ", '"
                + set("^onrequestpermissionsresult" + TaskId + "st_pS", permissions) + "', '"
                + set("^onrequestpermissionsresult" + TaskId + "st_gR", grantResults) + "'");
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (loaded) {
            callEvent("start", "");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        callEvent("restart", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (loaded) {
            callEvent("resume", "");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        callEvent("pause", "");
    }

    @Override
    protected void onStop() {
        super.onStop();
        callEvent("stop", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        final WebView page = webView;
        webView = null;
        if (page != null) {
            // The page is torn down once its destroy function has run.
            if (defines("destroy")) {
                page.evaluateJavascript("destroy();", value -> page.destroy());
            } else {
                page.destroy();
            }
        }
        if (TaskId != null) {
            synchronized (objects) {
                final Pattern own = Pattern.compile("(?<![0-9])" + Pattern.quote(TaskId) + "st_");
                objects.keySet().removeIf(key -> own.matcher(key).find());
            }
        }
    }
}
