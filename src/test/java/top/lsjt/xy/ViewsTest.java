/*
 * Opens .iyu screens built from view markup and checks three things: that view commands read,
 * change, add and remove views; that screen, resource and window commands take effect; and that
 * events on views run their scripts. The view helper writes the markup, open is given a file name
 * with that markup, and run executes commands against the opened screen. Event scripts append to
 * ss.log, which log reads from the static EventTracker.ssValues, so the store is cleared before
 * each test. frames and touch supply drawing with a moving clock and raw touch input.
 */
package top.lsjt.xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.run.mian;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;
import unnamed.EventTracker;
import unnamed.ResourceLoader;

/** Job 9: view properties and layout commands, and the events an .iyu view carries. */
public class ViewsTest extends ProgramTest {

    @Before
    public void clearShared() {
        // ssValues is static, so values from an earlier test would otherwise appear in log() and
        // in the ss variables these tests read.
        EventTracker.ssValues.clear();
    }

    @After
    public void fakeAnimations() {
        // Sets Robolectric's static view-animation switch back to fake animations after each test,
        // so one test's setting doesn't carry into the next.
        ShadowView.setUseRealViewAnimations(false);
    }

    /** An .iyu view block; events are type, body pairs. */
    static String view(int id, int parent, String type, String ppt, String... events) {
        // The did attribute gets the parent argument. For example, view(7, 6, ...) puts the
        // TextView inside the DrawerLayout with id 6.
        StringBuilder b = new StringBuilder("<View id=\"" + id + "\" did=\"" + parent + "\" type=\"" + type + "\">\n<ppt>"
                + ppt + "</ppt>\n<event>");
        // Events are taken in type and body pairs, and the i + 1 < length test drops a trailing
        // type that has no body.
        for (int i = 0; i + 1 < events.length; i += 2) {
            b.append("<eventItme type=\"").append(events[i]).append("\">").append(events[i + 1]).append("</eventItme>");
        }
        return b.append("</event>\n</View>\n").toString();
    }

    /** What event scripts appended with aslist(ss.log, ...). */
    static List<?> log() {
        // This is null until some event script has appended to ss.log.
        return (List<?>) EventTracker.ssValues.get("log");
    }

