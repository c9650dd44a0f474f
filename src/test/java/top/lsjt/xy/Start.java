/*
 * Drives one run of the program and writes what each screen shows to standard output. The first
 * screen comes either from the launcher or from the file named by the interface property. The loop
 * then drains Robolectric's queue of started intents: each one that names a component is built as
 * a live activity and printed, and any it starts join the same queue. Toasts are reported once at
 * the end, because the shadow keeps a running count and the latest text for the whole run.
 */
package top.lsjt.xy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.valteza.app.run.mian;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the program under Robolectric, its host here, as a user would: the launcher opens the first
 * interface; then it prints what the screen shows and the last toast (where syso and tw output goes).
 * -Dinterface=PATH opens that .iyu file instead. A screen that the shown one starts (uigo to an .ilua,
 * .ijs or .ijava interface, say) is opened in turn and printed too; an intent for another app is printed.
 * Not one of the tests: run it as the README says.
 */
public class Start extends ProgramTest {

    @Test
    public void start() throws IOException, ClassNotFoundException {
        String file = System.getProperty("interface");
        mian screen;
        if (file == null || file.isEmpty()) {
            screen = startProgram();
        } else {
            Path path = Path.of(file);
            // Only the file's own name, lowercased, is passed on, with its text read as UTF-8; the
            // folder part of the path is dropped.
            screen = open(path.getFileName().toString().toLowerCase(), Files.readString(path, StandardCharsets.UTF_8));
        }
        // The main looper is idled before every print so that work queued while the screen was
        // being set up has run and its texts are in the view tree.
        idle();
        print(screen);
        Intent next;
        // getNextStartedActivity removes the intent it returns, so the loop ends once no screen
        // has started anything more; screens started by a printed screen are picked up by a later
        // pass.
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            // An intent without a component has no class that could be built here, so it is only
            // printed.
            if (next.getComponent() == null) {
                System.out.println("started for another app: " + next + " " + next.getExtras());
                continue;
            }
            // Class.forName throws ClassNotFoundException for a name that is not on the classpath,
            // and asSubclass throws ClassCastException if the class is not an Activity; neither is
            // caught.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume and makes it visible, so
            // its views are attached before texts reads them.
            Activity shown = Robolectric.buildActivity(type, next).setup().get();
            idle();
            print(shown);
        }
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("toasts shown: " + ShadowToast.shownToastCount() + ", the last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The extras print as null when the intent carried none; after that comes one line per text
     * found under the decor view.
     */
    private static void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getName() + " (" + screen.getIntent().getExtras() + ")");
        for (String text : texts(screen.getWindow().getDecorView())) {
            System.out.println("view: " + text);
        }
    }
}
