/*
 * Drives scripted screens through the shared ProgramTest helpers and checks, through Robolectric
 * shadows, what leaves each screen: which activity class a started intent names, its extras, flags
 * and request codes, the JPEG written to the files folder, and the package and process data the
 * app commands read. Each test starts or opens a screen, runs script lines in it, then pops the
 * recorded intents. Intents come back newest first, so the assertions read them in the reverse
 * order of the script lines.
 */
package top.lsjt.xy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.Button;
import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.run.iActivity;
import com.valteza.app.run.main;
import com.valteza.app.run.main2;
import com.valteza.app.run.main3;
import com.valteza.app.run.mian;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Interfaces, intents and other apps (job 10): uigo, sit/uit/git, end/ends, ujp and the app commands. */
public class InterfacesTest extends ProgramTest {

    /**
     * View 1 is a vertical LinearLayout at did 0, and view 2, with did 1, is a Button whose clicki
     * event runs uigo on second.iyu. Widths of -1 and -2 match Android's MATCH_PARENT and
     * WRAP_CONTENT values.
     */
    private static final String BUTTON_OPENS = "<View id=\"1\" did=\"0\" type=\"LinearLayout\">\n"
            + "<ppt>width=-1\nheight=-1\norientation=vertical</ppt>\n<event></event>\n</View>\n"
            + "<View id=\"2\" did=\"1\" type=\"Button\">\n<ppt>width=-2\nheight=-2\ntext=Next</ppt>\n"
            + "<event><eventItme type=\"clicki\">uigo(\"$second.iyu\")</eventItme></event>\n</View>\n";

    /**
     * A single TextView whose text the test later looks for among the views of the newly built
     * screen.
     */
    private static final String SECOND = "<View id=\"1\" did=\"0\" type=\"TextView\">\n"
            + "<ppt>width=-2\nheight=-2\ntext=Second screen</ppt>\n<event></event>\n</View>\n";

    @Test
    public void clickOpensTheNextInterfaceInItsScreen() {
        // The target file must be in the files folder before the click, because the second screen
        // reads it when it is built.
        write(new File(app().getFilesDir(), "second.iyu"), SECOND);
        mian first = open("first.iyu", BUTTON_OPENS);
        ((Button) first.findViewById(2)).performClick();
        idle();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(mian.class.getName(), next.getComponent().getClassName());
        // The extra keeps the "$" prefix exactly as the script wrote it.
        assertEquals("$second.iyu", next.getStringExtra(iActivity.EXTRA_FILE));
        // Robolectric records a started activity but does not launch it, so the second mian is
        // built from the recorded intent to prove it renders second.iyu.
        mian second = Robolectric.buildActivity(mian.class, next).setup().get();
        idle();
        assertTrue(texts(second.getWindow().getDecorView()).contains("Second screen"));
    }

    @Test
    public void uigoPicksTheScreenByTheFileKindAndTakesFlags() {
        write(new File(app().getFilesDir(), "hello.ilua"), "activity:setTitle(\"from lua\")");
        mian screen = startProgram();
        // Each file kind goes to its own activity class. The third call passes 268435456, which
        // the test later compares with FLAG_ACTIVITY_NEW_TASK.
        run(screen, String.join("\n",
                "uigo(\"$hello.ilua\")",
                "uigo(\"b.ijava\")",
                "uigo(\"c.ijs\", 268435456)",
                "uigo(\"notes.txt\")"));
        // The newest started intent comes first; notes.txt, of no interface kind, started none.
        Intent js = shadowOf(app()).getNextStartedActivity();
        // The .ijs call ran last, so its intent pops first: it goes to main2 and carries the
        // passed flag.
        assertEquals(main2.class.getName(), js.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, js.getFlags());
        Intent java = shadowOf(app()).getNextStartedActivity();
        // The .ijava name has no "$" and reaches main3 unchanged in the extra.
        assertEquals(main3.class.getName(), java.getComponent().getClassName());
        assertEquals("b.ijava", java.getStringExtra(iActivity.EXTRA_FILE));
        Intent lua = shadowOf(app()).getNextStartedActivity();
        assertEquals(main.class.getName(), lua.getComponent().getClassName());
        // Null here proves that notes.txt added no fourth intent.
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Building main runs hello.ilua, and its setTitle call is the only source of the "from
        // lua" title.
        main luaScreen = Robolectric.buildActivity(main.class, lua).setup().get();
        assertEquals("from lua", luaScreen.getTitle().toString());
    }

