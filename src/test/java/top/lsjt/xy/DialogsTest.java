/*
 * Drives the program's dialog, toast, snackbar, notification and floating-window script commands
 * under Robolectric, and checks what each one shows and which script blocks run. Each test starts
 * the program with startProgram, hands script text to run, and reads script variables back with
 * getValue on the Aid_YuCodeX that run returns. Clicks and notification taps are followed by idle
 * before the variables they set are read.
 */
package top.lsjt.xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.logoActivity;
import com.valteza.app.run.mian;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DialogsTest extends ProgramTest {

    /**
     * Template for a one-view .iyu interface, with the view's text put in place of %s by
     * String.format. For example, String.format(ONE_TEXT, "Floating") gives a TextView reading
     * Floating, with width and height -2 and no events.
     */
    private static final String ONE_TEXT = String.join("\n",
            "<View id=\"1\" did=\"0\" type=\"TextView\">",
            "<ppt>width=-2",
            "height=-2",
            "text=%s</ppt>",
            "<event></event>",
            "</View>");

    @Test
    public void utwButtonsRunTheirBlocksAndEndutwClosesTheDialog() {
        mian screen = startProgram();
        // The three blocks after utw belong, in order, to the Yes, Later and No buttons. The test
        // clicks the neutral button, Later, so the second block is expected to set choice to
        // later.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "utw(null, \"Save\", \"Keep the changes?\", \"Yes\", \"Later\", \"No\", false, d)",
                "{",
                "s choice = \"yes\"",
                "}",
                "else",
                "{",
                "s choice = \"later\"",
                "}",
                "else",
                "{",
                "s choice = \"no\"",
                "}"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(List.of("Save", "Keep the changes?")));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("later", yu.getValue("choice"));
        // Clicking a button also dismisses the dialog.
        assertFalse(dialog.isShowing());

        // A second utw with only a message and a true flag is closed at once by endutw. The latest
        // dialog must therefore be a new one that is already hidden.
        run(screen, "utw(null, \"Wait\", \"Working\", true, d)\nendutw()");
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, second);
        assertFalse(second.isShowing());
    }

    @Test
    public void utwShowsAnInterfaceAsItsBodyAndHandsItsLayoutToTheScript() {
        mian screen = startProgram();
        // The body is named as $ask.iyu, the file just written to the app's files directory. Its
        // view tree is shown in the dialog and is also stored in the script variable body.
        write(new File(app().getFilesDir(), "ask.iyu"), String.format(ONE_TEXT, "Your name"));
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "utw(null, \"Who\", \"$ask.iyu\", \"OK\", false, body)",
                "{",
                "s ok = 1",
                "}"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(List.of("Your name"), texts((View) yu.getValue("body")));
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Your name"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1.0, ((Number) yu.getValue("ok")).doubleValue(), 0);
    }

    @Test
    public void twToastsFromTheScreenAndFromAThreadAndTwsActionRunsItsBlock() throws InterruptedException {
        mian screen = startProgram();
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "tw(\"Short one\", 0)",
                "tws(null, \"Deleted\", -2, \"Undo\")",
                "{",
                "s undone = \"yes\"",
                "}"));
        // tw with 0 as its second argument gives a short toast. The thread's toast below, given no
        // length, comes out long.
        assertEquals("Short one", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Deleted"));
        // The snackbar's action button, found by the material snackbar_action id, runs the block
        // that follows tws.
        screen.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle();
        assertEquals("yes", yu.getValue("undone"));

        // A t() block runs off the UI thread: its toast goes through the handler's message 1.
        run(screen, "t()\n{\ntw(\"From a thread\")\n}");
        // Polls up to 250 times with 20 ms sleeps, about five seconds in all, and idles the looper
        // each time. This is needed because the thread's toast arrives at no fixed moment.
        for (int i = 0; i < 250 && !"From a thread".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("From a thread", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void ftzNotificationTapStartsTheLauncherWhichRunsTheBlock() throws Exception {
        mian screen = startProgram();
        run(screen, String.join("\n",
                "ftz(\"News\", \"Build done\", \"Tap to see\", null)",
                "{",
                "tw(\"opened from the notification\")",
                "}"));
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Build done", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Tap to see", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the content intent records a start of the launcher under its COMMAND_ENTRY
        // alias, with the block in the command extra that logoActivity reads.
        notification.contentIntent.send();
        Intent tap = shadowOf(app()).getNextStartedActivity();
        assertEquals(logoActivity.COMMAND_ENTRY, tap.getComponent().getClassName());
        // Built with that intent, the launcher runs the block and finishes without starting mian,
        // so no further started activity is recorded.
        logoActivity launcher = Robolectric.buildActivity(logoActivity.class, tap).setup().get();
        idle();
        assertEquals("opened from the notification", ShadowToast.getTextOfLatestToast());
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());

        // The same extra sent by another app to the exported launcher runs nothing: the program starts.
        Intent other = new Intent(app(), logoActivity.class).putExtra("command", "tw(\"from another app\")");
        Robolectric.buildActivity(logoActivity.class, other).setup();
        idle();
        assertEquals("opened from the notification", ShadowToast.getTextOfLatestToast());
        assertEquals(mian.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uxfAddsMovesAndRemovesAFloatingWindow() {
        mian screen = startProgram();
        write(new File(app().getFilesDir(), "float.iyu"), String.format(ONE_TEXT, "Floating"));
        // A file argument turns its view tree into a floating window 300 wide, and the height of 0
        // comes out as WRAP_CONTENT.
        Aid_YuCodeX yu = run(screen, "uxf(\"$float.iyu\", 300, 0, \"top|left\", w)");
        View window = (View) yu.getValue("w");
        assertEquals(List.of("Floating"), texts(window));
        assertTrue(window.getParent() != null);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        assertEquals(300, params.width);
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, params.height);

        // The set form takes x, y, width, height and gravity. Here 10.9 is cut to 10, and a width
        // of 0 again becomes WRAP_CONTENT.
        yu.YuGoX("uxf(w, \"set\", 10.9, 20, 0, 150, \"center\")");
        params = (WindowManager.LayoutParams) window.getLayoutParams();
        assertEquals(10, params.x);
        assertEquals(20, params.y);
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, params.width);
        assertEquals(150, params.height);

        yu.YuGoX("uxf(w, \"del\")");
        assertNull(window.getParent());
    }

    @Test
    public void utwAndFtzShowNothingWhenArgumentsAndBlocksDoNotMatch() {
        mian screen = startProgram();
        // utw names three buttons but has only one block, and ftz has three arguments where the
        // working call has four. Neither may show anything, yet the script must still go on to set
        // after.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "utw(null, \"Save\", \"Keep?\", \"Yes\", \"Later\", \"No\", false, d)",
                "{",
                "s choice = \"yes\"",
                "}",
                "ftz(\"News\", \"Build done\", \"Tap to see\")",
                "{",
                "tw(\"never\")",
                "}",
                "s after = 1"));
        assertNull(ShadowDialog.getLatestDialog());
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertEquals(1.0, ((Number) yu.getValue("after")).doubleValue(), 0);
    }
}
