/*
 * WebView chrome client whose handling of several callbacks depends on the mode fixed at
 * construction. Modes 0 and 1 cast the activity to mian for custom views and the file chooser, and
 * run page-supplied progress scripts. Any other mode uses the WebChromeDelegate handler and the
 * platform's default progress handling. Database quota and the JavaScript alert, confirm and
 * prompt dialogs behave the same in every mode. File chooser requests share one static pending
 * callback in WebChromeDelegate.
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
import com.valteza.app.run.mian;
import com.valteza.app.x5.WebView;

public final class WebChromeClientImpl extends WebChromeClient {
    /**
     * Selects the branch in each overridden callback; every value other than 0 and 1 takes the
     * default branch.
     */
    public final int mode;
    public final WebChromeDelegate handler;
    public final Activity activity;
    /**
     * The WebView whose context decides whether a custom view is shown; the callbacks' own view
     * parameters are not used for that check.
     */
    public final WebView webView;

    public WebChromeClientImpl( WebChromeDelegate handler, Activity activity, WebView webView,int mode) { 
        super();
        this.mode = mode;
        this.handler = handler;
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota,
                                        long estimatedDatabaseSize,
                                        long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        switch(this.mode){
            case 0:{ 
                
                // Every mode grants twice the estimated size, so an estimate of 5 MB gives a 10 MB
                // quota; the current and total quota are ignored.
                quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
        
                return;
            }

            case 1:{
                
                quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
        
                return;
            }

            default:{



                quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
        
                return;
            }
        }
    }

    @Override
    public final boolean onJsAlert(android.webkit.WebView webView, String url, String message,
                             JsResult result) {
        switch(this.mode){
            case 0:{
                
                // Returning true tells the WebView that the dialog is handled here, so completing
                // result falls to the dialog that showAlert raises; until then the page's script
                // waits.
                WebChromeDelegate.showAlert(handler, webView, message, result);
                return true;
            }

            case 1:{

                WebChromeDelegate.showAlert(handler, webView, message, result);
                return true;
            }

            default:{



                WebChromeDelegate.showAlert(handler, webView, message, result);
                return true;
            }
        }
    }

    @Override
    public final boolean onJsConfirm(android.webkit.WebView webView, String url, String message,
                               JsResult result) {

        switch(this.mode){
            case 0:{
                
                // Same contract as alerts: true means the page waits on result from the confirm
                // dialog.
                WebChromeDelegate.showConfirm(handler, webView, message, result);
                return true;
            }

            case 1:{

                WebChromeDelegate.showConfirm(handler, webView, message, result);
                return true;
            }

            default:{


                WebChromeDelegate.showConfirm(handler, webView, message, result);
                return true;
            }
        }
    }

    @Override
    public final boolean onJsPrompt(android.webkit.WebView webView, String url, String message,
                              String defaultValue, JsPromptResult result) {

        switch(this.mode){
            case 0:{

                // Passes defaultValue along; url is ignored by all three dialog handlers.
                WebChromeDelegate.showPrompt(handler, webView, message, defaultValue, result);
                return true;
            }

            case 1:{

                WebChromeDelegate.showPrompt(handler, webView, message, defaultValue, result);
                return true;
            }

            default:{


                WebChromeDelegate.showPrompt(handler, webView, message, defaultValue, result);
                return true;
            }
        }

    }


    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {

        switch(this.mode){
            case 0:{
                // Requires the view's tag to be an Object[] of at least three elements, the third
                // holding event markup; any other tag throws.
                String o = ((Object[]) view.getTag())[2].toString();
                // The script for the progress event is the text between the eventItme tags; when
                // substringBetween gives null, nothing runs.
                String Scode = UrlUtils.substringBetween(o,"<eventItme type=\"onprogresschanged\">","</eventItme>");
                if (Scode != null) {
                    EventArgs p = new EventArgs(((mian)this.activity));
                    // The script sees the view id, the view and the new progress under st_vId,
                    // st_vW and st_nS.
                    p.setVariable("st_vId",view.getId());
                    p.setVariable("st_vW",view);
                    p.setVariable("st_nS",newProgress);
                    p.execute(Scode);
                }
                return;
            }

            case 1:{
                mian main = (mian) this.activity;
                String o = ((Object[]) view.getTag())[2].toString();
                String Scode = UrlUtils.substringBetween(o,"<eventItme type=\"onprogresschanged\">","</eventItme>");
                if (Scode != null) {
                        // Same variables as mode 0, but bound through Aid_YuCodeX.dim and run by
                        // goUIEventset, with the event name prefixed to the script.
                        Aid_YuCodeX p = new Aid_YuCodeX(main);
                        p.dim("st_vId",view.getId());
                        p.dim("st_vW",view);
                        p.dim("st_nS",newProgress);
                        main.goUIEventset("onprogresschanged"+Scode, p);
                }
                return;
            }

            // Other modes skip page scripts and keep the platform's default progress handling.
            default:{super.onProgressChanged(view, newProgress); return;}
        }
    }


    @Override
    public final void onShowCustomView(View view, CustomViewCallback customViewCallback) {

        switch(this.mode){
            case 0:{

        // Nothing is shown unless the context of the webView field is an Activity; that Activity
        // is passed on with the view and callback.
        Context context = webView.getContext();
        if (context instanceof Activity) {
            ((mian)this.activity).onShowCustomViewX((Activity) context,view, customViewCallback);
        }
        return;}


            case 1:{

        Context context = webView.getContext();
        if (context instanceof Activity) {
            ((mian)this.activity).onShowCustomViewX((Activity) context,view, customViewCallback);
        }
        return;}


            default:{



        Context context = webView.getContext();
        if (context instanceof Activity) {
            // The handler path receives the same arguments that modes 0 and 1 pass to mian.
            handler.showCustomView((Activity) context,view, customViewCallback);
        }
        return;
            }

        } 

    }

    @Override
    public final void onHideCustomView() {

        // Modes 0 and 1 hide through the mian activity, and the default mode through the handler
        // with the stored activity.
        switch(this.mode){
            case 0:{
        ((mian)this.activity).onHideCustomViewX();
        return;
    }
            case 1:{
        ((mian)this.activity).onHideCustomViewX();
        return;}

            default:{
        handler.hideCustomView(this.activity);
        return;}
        } 
    }

    @Override
    public final boolean onShowFileChooser(android.webkit.WebView webView,
                                     ValueCallback filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {

        switch(this.mode){
            case 0:{
        // Double check that we don't have any existing callbacks
        if (WebChromeDelegate.filePathCallback != null) {
            return true;
        }
        // One static slot holds the pending callback. While it is non-null, each later request
        // returns true without storing its own callback, so whatever handles request code 1101 has
        // to clear the slot.
        WebChromeDelegate.filePathCallback = filePathCallback;

        // Opens a chooser for any openable content type; the result returns to the activity under
        // request code 1101.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        ((mian)this.activity).startActivityForResult(
                Intent.createChooser(intent, "文件选择"), 1101);

        return true;
    }
            case 1:{
                // Double check that we don't have any existing callbacks
            if (WebChromeDelegate.filePathCallback != null) {
                return true;
            }

            WebChromeDelegate.filePathCallback = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            ((mian)this.activity).startActivityForResult(
                    Intent.createChooser(intent, "文件选择"), 1101);

            return true;
        }
            default:{


                // Double check that we don't have any existing callbacks
        if (WebChromeDelegate.filePathCallback != null) {
            return true;
        }

        WebChromeDelegate.filePathCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // The default mode starts the chooser on the Activity directly, without the mian cast that
        // the other modes use.
        this.activity.startActivityForResult(Intent.createChooser(intent, "文件选择"), 1101);

        return true;
            }
        } 
    }

}
