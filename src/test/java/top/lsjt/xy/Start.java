package top.lsjt.xy;

import com.valteza.app.run.mian;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the program under Robolectric, its host here, as a user would: the launcher opens the first
 * interface; then it prints what the screen shows and the last toast (where syso and tw output goes).
 * -Dinterface=PATH opens that .iyu file instead. Not one of the tests: run it as the README says.
 */
public class Start extends ProgramTest {

    @Test
    public void start() throws IOException {
        String file = System.getProperty("interface");
        mian screen;
        if (file == null || file.isEmpty()) {
            screen = startProgram();
        } else {
            Path path = Path.of(file);
            screen = open(path.getFileName().toString().toLowerCase(), Files.readString(path, StandardCharsets.UTF_8));
        }
        idle();
        System.out.println("screen: " + screen.getClass().getName() + " (" + screen.getIntent().getExtras() + ")");
        for (String text : texts(screen.getWindow().getDecorView())) {
            System.out.println("view: " + text);
        }
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("toasts shown: " + ShadowToast.shownToastCount() + ", the last: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
