/*
 * Checks the start path: the launcher's first screen shows Hello, and a click on view 3, a Button,
 * runs its script, which both shows Clicked and toasts it.
 */
package top.lsjt.xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import com.valteza.app.run.mian;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends ProgramTest {

    @Test
    public void launcherOpensFirstInterfaceAndItsClickEventRuns() {
        mian screen = startProgram();
        idle();
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Hello"));
        Button button = (Button) screen.findViewById(3);
        button.performClick();
        idle();
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Clicked"));
        assertEquals("Clicked", ShadowToast.getTextOfLatestToast());
    }
}
