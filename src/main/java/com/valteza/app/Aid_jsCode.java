/*
 * Lets a WebView page call into Java through @JavascriptInterface methods and translates values
 * both ways. toPage turns a result into text or a fresh '^' key registered through main2, while
 * fromPage and argsFromPage turn keys in incoming strings and JSON arrays back into objects. java
 * and javanew run their reflective calls through onMainThread, so the page's bridge thread blocks
 * until the UI thread is done. Calls the other way go through runCallback, which queues script
 * text on the handler.
 */
package com.valteza.app;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import com.valteza.app.run.main2;

import unnamed.BitmapUtil;
import unnamed.EventTracker;
import unnamed.ToastHandler3;

/**
 * The Java object a JavaScript page reaches as "I" (see the asset import.mjs). Java objects cross
 * to the page as strings starting with '^': a view as "^view" + TaskId + "st_vW" + its id, any
 * other object under a key kept in main2.objects (the one table of such keys, which main2.set
 * fills too); "^activity" is the screen and "^I" this object. Calls into the page (event handlers, callbacks) run on the UI thread, in order.
 */
public class Aid_jsCode {
    /**
     * Counts instances so each page gets its own TaskId, starting at 1.
     */
    private static final AtomicInteger tasks = new AtomicInteger();
    /**
     * Shared by all pages, so keys are unique in the process: the third object handed out overall,
     * by page 2, gets "^obj2st_3".
     */
    private static final AtomicInteger keys = new AtomicInteger();

    public final Context context;
    public final Activity activity;
    public final WebView webView;
    /** Tells this page's object keys apart from other pages'. */
    public final int TaskId;
    /** what 1 shows obj as a toast, what 2 runs obj as JavaScript in the page (UI thread). */
    public final Handler handler;

    /** mode is the handler's mode, which changes nothing about what it does. */
    public Aid_jsCode(Context context, Activity activity, WebView webView, int mode) {
        this.context = context;
        this.activity = activity;
        this.webView = webView;
        this.TaskId = tasks.incrementAndGet();
        // The handler is bound to the main looper whatever thread builds this object, so its
        // scripts reach the WebView on the UI thread.
        this.handler = new ToastHandler3(this, Looper.getMainLooper(), mode);
    }

    public Aid_jsCode(Activity activity, WebView webView, int mode) {
        this(activity, activity, webView, mode);
    }

    /** Runs JavaScript in the page; call on the UI thread. */
    public static void runCode(Aid_jsCode code, String script) {
        // The null callback drops whatever the script returns.
        code.webView.evaluateJavascript(script, null);
    }

    /** Runs JavaScript in the page from any thread, through the handler. */
    public static void runCallback(Aid_jsCode code, String script) {
        // Messages queue in order, so scripts sent from one thread run in the order sent.
        code.handler.obtainMessage(2, script).sendToTarget();
    }

    /** Calls the page function name with the argument text, if the page defines it. */
    public void callMethod(String name, String args) {
        // The typeof guard makes a missing function a no-op; args is pasted as source, so strings
        // must come quoted: "onDone" with "'ok', 3" runs if(typeof
        // onDone==='function'){onDone('ok', 3);}.
        runCallback(this, "if(typeof " + name + "==='function'){" + name + "(" + args + ");}");
    }

    /** Calls a callback the page handed over (a function name or expression) with the argument text. */
    public void TheCallbackString(String callback, String args) {
        // The parentheses let callback be an expression: "function(x){...}" with "1" runs
        // (function(x){...})(1);.
        runCallback(this, "(" + callback + ")(" + args + ");");
    }

    /** A global (sss) variable, the scope call() passes arguments through; see toPage. */
    @JavascriptInterface
    public String sss(String name) {
        // An object value gets a new key on every read, so reading one variable twice gives two
        // keys for the same object.
        return toPage(EventTracker.sharedValues.get(name));
    }

    /** Writes a global (sss) variable; a '^' key stores the object it stands for. */
    @JavascriptInterface
    public void sss(String name, String value) {
        EventTracker.sharedValues.put(name, fromPage(value));
    }

    /** Shows a long toast. */
    @JavascriptInterface
    public void toast(String text) {
        // String.valueOf turns a null from the page into the text "null".
        handler.obtainMessage(1, String.valueOf(text)).sendToTarget();
    }

