/*
 * Base for Robolectric tests that drive the app the way a user would. Before every test an
 * external storage folder is added. A test then either boots through the launcher or opens an
 * interface file directly, and runs script text through a fresh Aid_YuCodeX bound to a screen.
 * Work that screens and scripts post to the main looper runs only when idle() drains it, so the
 * helpers that open an interface or run a script drain it before returning. The file and view
 * helpers turn IO failures into assertion errors and flatten a view tree into its texts.
 */
package top.lsjt.xy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.logoActivity;
import com.valteza.app.run.mian;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import unnamed.AbstractFutureHelper;

/** Starts the program the way a user does and runs scripts the way its screens run event code. */
@RunWith(RobolectricTestRunner.class)
public abstract class ProgramTest {

    /** A device has shared storage; Robolectric has none until a folder stands in for it. */
    @Before
    public void addStorage() {
        // Runs before every test, so each one starts with an external storage directory it can
        // read and write.
        ShadowEnvironment.addExternalDir("sdcard");
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher, then the screen it starts. */
    protected mian startProgram() {
        // setup() takes the launcher through its start lifecycle; the intent it fires is recorded
        // rather than launched, so the test builds that screen itself from it.
        Robolectric.buildActivity(logoActivity.class).setup();
        Intent next = shadowOf(app()).getNextStartedActivity();
        // Building from the captured intent keeps any extras the launcher put on it.
        return Robolectric.buildActivity(mian.class, next).setup().get();
    }

    /** Writes an interface to the app's files folder and opens it in the .iyu screen, as uigo does. */
    protected mian open(String name, String iyu) {
        write(new File(app().getFilesDir(), name), iyu);
        // The name is passed with a "$" prefix and refers to the file just written into the files
        // folder.
        Intent intent = new Intent(app(), mian.class).putExtras(AbstractFutureHelper.buildExtras("$" + name));
        mian screen = Robolectric.buildActivity(mian.class, intent).setup().get();
        // Drain the work the screen posted while loading the interface, so the caller sees it
        // finished.
        idle();
        return screen;
    }

    /** Runs script text in a new interpreter of the screen, the way an event body runs. */
    protected Aid_YuCodeX run(Activity screen, String script) {
        // A fresh interpreter per call keeps the s locals of one run out of the next, while ss and
        // sss values stay visible to later runs.
        Aid_YuCodeX yu = new Aid_YuCodeX(screen);
        // The script text goes through YuLaGf before YuGoX executes it.
        yu.YuGoX(Aid_YuCodeX.YuLaGf(script));
        // Toasts and UI work the script posted run only once the main looper is drained.
        idle();
        return yu;
    }

    protected static void idle() {
        // Runs every task queued on the main looper so far; tasks that other threads post later
        // need another call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void write(File file, String text) {
        // Missing parent folders are created first, so nested names work.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // IO failures end the test as assertion failures, so no test needs a throws clause for
            // them.
            throw new AssertionError(e);
        }
    }

    protected static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the text views under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Buttons and other TextView subclasses count too; a view is added before its children, so
        // the order is depth first through the tree.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
