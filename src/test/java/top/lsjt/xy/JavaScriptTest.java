/*
 * Opens .ijs interfaces the way uigo does and checks the three paths between the page and Java.
 * The page is an HTML string built from import.mjs plus the script. The page calls Java through
 * the Aid_jsCode bridge registered as "I". View events become JavaScript that the screen
 * evaluates. The bridge gives the page Java objects as string keys stored in main2.objects; a
 * screen's keys include its TaskId, and destroying the screen removes its own keys.
 */
package top.lsjt.xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import com.valteza.app.Aid_jsCode;
import com.valteza.app.AssetFiles;
import com.valteza.app.run.main2;
import com.valteza.app.run.mian;
import java.io.File;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import unnamed.EventTracker;
import unnamed.SwitchClickListener;
import unnamed.TextChangeWatcher;

public class JavaScriptTest extends ProgramTest {

    /**
     * "&lt;" is written escaped, as in the markup files, and the page receives it as "<". clicki5
     * is the handler the screen calls for a click on view 5.
     */
    private static final String SCRIPT = String.join("\n",
            "function loading() { sss('jsloaded', 'yes'); }",
            "function start() {} function resume() {}",
            "function clicki5(id, view) { java(view, 'setHint', 'clicked ' + id); }",
            "if (1 &lt; 2) { toast('hi'); }");

    /**
     * Kept so that a test can destroy the screen it opened and check the keys left behind.
     */
    private ActivityController<main2> opened;

    /** Opens an .ijs file of the files folder from the started program, as uigo does. */
    private main2 openJs(String name, String script) {
        mian screen = startProgram();
        write(new File(app().getFilesDir(), name), script);
        run(screen, "uigo(\"$" + name + "\")");
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(main2.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the intent, so the screen is built from it and the controller
        // is kept for a later destroy.
        opened = Robolectric.buildActivity(main2.class, next).setup();
        main2 js = opened.get();
        idle();
        return js;
    }

    private static WebView page(main2 js) {
        // Scans the children of ui_run_mian_view for the WebView, and fails the test if none is
        // there.
        ViewGroup holder = js.findViewById(R.id.ui_run_mian_view);
        for (int i = 0; i < holder.getChildCount(); i++) {
            if (holder.getChildAt(i) instanceof WebView) {
                return (WebView) holder.getChildAt(i);
            }
        }
        throw new AssertionError("no page");
    }

    @Test
    public void ijsInterfaceLoadsItsScriptIntoThePageAndTheJavaSideActsOnItsCalls() {
        main2 js = openJs("jmain.ijs", SCRIPT);
        WebView view = page(js);
        ShadowWebView page = shadowOf(view);
        ShadowWebView.LoadDataWithBaseURL loaded = page.getLastLoadDataWithBaseURL();
        // The page is one script tag holding import.mjs, a newline, then the script with "&lt;"
        // turned back into "<".
        assertEquals("<html><head><script type='text/javascript'>" + AssetFiles.readText(app(), "import.mjs") + "\n"
                + SCRIPT.replace("&lt;", "<") + "</script></head></html>", loaded.data);
        assertEquals("text/html", loaded.mimeType);
        Aid_jsCode bridge = (Aid_jsCode) page.getJavascriptInterface("I");
        // The bridge keeps the screen it serves in its activity field.
        assertSame(js, bridge.activity);

        // The web view reports the page loaded: the screen calls the script's loading function,
        // then the start and resume it held back until the page had loaded.
        assertNull(page.getLastEvaluatedJavascript());
        page.getWebViewClient().onPageFinished(view, "about:blank");
        idle();
        // resume(); is evaluated last, after loading and start.
        assertEquals("resume();", page.getLastEvaluatedJavascript());

        // What import.mjs's sss, java and toast hand to "I" while the script runs.
        bridge.sss("jsloaded", "yes");
        assertEquals("yes", EventTracker.sharedValues.get("jsloaded"));
        assertEquals("yes", bridge.sss("jsloaded"));
        // Arguments arrive as JSON array text and results return as strings, so 42 comes back as
        // "42".
        assertEquals("42", bridge.java("java.lang.Integer", "parseInt", "[\"42\"]"));
        String locale = bridge.java("java.util.Locale", "forLanguageTag", "[\"de-CH\"]");
        // The Locale comes back as a key. Passing that key as the target calls getCountry on the
        // stored Locale.
        assertEquals("CH", bridge.java(locale, "getCountry", "[]"));
        bridge.toast("hi");
        idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());

        // Mistakes the bridge checks for: arguments that are no JSON array, a call that throws.
        assertNull(bridge.java("java.lang.Integer", "parseInt", "42"));
        // parseInt("x") throws, and the bridge again returns null.
        assertNull(bridge.java("java.lang.Integer", "parseInt", "[\"x\"]"));
    }