    @Test
    public void intentsAreBuiltStartedAndRead() {
        mian screen = startProgram();
        // sit fills intent i step by step, git reads parts of it back into variables, and uit
        // starts it in three ways. The lines that use the unset name nothing exercise the null
        // path of both git and uit.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "sit(i, \"action\", \"top.lsjt.xy.SHOW\")",
                "sit(i, \"classname\", \"top.lsjt.xy\", \"com.valteza.app.run.mian\")",
                "sit(i, \"extra\", \"n\", 5)",
                "sit(i, \"extra\", \"word\", \"five\")",
                "sit(i, \"flags\", 268435456)",
                "git(i, \"action\", action)",
                "git(i, \"extra\", \"n\", n)",
                "git(i, \"flags\", flags)",
                "git(i, \"component\", component)",
                "git(nothing, \"action\", none)",
                "uit(i, \"go\")",
                "uit(i, \"result\", 7)",
                "uit(i, \"chooser\", \"Pick\")",
                "uit(nothing, \"go\")"));
        assertEquals("top.lsjt.xy.SHOW", yu.getValue("action"));
        assertEquals(5, yu.getValue("n"));
        // The flags were set as 268435456 and read back equal to FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, yu.getValue("flags"));
        // The two-string classname form becomes a ComponentName made of the package and the class.
        assertEquals(new ComponentName("top.lsjt.xy", "com.valteza.app.run.mian"), yu.getValue("component"));
        // git checks that its first argument is an Intent; a missing one gives null.
        assertNull(yu.getValue("none"));
        // The screen's started intents, the newest first.
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        // uit chooser wraps i in an ACTION_CHOOSER whose title extra is the given text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals("Pick", chooser.intent.getStringExtra(Intent.EXTRA_TITLE));
        ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
        // uit result uses 7 as the request code and starts the very object the script holds in i.
        assertEquals(7, forResult.requestCode);
        assertEquals(yu.getValue("i"), forResult.intent);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // A plain startActivity is recorded with request code -1. This is the go line, and it
        // still carries the word extra set earlier.
        assertEquals(-1, started.requestCode);
        assertEquals("five", started.intent.getStringExtra("word"));
    }

    @Test
    public void endClosesTheScreenEndsGoesHomeAndUjpSavesIt() throws Exception {
        mian screen = startProgram();
        run(screen, String.join("\n",
                "ujp(\"$shot.jpg\", 80)",
                "ends()",
                "end()"));
        // ujp resolved "$shot.jpg" to the files folder.
        byte[] jpeg = Files.readAllBytes(new File(app().getFilesDir(), "shot.jpg").toPath());
        // 0xFF 0xD8 is the start-of-image marker that opens every JPEG, so this checks the format
        // without decoding the picture.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Intent home = shadowOf(app()).getNextStartedActivity();
        // ends started a home-category intent, and end left the screen finishing.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void installedAppsAreListedOpenedAndUninstalled() {
        // A fake installed package with a label and a version name, which are the fields that
        // uapplist joins into each row.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.versionName = "2.1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(app().getPackageManager()).installPackage(info);
        // Without an activity that has a MAIN/LAUNCHER filter, the package manager offers no
        // launch intent, and uapp would store false as it does for com.example.none.
        ComponentName launcher = new ComponentName("com.example.notes", "com.example.notes.Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // One process with pid 42 and uid 10042. uapplistgo reports it as its name, pid and uid
        // joined by newlines.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo("top.lsjt.xy", 42, null);
        process.uid = 10042;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        mian screen = startProgram();
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "uapplist(false, apps)",
                "uapplistgo(running)",
                "uapp(\"com.example.notes\", opened)",
                "uapp(\"com.example.none\", openedNone)",
                "uninapp(\"com.example.notes\")"));
        // A row joins package, launcher class, label and version with newlines, for example
        // com.example.notes, its Main class, Notes and 2.1.
        assertTrue(java.util.Arrays.asList((Object[]) yu.getValue("apps")).contains("com.example.notes\ncom.example.notes.Main\nNotes\n2.1"));
        assertArrayEquals(new Object[]{"top.lsjt.xy\n42\n10042"}, (Object[]) yu.getValue("running"));
        assertEquals(true, yu.getValue("opened"));
        // No launch intent: openApp's own check stores false.
        assertEquals(false, yu.getValue("openedNone"));
        // uninstall ran last, so its ACTION_DELETE intent with a package: data URI pops before the
        // launch intent.
        Intent uninstall = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());
        Intent open = shadowOf(app()).getNextStartedActivity();
        // The launch intent uapp started names the launcher activity registered above.
        assertEquals(launcher, open.getComponent());
    }
}
