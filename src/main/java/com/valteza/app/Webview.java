package com.valteza.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valteza.app.x5.WebView;

import top.lsjt.xy.R;
import unnamed.DownloadStarter;
import unnamed.FileHelper;
import unnamed.SwitchClickListener;
import unnamed.UiMessageHandler2;
import unnamed.UrlUtils;

/**
 * The web page screen hw opens: the page of the "WebURL" extra under a title bar. The extras
 * "background" and "backgroundShadow" colour the title bar and the status bar. Back walks the
 * page history before it closes the screen.
 */
public class Webview extends AppCompatActivity {
    public WebView webView;
    /** The bar shown while a page loads. */
    public View loadingView;
    /** Shows (3) and hides (2) loadingView and shows toasts (1) on the main thread. */
    public Handler handler;
    private TextView titleView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_webview);
        handler = new UiMessageHandler2(this, 3);
        titleView = findViewById(R.id.ui_webview_title);
        loadingView = findViewById(R.id.ui_webview_loading);
        webView = findViewById(R.id.ui_webview_web);
        findViewById(R.id.ui_webview_back).setOnClickListener(new SwitchClickListener(this, 15));

        Bundle extras = getIntent().getExtras();
        String url = extras == null ? null : extras.getString("WebURL");
        if (extras != null) {
            String background = extras.getString("background");
            String shadow = extras.getString("backgroundShadow");
            try {
                if (background != null) {
                    findViewById(R.id.ui_webview_titlebar).setBackgroundColor(UrlUtils.parseColor(background));
                }
                if (shadow != null) {
                    getWindow().setStatusBarColor(UrlUtils.parseColor(shadow));
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setDownloadListener(new DownloadStarter(0));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                handler.sendEmptyMessage(2);
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
                if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                        || scheme.equals("about") || scheme.equals("data") || scheme.equals("javascript")) {
                    return false;
                }
                // Other schemes (tel:, mailto:, app links) go to the app that handles them.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }

            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (loadingView instanceof ProgressBar) {
                    ((ProgressBar) loadingView).setProgress(newProgress);
                }
            }
        });
        if (url != null) {
            titleView.setText(url);
            webView.loadUrl(pageUrl(url));
        }
    }

    /** "@name" is an asset, a path without a scheme a file (see FileHelper.resolvePath). */
    private String pageUrl(String url) {
        if (url.contains("://") || url.startsWith("javascript:") || url.startsWith("about:") || url.startsWith("data:")) {
            return url;
        }
        if (url.startsWith("@")) {
            return "file:///android_asset/" + url.substring(1);
        }
        return "file://" + FileHelper.resolvePath(this, url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