    @Test
    public void viewEventsReachThePageAndItsViewKeysReachTheViews() {
        main2 js = openJs("jview.ijs", SCRIPT);
        ShadowWebView page = shadowOf(page(js));
        Aid_jsCode bridge = (Aid_jsCode) page.getJavascriptInterface("I");
        EditText edit = new EditText(js);
        edit.setId(5);
        ((ViewGroup) js.findViewById(R.id.ui_run_mian_mian)).addView(edit);
        // A view's key is "^view", the screen's TaskId, then "st_vW" and the view id, here 5.
        String key = "^view" + js.TaskId + "st_vW5";

        edit.setOnClickListener(new SwitchClickListener(js, 17));
        edit.performClick();
        idle();
        // The click becomes a call to clicki plus the id, with the id and the view's key as
        // arguments.
        assertEquals("clicki5(5, '" + key + "');", page.getLastEvaluatedJavascript());
        // Passing that key back as a target reaches the EditText itself.
        bridge.java(key, "setHint", "[\"clicked 5\"]");
        assertEquals("clicked 5", edit.getHint().toString());

        // Only the first of the three names is set, so only changed is called. Typing "it's" into
        // empty text gives start 0, before 0, count 4.
        edit.addTextChangedListener(new TextChangeWatcher(edit, bridge, new String[]{"changed", null, null}));
        edit.setText("it's");
        idle();
        // The apostrophe is escaped as \' so the quoted text stays valid JavaScript.
        assertEquals("(changed)(5, '" + key + "', 'it\\'s', 0, 0, 4);", page.getLastEvaluatedJavascript());

        // Closing the screen drops its own keys, not those of a screen whose task id ends in its own.
        String ownKey = bridge.javanew("android.widget.Button", "[\"^activity\"]");
        // main2.set stores edit under the given key and returns it. This key ends in "st_1" after
        // the TaskId, so it is not this screen's own key.
        String laterScreensKey = main2.set("^obj1" + js.TaskId + "st_1", edit);
        opened.destroy();
        assertFalse(main2.objects.containsKey(ownKey));
        assertSame(edit, main2.objects.get(laterScreensKey));
    }

    @Test
    public void pageMakesViewsAndListenersAimedAtTheScreenOrTheBridge() {
        main2 js = openJs("jnew.ijs", SCRIPT);
        ShadowWebView page = shadowOf(page(js));
        Aid_jsCode bridge = (Aid_jsCode) page.getJavascriptInterface("I");
        // What import.mjs's javanew and java hand to "I" while the script runs.
        String button = bridge.javanew("android.widget.Button", "[\"^activity\"]");
        String edit = bridge.javanew("android.widget.EditText", "[\"^activity\"]");
        bridge.java(button, "setId", "[8]");
        bridge.java(edit, "setId", "[9]");
        // The numeric id is unquoted in the array, and the result is a key for the holder view.
        String holder = bridge.java("^activity", "findViewById", "[" + R.id.ui_run_mian_mian + "]");
        bridge.java(holder, "addView", "[\"" + button + "\"]");
        bridge.java(holder, "addView", "[\"" + edit + "\"]");
        String press = bridge.javanew("unnamed.LongClickDispatcher", "[\"^activity\", 6]");
        bridge.java(button, "setOnLongClickListener", "[\"" + press + "\"]");
        // split's String[] comes back as a key, which then stands for the array of three names.
        String names = bridge.java("changed,before,after", "split", "[\",\"]");
        // "^I" stands for the bridge itself, so the watcher reports back through it.
        String watcher = bridge.javanew("unnamed.TextChangeWatcher", "[\"" + edit + "\", \"^I\", \"" + names + "\"]");
        bridge.java(edit, "addTextChangedListener", "[\"" + watcher + "\"]");

        js.findViewById(8).performLongClick();
        idle();
        // The long click calls press plus the view id, with the id and the view's key.
        assertEquals("press8(8, '^view" + js.TaskId + "st_vW8');", page.getLastEvaluatedJavascript());
        ((EditText) js.findViewById(9)).setText("x");
        idle();
        // For this change, the watcher built from changed,before,after calls after with the id,
        // the key and the new text.
        assertEquals("(after)(9, '^view" + js.TaskId + "st_vW9', 'x');", page.getLastEvaluatedJavascript());
    }
}