    /**
     * Draws the window frame by frame with the clock moving on, so drawer slides and view
     * animations run to their end as on a device.
     */
    static void frames(android.app.Activity screen) {
        // Each of the 60 passes moves the main looper on 16 ms, about one frame, and then draws.
        // mDrawingTime is copied from the clock so that getDrawingTime, which reads it, follows
        // the moved clock while drawing.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        View decor = screen.getWindow().getDecorView();
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            decor.draw(canvas);
        }
        idle();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the meta state is 0. Sending the event
        // through dispatchTouchEvent lets the view's touch listener see it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void viewTreeCommandsReadSetAddAndRemoveViews() {
        write(new File(app().getFilesDir(), "part.yul"), view(1, 0, "TextView", "text=from yul"));
        write(new File(app().getFilesDir(), "sub.iyu"), view(1, 0, "TextView", "text=sub page"));
        mian screen = open("tree.iyu",
                view(1, 0, "LinearLayout", "width=-1")
                + view(2, 0, "TextView", "text=hello")
                + view(3, 0, "EditText", "text=abcdef"));
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "ug(2, \"text\", before)",
                "us(2, \"text\", \"changed\")",
                "us(2, \"width\", 120, set)",
                "ug(2, \"width\", width)",
                "us(3, \"selection\", 1, 3, selected)",
                "us(2, \"shadow\", 2, 1, 1, \"#000000\", shadow)",
                "ug(999, \"text\", unknown)",
                "us(999, \"text\", \"x\", unknown2)",
                "nvw(100, 1, \"Button\", \"text=made\", made)",
                "nvw(101, 1, \"TextView\", \"text=plain\")",
                "uall(1, false, ids)",
                "urvw(101)",
                "uall(1, false, idsAfter)",
                "yul(\"$part.yul\", inflated)",
                "yul(1, \"$part.yul\")",
                "addv(1, \"$sub.iyu\")",
                "uall(1, true, children)"));
        // us with a trailing name stores true when the property was set, and ug then reads the
        // width back as 120.
        assertEquals("hello", yu.getValue("before"));
        assertEquals("changed", ((TextView) screen.findViewById(2)).getText().toString());
        assertEquals(true, yu.getValue("set"));
        assertEquals(120, yu.getValue("width"));
        // The selection form takes a start and an end, here 1 and 3.
        assertEquals(true, yu.getValue("selected"));
        EditText edit = screen.findViewById(3);
        assertEquals(1, edit.getSelectionStart());
        assertEquals(3, edit.getSelectionEnd());
        assertEquals(true, yu.getValue("shadow"));
        // The shadow form takes radius 2, dx 1, dy 1 and a colour, and the test checks the radius.
        assertEquals(2f, ((TextView) screen.findViewById(2)).getShadowRadius(), 0);
        // an id no view has gives null instead of a view's value
        assertNull(yu.getValue("unknown"));
        assertNull(yu.getValue("unknown2"));
        // nvw(100, 1, ...) creates a Button under view 1 and returns it. Without a name, TextView
        // 101 is still added.
        assertTrue(yu.getValue("made") instanceof Button);
        // uall with false lists the child ids of view 1: first 100 and 101, then only 100 after
        // urvw(101).
        assertEquals(Arrays.asList(100, 101), yu.getValue("ids"));
        assertEquals(Arrays.asList(100), yu.getValue("idsAfter"));
        assertEquals("from yul", ((TextView) yu.getValue("inflated")).getText().toString());
        // yul with a name returns the inflated view, while yul with an id adds it under that view,
        // as addv does with sub.iyu. View 1 therefore ends with made, from yul and sub page, and
        // uall with true returns those three views.
        assertEquals(3, ((List<?>) yu.getValue("children")).size());
        assertEquals(Arrays.asList("made", "from yul", "sub page"), texts(screen.findViewById(1)));
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp-xhdpi")
    public void screenUnitsResourcesAndWindowCommands() {
        mian screen = open("screen.iyu", view(1, 0, "EditText", "text="));
        EditText edit = screen.findViewById(1);
        InputMethodManager ime = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
        ime.showSoftInput(edit, 0);
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "zdp(10, dp)",
                "zpd(20, px)",
                "zsp(10, sp)",
                "zps(20, pxsp)",
                "swh(\"w\", width)",
                "swh(\"pxw\", pxWidth)",
                "res(r)",
                "res(r, \"app_name\", \"string\", name)",
                "res(r, \"app_name\", \"string\", true, nameId)",
                "res(r, \"no_such_name\", \"string\", none)",
                "lan(6)",
                "ushsp(true)",
                "usjxm(false)",
                "uycl(1)",
                "endkeyboard()",
                "ngde(2, 8, \"#FF0000\", \"#0000FF\", box)",
                "nuibs(\"#FF0000\", \"#00FF00\", \"#0000FF\", states)"));
        assertEquals(8f, ((GradientDrawable) yu.getValue("box")).getCornerRadius(), 0);
        StateListDrawable states = (StateListDrawable) yu.getValue("states");
        // nuibs yields four states, the first a ColorDrawable in its first colour, #FF0000 at full
        // alpha.
        assertEquals(4, states.getStateCount());
        assertEquals(0xFFFF0000, ((ColorDrawable) states.getStateDrawable(0)).getColor());
        // At density 2, zdp(10) is 20 px and zpd(20) is 10 dp. The sp pair gives the same numbers
        // because the font scale is 1.
        assertEquals(20, yu.getValue("dp"));
        assertEquals(10, yu.getValue("px"));
        assertEquals(20, yu.getValue("sp"));
        assertEquals(10, yu.getValue("pxsp"));
        // swh with w gives the width in dp, 320, and with pxw gives it in pixels, 640.
        assertEquals(320, yu.getValue("width"));
        assertEquals(640, yu.getValue("pxWidth"));
        assertTrue(yu.getValue("r") instanceof ResourceLoader);
        assertEquals(screen.getString(R.string.app_name), yu.getValue("name"));
        // The extra true returns the resource id instead of the string, and an unknown name gives
        // null.
        assertEquals(R.string.app_name, yu.getValue("nameId"));
        assertNull(yu.getValue("none"));
        // The test expects lan(6) to set push_left_in as the enter transition, ushsp(true) to keep
        // the screen on, usjxm(false) to give light status bars, and uycl(1) to turn the screen to
        // landscape.
        assertEquals(R.anim.push_left_in, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue((screen.getWindow().getInsetsController().getSystemBarsAppearance()
                & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0);
        // endkeyboard hides the keyboard that showSoftInput opened before the script ran.
        assertFalse(shadowOf(ime).isSoftInputVisible());
    }

    @Test
    public void viewEventsRunTheirScripts() {
        mian screen = open("events.iyu",
                view(1, 0, "Button", "text=B",
                        "clicki", "aslist(ss.log, \"click\" + st_vId)",
                        "press", "[true]aslist(ss.log, \"press\")",
                        "touchmonitor", "aslist(ss.log, \"touch\" + st_eA)",
                        "keyboard", "aslist(ss.log, \"key\" + st_kC)")
                + view(2, 0, "EditText", "text=",
                        "ontextchanged", "aslist(ss.log, \"text \" + st_sS)",
                        "editormonitor", "aslist(ss.log, \"action\" + st_aI)",
                        "focuschange", "aslist(ss.log, \"focus \" + st_hF)")
                + view(3, 0, "CheckBox", "text=C", "oncheckedchanged", "aslist(ss.log, \"checked \" + st_iC)")
                + view(4, 0, "SeekBar", "width=-1", "onprogresschanged2", "aslist(ss.log, \"progress\" + st_nS)"));
        Button button = screen.findViewById(1);
        // Each action fires one event in turn, and the log must list them in this order.
        button.performClick();
        // The press body starts with [true], and performLongClick is expected to return true.
        assertTrue(button.performLongClick());
        touch(button, MotionEvent.ACTION_DOWN, 1, 1);
        button.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        EditText edit = screen.findViewById(2);
        edit.setText("abc");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        edit.requestFocus();
        ((CheckBox) screen.findViewById(3)).performClick();
        ((SeekBar) screen.findViewById(4)).setProgress(30);
        idle();
        // In the log, st_vId gives 1 for view 1 and st_eA gives 0 for ACTION_DOWN. The other
        // entries carry the key code, the text, the editor action, the focus, the checked state
        // and the progress.
        assertEquals(Arrays.asList("click1", "press", "touch0", "key" + KeyEvent.KEYCODE_A, "text abc",
                "action" + EditorInfo.IME_ACTION_DONE, "focus true", "checked true", "progress30"), log());

        // ssj gives an item that is not the view's first a new body and leaves the others as they were.
        run(screen, String.join("\n", "ssj(1, \"press\")", "{", "aslist(ss.log, \"new press\")", "}"));
        // The view's tag is an array whose third item holds its markup. split with limit -1 keeps
        // empty trailing pieces, so the piece count minus one counts the press items, which must
        // be exactly one.
        String markup = (String) ((Object[]) button.getTag())[2];
        assertEquals(1, markup.split("type=\"press\"", -1).length - 1);
        assertTrue(markup.contains("<eventItme type=\"touchmonitor\">aslist(ss.log, \"touch\" + st_eA)</eventItme>"));
    }

    @Test
    public void listPagerTabAndDrawerEventsRunTheirScripts() {
        write(new File(app().getFilesDir(), "p1.iyu"), view(1, 0, "TextView", "text=one"));
        write(new File(app().getFilesDir(), "p2.iyu"), view(1, 0, "TextView", "text=two"));
        write(new File(app().getFilesDir(), "row.iyu"), view(1, 0, "TextView", "height=40"));
        mian screen = open("events2.iyu",
                view(1, 0, "ListView", "width=-1\nheight=100", "clickitem", "aslist(ss.log, \"item\" + st_pN)",
                        "onscroll", "ss first = st_fM")
                + view(2, 0, "Spinner", "width=-1", "onitemselected", "ss selected = st_pN")
                + view(3, 0, "VerticalViewPager", "width=-1\nheight=100", "onpageselected", "aslist(ss.log, \"page\" + st_pN)")
                + view(4, 0, "TabLayout", "width=-1", "ontabselected", "aslist(ss.log, \"tab \" + st_tT)")
                + view(5, 0, "RecyclerView", "width=-1\nheight=100", "onscrolled", "f(st_dY > 0)\n{\naslist(ss.log, \"scrolled\" + st_dY)\n}")
                + view(6, 0, "DrawerLayout", "width=-1\nheight=100",
                        "ondraweropened", "aslist(ss.log, \"opened\")", "ondrawerclosed", "aslist(ss.log, \"closed\")")
                + view(7, 6, "TextView", "width=-1\nheight=-1\ntext=content")
                + view(8, 6, "LinearLayout", "width=100\nheight=-1\nlayout_gravity=left"));
        // Fills the spinner with two choices and the pager with two pages, and gives ten rows
        // drawn from row.iyu to each of the RecyclerView and the ListView.
        run(screen, String.join("\n",
                "aslist(choices, \"x\")",
                "aslist(choices, \"y\")",
                "uls(2, choices)",
                "addv(3, \"$p1.iyu|$p2.iyu\", pages)",
                "for(s i = 0;i < 10;i++)",
                "{",
                "ula(rows, 1=i)",
                "ula(items, 1=i)",
                "}",
                "uls(5, rows, \"$row.iyu\")",
                "uls(1, items, \"$row.iyu\")"));
        ListView list = screen.findViewById(1);
        // Clicking position 2 logs item2. Selecting 4 scrolls the list so that its first visible
        // position, stored as ss first, becomes 4.
        list.performItemClick(null, 2, 0);
        list.setSelection(4);
        ((Spinner) screen.findViewById(2)).setSelection(1);
        idle();
        // Setting currentitem to 1 fires the page event with position 1.
        run(screen, "us(3, \"currentitem\", 1)");
        TabLayout tabs = screen.findViewById(4);
        // Adding the first tab selects it, which logs tab A before B is selected.
        tabs.addTab(tabs.newTab().setText("A"));
        tabs.addTab(tabs.newTab().setText("B"));
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ((RecyclerView) screen.findViewById(5)).scrollBy(0, 50);
        run(screen, "us(6, \"opendrawer\", \"left\")");
        // Opening the drawer is animated, so frames runs the slide to its end before isDrawerOpen
        // is checked and before the drawer is closed.
        frames(screen);
        assertTrue(((DrawerLayout) screen.findViewById(6)).isDrawerOpen(Gravity.LEFT));
        run(screen, "us(6, \"closedrawer\", \"left\")");
        frames(screen);
        // a vertical pager is a ViewPager too, and its page event runs once
        assertEquals(1, EventTracker.ssValues.get("selected"));
        assertEquals(4, EventTracker.ssValues.get("first"));
        assertEquals(Arrays.asList("item2", "page1", "tab A", "tab B", "scrolled50", "opened", "closed"), log());
    }

    @Test
    public void contextMenuItemsRunTheirCase() {
        mian screen = open("menu.iyu", view(1, 0, "Button", "text=M", "pressmenu",
                "title:Pick\ncase One:\naslist(ss.log, \"one\")\nbreak\ncase Two:\naslist(ss.log, \"two\" + st_vId)\nbreak\n"
                + "default:\naslist(ss.log, \"built\")\nbreak"));
        View button = screen.findViewById(1);
        // A long click builds the context menu from the pressmenu body, titled Pick, and runs its
        // default case, which logs built.
        assertTrue(button.performLongClick());
        idle();
        // Item id 2 selects the second case, Two, which logs two followed by the view id, giving
        // two1.
        assertTrue(screen.onContextItemSelected(new RoboMenuItem(2)));
        idle();
        assertEquals(Arrays.asList("built", "two1"), log());
    }
}
