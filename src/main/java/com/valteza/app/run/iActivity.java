package com.valteza.app.run;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.nio.charset.StandardCharsets;

import unnamed.WebChromeDelegate;
import unnamed.YuUtils;

/**
 * Base of the screens that run an interface file: mian (.iyu), main (.ilua), main2 (.ijs) and
 * main3 (.ijava). It finds the file the screen was started for, reads interface files the way
 * YuUtils.restoreInterface does, shows a web page's full-screen view, and hands the result of the
 * web file chooser (request 1101) back to the page.
 */
public class iActivity extends AppCompatActivity {
    /** The extra that names the interface file a screen runs. */
    public static final String EXTRA_FILE = "OpenFilexmlui";
    /** The request code web pages start their file chooser with. */
    public static final int REQUEST_FILE_CHOOSER = 1101;

    /** The full-screen view a web page shows (a playing video), or null. */
    public FrameLayout fullscreenContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public int originalSystemUiVisibility;

    /**
     * The interface file this screen was started for, lower-cased: the "OpenFilexmlui" extra
     * (see AbstractFutureHelper.buildExtras, which uigo uses), or defaultName without it.
     */
    public String interfaceName(String defaultName) {
        String name = getIntent().getStringExtra(EXTRA_FILE);
        if (name == null || name.trim().length() == 0) {
            name = defaultName;
        }
        return name.trim().toLowerCase();
    }

    /**
     * The text of an interface or script file: a name starting with "@", "%", "$" or "/" is a
     * path YuUtils.getRawData resolves, any other name an asset. Null when it cannot be read.
     */
    public String readInterface(String name) {
        String path = name;
        if (!(name.startsWith("@") || name.startsWith("%") || name.startsWith("$") || name.startsWith("/"))) {
            path = "@" + name;
        }
        byte[] data = YuUtils.getRawData(this, path);
        if (data == null) {
            return null;
        }
        return new String(data, StandardCharsets.UTF_8).replace("\r", "");
    }

    /**
     * Shows a web page's full-screen view over the whole window; the page's own view stays where
     * it is until onHideCustomViewX.
     */
    public void onShowCustomViewX(Activity activity, View view, WebChromeClient.CustomViewCallback callback) {
        if (fullscreenContainer != null) {
            callback.onCustomViewHidden();
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        originalSystemUiVisibility = decor.getSystemUiVisibility();
        FrameLayout container = new FrameLayout(activity);
        container.setBackgroundColor(0xFF000000);
        container.addView(view, new FrameLayout.LayoutParams(-1, -1));
        decor.addView(container, new FrameLayout.LayoutParams(-1, -1));
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        fullscreenContainer = container;
        customViewCallback = callback;
    }

    /** Takes the full-screen view down again and tells the page it is hidden. */
    public void onHideCustomViewX() {
        FrameLayout container = fullscreenContainer;
        if (container == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) container.getParent();
        if (decor != null) {
            decor.removeView(container);
            decor.setSystemUiVisibility(originalSystemUiVisibility);
        }
        container.removeAllViews();
        fullscreenContainer = null;
        WebChromeClient.CustomViewCallback callback = customViewCallback;
        customViewCallback = null;
        if (callback != null) {
            callback.onCustomViewHidden();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE_CHOOSER) {
            // The pending callback gets the picked files (null when cancelled) and is cleared, so
            // the page can open the chooser again.
            if (WebChromeDelegate.filePathCallback != null) {
                try {
                    WebChromeDelegate.filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                WebChromeDelegate.filePathCallback = null;
            }
            return;
        }
        onResult(requestCode, resultCode, data);
    }

    /** Any other activity result; the screens pass it on to their script. */
    protected void onResult(int requestCode, int resultCode, Intent data) {
        scriptEvent("onactivityresult", requestCode, resultCode, data);
    }

    /**
     * Calls the script's function of an event name with the arguments, for the screens whose script
     * has event functions (main, main3); true when the function returned true. Here no script: false.
     */
    protected boolean scriptEvent(String name, Object... args) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (scriptEvent("downkey", keyCode, event.getAction(), event.getRepeatCount(), event)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && fullscreenContainer != null) {
            onHideCustomViewX();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (scriptEvent("upkey", keyCode, event.getAction(), event.getRepeatCount(), event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        scriptEvent("onrequestpermissionsresult", requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        scriptEvent("start");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        scriptEvent("restart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        scriptEvent("resume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        scriptEvent("pause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        scriptEvent("stop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scriptEvent("destroy");
    }
}
