/*
 * Checks that an .ilua script placed in the app's files folder is opened in the main activity
 * after the started program runs a uigo call, and that such a script can build views, assign Java
 * members and answer clicks and dialogs. openLua does the shared set-up: it writes the script,
 * runs the launching code on the program screen, then builds the activity from the queued intent
 * and idles the looper. Results come back through EventTracker.sssValues, keyed by the names the
 * scripts pass to i:sss.
 */
package top.lsjt.xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import com.valteza.app.run.main;
import com.valteza.app.run.mian;
import java.io.File;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.EventTracker;

public class LuaTest extends ProgramTest {

    /** Opens an .ilua file of the files folder from the started program, as uigo does. */
    private main openLua(String name, String script) {
        mian screen = startProgram();
        write(new File(app().getFilesDir(), name), script);
        // For lmain.ilua this runs uigo("$lmain.ilua"); the assertion below requires that the call
        // queues a start of main rather than showing the script in place.
        run(screen, "uigo(\"$" + name + "\")");
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(main.class.getName(), next.getComponent().getClassName());
        // setup() drives the activity through create, start and resume with the queued intent, so
        // whatever main does with that intent has happened before idle() runs posted work.
        main lua = Robolectric.buildActivity(main.class, next).setup().get();
        idle();
        return lua;
    }

    @Test
    public void iluaInterfaceBuildsViewsAndItsFunctionsAnswerEvents() {
        main lua = openLua("lmain.ilua", String.join("\n",
                "import 'android.widget.Button'",
                "import 'android.app.AlertDialog$Builder'",
                "import 'unnamed.SwitchClickListener'",
                "import 'unnamed.LuaClickListener'",
                "import 'top.lsjt.xy.R$id'",
                "local button = Button.new(activity)",
                "button:setId(77)",
                "button:setText('lua button')",
                "button:setOnClickListener(SwitchClickListener.new(activity, 16))",
                "activity:findViewById(id.ui_run_mian_mian):addView(button)",
                "function clicki77(vid, view)",
                "  i:sss('luaclick', vid)",
                "  Builder.new(activity):setPositiveButton('ok', LuaClickListener.new(function()",
                "    i:sss('dialog', tostring(view:getText()))",
                "  end, 0)):show()",
                "end",
                "function loading()",
                "  i:sss('lualoaded', activity:getLocalClassName())",
                "end"));
        // The button the script added to the ui_run_mian_mian container must appear among the
        // window's texts, and the loading function must already have reported the activity's local
        // class name.
        assertTrue(texts(lua.getWindow().getDecorView()).contains("lua button"));
        assertEquals(main.class.getName(), EventTracker.sssValues.get("lualoaded"));
        // Clicking view 77 must reach the script's clicki77 function through the
        // SwitchClickListener set on it, with the view id as first argument; the dialog that
        // function shows is then the latest AlertDialog.
        lua.findViewById(77).performClick();
        idle();
        assertEquals(77, EventTracker.sssValues.get("luaclick"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Pressing the positive button runs the closure wrapped in LuaClickListener, which still
        // holds the clicked view and records its text.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("lua button", EventTracker.sssValues.get("dialog"));
    }

    @Test
    public void assignmentsToJavaMembersSetTextListenersAndMapKeys() {
        main lua = openLua("lset.ilua", String.join("\n",
                "import 'android.widget.Button'",
                "import 'java.util.HashMap'",
                "import 'top.lsjt.xy.R$id'",
                "local button = Button.new(activity)",
                "button:setId(78)",
                "button.text = 'assigned'",
                "button.onClick = function(v) i:sss('onclick', v:getId()) end",
                "button.onLongClick = function(v) i:sss('onlongclick', tostring(v:getText())) return true end",
                "local map = HashMap.new()",
                "map.key = 'value'",
                "button:post(luajava.createProxy('java.lang.Runnable', {run = function() map.posted = 'yes' end}))",
                "i:sss('map', map)",
                "activity:findViewById(id.ui_run_mian_mian):addView(button)"));
        assertTrue(texts(lua.getWindow().getDecorView()).contains("assigned"));
        // The click goes through the function assigned to button.onClick; performLongClick returns
        // the listener's answer, so the assertion holds only because the assigned function returns
        // true.
        lua.findViewById(78).performClick();
        assertEquals(78, EventTracker.sssValues.get("onclick"));
        assertTrue(lua.findViewById(78).performLongClick());
        assertEquals("assigned", EventTracker.sssValues.get("onlongclick"));
        // map.key = 'value' must have stored into the HashMap itself, since the Java Map sees the
        // key.
        assertEquals("value", ((java.util.Map<?, ?>) EventTracker.sssValues.get("map")).get("key"));
        // a proxy of luajava.createProxy, run later by Java, assigns too
        assertEquals("yes", ((java.util.Map<?, ?>) EventTracker.sssValues.get("map")).get("posted"));
    }

    @Test
    public void luaErrorIsShown() {
        // A call the script cannot resolve must end as a toast starting with LuaErr instead of an
        // exception escaping openLua.
        openLua("lbad.ilua", "i:nosuchmethod()");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("LuaErr"));
    }
}