    /**
     * Calls a Java method on the UI thread, as the interpreter's java command does: target is a
     * '^' key, a class name (for a static method), or else the string itself; argsJson is a JSON
     * array of the arguments, where '^' keys stand for their objects. Gives the result as
     * toPage does, or null when the call fails.
     */
    @JavascriptInterface
    public String java(String target, String method, String argsJson) {
        // A '^' target is looked up; any other is tried as a class, so "java.lang.Math" reaches
        // static methods while an unknown name becomes the receiver string itself.
        Object receiver = target != null && target.startsWith("^") ? fromPage(target) : classOrText(target);
        Object[] args = argsFromPage(argsJson);
        // Unparsable arguments end the call before anything runs.
        if (args == null) {
            return null;
        }
        try {
            // The call runs on the UI thread while this thread waits; any failure, from the call
            // or the wait, lands in the catch.
            return toPage(onMainThread(() -> BitmapUtil.invoke(context, receiver, method, args, null, null)));
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Makes an object, as the interpreter's javanew does: type is a class name or a '^' key to a
     * Class, argsJson the constructor's arguments as java takes them. Gives the new object's '^'
     * key, or null when it fails.
     */
    @JavascriptInterface
    public String javanew(String type, String argsJson) {
        // A non-key name comes back unchanged, so cls is a held object or the class name text.
        Object cls = fromPage(type);
        Object[] args = argsFromPage(argsJson);
        if (args == null) {
            return null;
        }
        try {
            // A held Class is constructed directly; anything else is taken by its text as a class
            // name.
            return toPage(onMainThread(() -> cls instanceof Class ? BitmapUtil.newInstance(context, (Class) cls, args, null, null)
                    : BitmapUtil.newInstanceByName(context, String.valueOf(cls), args, null, null)));
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The arguments of a JSON array, '^' keys replaced by their objects; null if it does not parse. */
    private Object[] argsFromPage(String argsJson) {
        try {
            // A null argument list counts as empty.
            JSONArray array = new JSONArray(argsJson == null ? "[]" : argsJson);
            Object[] args = new Object[array.length()];
            for (int i = 0; i < args.length; i++) {
                Object arg = array.get(i);
                // JSON null becomes Java null and strings may be keys; numbers, booleans and
                // nested JSON values pass as the org.json array holds them.
                args[i] = arg == JSONObject.NULL ? null : arg instanceof String ? fromPage((String) arg) : arg;
            }
            return args;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private Object classOrText(String name) {
        try {
            // Loading initialises the class, running its static code; any failure to find or load
            // it leaves the name as plain text.
            return Class.forName(name, true, context.getClassLoader());
        } catch (ClassNotFoundException | LinkageError | RuntimeException e) {
            return name;
        }
    }

    /**
     * A value as the page gets it: null, the text of a string, number or boolean, or for any
     * other object a new '^' key standing for it.
     */
    private String toPage(Object value) {
        if (value == null) {
            return null;
        }
        // Simple values cross as text, so the page gets "3" for 3 and "true" for true and cannot
        // tell them from strings.
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean || value instanceof Character) {
            return String.valueOf(value);
        }
        // Every call registers a new key, even for an object handed out before.
        return main2.set("^obj" + TaskId + "st_" + keys.incrementAndGet(), value);
    }

    /** The object a '^' key stands for (a view key finds the view by its id); other text as is. */
    private Object fromPage(String value) {
        if (value == null || !value.startsWith("^")) {
            return value;
        }
        if (value.equals("^activity")) {
            // The two fixed names are checked before the table, so a table entry under either is
            // never reached.
            return activity;
        }
        if (value.equals("^I")) {
            return this;
        }
        Object held;
        synchronized (main2.objects) {
            held = main2.objects.get(value);
        }
        if (held != null) {
            return held;
        }
        // A key not in the table may still be a view key: "^view1st_vW42" looks up view 42 in the
        // activity, whatever TaskId it carries.
        int at = value.lastIndexOf("st_vW");
        if (value.startsWith("^view") && at != -1 && activity != null) {
            try {
                View view = activity.findViewById(Integer.parseInt(value.substring(at + 5)));
                if (view != null) {
                    return view;
                }
            } catch (NumberFormatException e) {
                // not a view key after all
            }
        }
        // A '^' text that matches nothing is passed on as the string itself.
        return value;
    }

    private static <T> T onMainThread(Callable<T> work) throws Exception {
        // On the UI thread the work runs inline; posting it and waiting there would never finish.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return work.call();
        }
        FutureTask<T> task = new FutureTask<>(work);
        new Handler(Looper.getMainLooper()).post(task);
        // get blocks until the UI thread has run the task and rethrows its failure wrapped in an
        // ExecutionException.
        return task.get();
    }
}
