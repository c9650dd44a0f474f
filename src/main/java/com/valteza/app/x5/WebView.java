/*
 * Subclasses the platform web view without adding behaviour: each constructor passes its arguments
 * straight to the matching android.webkit.WebView constructor, so it can be created from code with
 * a context alone, or from a layout with attributes and a style attribute.
 */
package com.valteza.app.x5;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's own web view class, which interfaces name as "WebView". It is the platform
 * android.webkit.WebView: settings, clients, the download listener, JavaScript interfaces and
 * SCROLLBARS_INSIDE_OVERLAY all come from there.
 */
public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
