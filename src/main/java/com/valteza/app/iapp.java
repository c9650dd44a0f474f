package com.valteza.app;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * The JavaScript interface "iapp" that hsas gives a web page: the page calls the project's .myu
 * functions through it, as iapp.fn("util.add(1, 2)"). The functions run on the UI thread in one
 * interpreter, which keeps its variables from call to call.
 */
public class iapp {
    public final Context context;
    public final Activity activity;
    private final Aid_YuCodeX yu;

    public iapp(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.yu = new Aid_YuCodeX(context, activity);
    }

    /** Calls a function, for example "util.show(\"hi\")". */
    @JavascriptInterface
    public void fn(String call) {
        onMainThread(() -> {
            yu.function2(call);
            return null;
        });
    }

    /** Calls a function, then gives the text of the variable name (null when it is unset). */
    @JavascriptInterface
    public String fn2(String call, String name) {
        return onMainThread(() -> {
            yu.function2(call);
            Object value = yu.dimget2(name);
            return value == null ? null : value.toString();
        });
    }

    private static String onMainThread(Callable<String> work) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return work.call();
            }
            FutureTask<String> task = new FutureTask<>(work);
            new Handler(Looper.getMainLooper()).post(task);
            return task.get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
