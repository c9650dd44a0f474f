/*
 * Checks the reflection commands on real JDK and Android classes, and shows that a failing command
 * reports an error and lets the script continue. It also checks a .ijava interface that uigo
 * opens: its top-level code builds views, its loading handler runs, and an .iyu interface nested
 * in it runs its own events. Script variables are read with getValue or through main3's javaj map.
 * Values put from handler code land in EventTracker.ssValues.
 */
package top.lsjt.xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.widget.Button;
import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.run.main3;
import com.valteza.app.run.mian;
import java.io.File;
import java.lang.reflect.Field;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import unnamed.EventTracker;

public class JavaEngineTest extends ProgramTest {

    @Test
    public void reflectionCommandsWorkOnRealClasses() {
        mian screen = startProgram();
        // The script builds Point(3, 4) and changes x, calls methods on a StringBuilder and on
        // Integer, and makes a Runnable and a click listener. Their braced blocks store st_mN, the
        // name of the method called, under sss.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "cls(\"android.graphics.Point\", pc)",
                "javanew(p, pc, 3, 4)",
                "javass(ok, p, \"x\", 10)",
                "javags(px, p, \"x\")",
                "javags(py, p, pc, \"y\")",
                "java(text, p, \"toString\")",
                "javanew(sb, \"java.lang.StringBuilder\", \"ab\")",
                "java(r, sb, \"append\", \"cd\")",
                "javax(len, sb, \"java.lang.CharSequence\", \"length\")",
                "cls(\"java.lang.Integer\", ic)",
                "javags(mx, ic, \"MAX_VALUE\")",
                "javax(n, null, ic, \"parseInt\", \"42\")",
                "zj(m, \"java.lang.Math.max\", 3, 7)",
                "cast(\"int\", \"42\", c)",
                "loadso(\"java\")",
                "clssm(pc, \"field\", fs)",
                "cls(\"java.lang.Runnable\", rc)",
                "javacb(cb, rc)",
                "{",
                "sss ran = st_mN",
                "}",
                "java(x, cb, \"run\")",
                "java(b, activity, \"findViewById\", 3)",
                "java(v, b, \"setOnClickListener\")",
                "{",
                "sss clicked = st_mN",
                "}"));
        Point p = (Point) yu.getValue("p");
        // x is 10, replaced through javass, and y stays 4 from the constructor.
        assertEquals(new Point(10, 4), p);
        assertEquals(true, yu.getValue("ok"));
        assertEquals(10, yu.getValue("px"));
        assertEquals(4, yu.getValue("py"));
        assertEquals("Point(10, 4)", yu.getValue("text"));
        // append changed sb in place, so sb itself now reads abcd.
        assertEquals("abcd", yu.getValue("sb").toString());
        // The call goes through the CharSequence interface named explicitly, and "abcd" has length
        // 4.
        assertEquals(4, yu.getValue("len"));
        assertEquals(Integer.MAX_VALUE, yu.getValue("mx"));
        // With a null target, javax calls the static parseInt of the class held in ic.
        assertEquals(42, yu.getValue("n"));
        assertEquals(7, yu.getValue("m"));
        assertEquals(42, yu.getValue("c"));
        // A lower bound is used because Point declares x and y and may declare more fields.
        assertTrue(((Field[]) yu.getValue("fs")).length >= 2);
        // Calling run on cb ran its block, which stored the method name "run".
        assertEquals("run", yu.getValue("sss.ran"));
        ((Button) screen.findViewById(3)).performClick();
        idle();
        // The listener block runs only when the button is clicked, which is why clicked is checked
        // after performClick.
        assertEquals("onClick", yu.getValue("sss.clicked"));
    }

    @Test
    public void mistakesAreReportedAndTheScriptGoesOn() {
        mian screen = startProgram();
        // Each middle line fails in a different way: a null target, an unknown class and a missing
        // jar. The last line shows the script still reaches its end.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "s r = 1",
                "java(r, nothing, \"length\")",
                "cls(\"no.such.Type\", t)",
                "loadjar(\"$missing.jar\", j)",
                "s after = \"reached\""));
        // Only the latest toast is checked, and it carries the javaErr prefix.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("javaErr"));
        // r held 1 before; the failed call overwrote it with null instead of leaving it unchanged.
        assertNull(yu.getValue("r"));
        assertNull(yu.getValue("t"));
        assertNull(yu.getValue("j"));
        assertEquals("reached", yu.getValue("after"));
    }

    @Test
    public void ijavaInterfaceOpenedByUigoBuildsViewsAndRunsItsEvents() throws Exception {
        mian screen = startProgram();
        // "&lt;" is escaped because the event code sits inside markup, and it runs as 1 < 2. The
        // click handler stores st_vId, the id of the clicked view.
        write(new File(app().getFilesDir(), "jrow.iyu"), String.join("\n",
                "<View id=\"1\" did=\"0\" type=\"Button\">",
                "<ppt>width=-2",
                "height=-2",
                "text=Row</ppt>",
                "<event><eventItme type=\"clicki\">i.ss_dim.put(\"clicked\", st_vId);</eventItme></event>",
                "</View>",
                "<UIEventset>",
                "<eventItme type=\"loading\">if (1 &lt; 2) i.ss_dim.put(\"rowloaded\", \"yes\");</eventItme>",
                "</UIEventset>"));
        // The top-level lines add a TextView to ui_run_mian_mian, then open jrow.iyu at an id
        // offset and fire its loading event. loading() is the screen's own handler: it records the
        // activity's simple class name and posts a message that appears as a toast.
        write(new File(app().getFilesDir(), "jmain.ijava"), String.join("\n",
                "import android.widget.TextView;",
                "g = activity.findViewById(top.lsjt.xy.R.id.ui_run_mian_mian);",
                "tv = new TextView(activity);",
                "tv.setText(\"built by java\");",
                "g.addView(tv);",
                "offset = i.getIdOffset(\"jrow\");",
                "i.openRestoreinterface(\"$jrow.iyu\", g, offset, null).invoke(\"loading\");",
                "loading() {",
                "    i.ss_dim.put(\"loaded\", activity.getClass().getSimpleName());",
                "    new unnamed.UiMessageHandler(i, activity.getMainLooper(), 0).obtainMessage(1, \"hello from java\").sendToTarget();",
                "}"));
        run(screen, "uigo(\"$jmain.ijava\")");
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(main3.class.getName(), next.getComponent().getClassName());
        // The recorded intent is built into main3 so that jmain.ijava actually runs.
        main3 java = Robolectric.buildActivity(main3.class, next).setup().get();
        idle();
        assertTrue(texts(java.getWindow().getDecorView()).contains("built by java"));
        assertEquals("main3", EventTracker.ssValues.get("loaded"));
        assertEquals("yes", EventTracker.ssValues.get("rowloaded"));
        assertEquals("hello from java", ShadowToast.getTextOfLatestToast());
        // javaj holds the .ijava variables, so the offset the script chose is read from it. jrow's
        // view 1 therefore has id offset + 1.
        int offset = ((Number) java.javaj.get("offset")).intValue();
        ((Button) java.findViewById(offset + 1)).performClick();
        // The click handler stored its own view id, which is offset + 1.
        assertEquals(offset + 1, EventTracker.ssValues.get("clicked"));
    }
}
