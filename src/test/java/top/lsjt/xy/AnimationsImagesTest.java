/*
 * Checks the animation and image script commands by running scripts on a screen built from SCREEN,
 * then reading their effects from views, script variables and files. Each test opens the interface
 * and runs a script through the inherited open and run helpers, then reads back through
 * yu.getValue or findViewById. Timed tests pause Robolectric's Choreographer and advance the main
 * looper with play, so animation progress follows play's steps alone. Pictures are written into
 * the app's files directory with ImageIO and named in scripts with a "$" prefix.
 */
package top.lsjt.xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.run.mian;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;
import unnamed.EventArgs;

public class AnimationsImagesTest extends ProgramTest {

    /**
     * One LinearLayout (id 1) holding a TextView (2), an ImageView (3) and a GifView (4); the
     * tests find these views by id, so changing an id breaks them.
     */
    private static final String SCREEN = String.join("\n",
            "<View id=\"1\" did=\"0\" type=\"LinearLayout\">",
            "<ppt>width=-1",
            "height=-1</ppt>",
            "<event></event>",
            "</View>",
            "<View id=\"2\" did=\"1\" type=\"TextView\">",
            "<ppt>width=100",
            "height=50",
            "text=Box</ppt>",
            "<event></event>",
            "</View>",
            "<View id=\"3\" did=\"1\" type=\"ImageView\">",
            "<ppt>width=100",
            "height=50</ppt>",
            "<event></event>",
            "</View>",
            "<View id=\"4\" did=\"1\" type=\"GifView\">",
            "<ppt>width=100",
            "height=50</ppt>",
            "<event></event>",
            "</View>");

    @Test
    public void propertyAnimatorMovesTheViewAndRunsItsStartAndEndBlocks() {
        mian screen = open("anim.iyu", SCREEN);
        // Paused before the script starts the animator, so no time passes until play runs: the
        // checks just below see the start block run but not the end block.
        ShadowChoreographer.setPaused(true);
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "dhas(fade, 2, \"alpha\", 1, 0.25)",
                "dh(fade, \"duration\", 200)",
                "dhon(fade)",
                "{",
                "s started = 1",
                "}",
                "else",
                "{",
                "s ended = 1",
                "}",
                "dh(fade, \"start\")",
                "dh(fade, \"running\", r)"));
        assertEquals(true, yu.getValue("r"));
        assertEquals(1.0, ((Number) yu.getValue("started")).doubleValue(), 0);
        assertNull(yu.getValue("ended"));
        // 500 ms of frames is well past the 200 ms duration, so the alpha of view 2 rests at its
        // last value, 0.25, and the end block has set ended.
        play(500);
        assertEquals(0.25f, screen.findViewById(2).getAlpha(), 0.001f);
        assertEquals(1.0, ((Number) yu.getValue("ended")).doubleValue(), 0);
    }

    @Test
    public void animatorGroupPlaysItsAnimatorsOneAfterAnother() {
        mian screen = open("anim.iyu", SCREEN);
        ShadowChoreographer.setPaused(true);
        // The 100 ms duration applies to each animator and sequen plays fade before slide; fade
        // has only an end value, 0.5.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "dhas(fade, 2, \"alpha\", 0.5)",
                "dhas(slide, 2, \"translationX\", 0, 30)",
                "dhast(both, \"sequen\", fade, slide)",
                "dh(both, \"duration\", 100)",
                "dhon(both)",
                "{",
                "s ended = 1",
                "}",
                "dh(both, \"start\")"));
        View box = screen.findViewById(2);
        // At 150 ms fade (0 to 100 ms) is done and slide (100 to 200 ms) is about halfway, so
        // translationX lies strictly between 0 and 30 and ended is still unset.
        play(150);
        assertEquals(0.5f, box.getAlpha(), 0.001f);
        assertTrue(box.getTranslationX() > 0 && box.getTranslationX() < 30);
        assertNull(yu.getValue("ended"));
        // 350 ms in all is past both animators, so slide sits at 30 and the group's end block has
        // run.
        play(200);
        assertEquals(30f, box.getTranslationX(), 0.001f);
        assertEquals(1.0, ((Number) yu.getValue("ended")).doubleValue(), 0);
    }

    @Test
    public void viewAnimationSetTakesAnAddedAnimationAndRunsItsEndBlock() {
        mian screen = open("anim.iyu", SCREEN);
        // dhset makes an AnimationSet from move and grow, the "add" calls append more to it, and
        // us(2, "dh", all) runs it on view 2.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "dht(move, 0, 40, 0, 0)",
                "dhs(grow, 1, 2, 1, 2)",
                "dhset(all, true, move, grow)",
                "dha(fade, true, false)",
                "dh(all, \"add\", fade)",
                "dhr(turn, 0, 90)",
                "dh(all, \"add\", turn)",
                "dh(all, \"duration\", 100)",
                "dhon(all)",
                "{",
                "s ended = 1",
                "}",
                "us(2, \"dh\", all)"));
        AnimationSet all = (AnimationSet) yu.getValue("all");
        // The set lists its animations in the order they joined: the two from dhset, then fade and
        // turn from the add calls.
        assertEquals(List.of(yu.getValue("move"), yu.getValue("grow"), yu.getValue("fade"), yu.getValue("turn")), all.getAnimations());
        assertTrue(yu.getValue("turn") instanceof RotateAnimation);
        assertEquals(100, all.getDuration());
        // This test does not pause the Choreographer itself; 500 ms of idling is enough for the
        // 100 ms set to finish and run its end block.
        play(500);
        assertEquals(1.0, ((Number) yu.getValue("ended")).doubleValue(), 0);
    }

    @Test
    public void frameAnimationPlaysPngFramesMadeAtRunTime() throws IOException {
        mian screen = open("anim.iyu", SCREEN);
        // Two 2x2 frames in different solid colours, written as real PNG files and named "$f1.png"
        // and "$f2.png" in the script.
        png(new File(app().getFilesDir(), "f1.png"), 2, 2, 0xFFFF0000);
        png(new File(app().getFilesDir(), "f2.png"), 2, 2, 0xFF0000FF);
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "dhb(frames, true)",
                "dhb(frames, \"$f1.png\", 50)",
                "dhb(frames, \"$f2.png\", 50)",
                "us(3, \"src\", frames)",
                "dhb(frames, \"start\")",
                "dhb(frames, \"running\", r)"));
        AnimationDrawable frames = (AnimationDrawable) yu.getValue("frames");
        assertEquals(2, frames.getNumberOfFrames());
        // Index 1 is the second frame added, so it has the 50 ms given for f2.png and the second
        // file's colour.
        assertEquals(50, frames.getDuration(1));
        assertEquals(0xFF0000FF, ((BitmapDrawable) frames.getFrame(1)).getBitmap().getPixel(0, 0));
        // The true passed to the first dhb leaves the drawable repeating rather than one-shot.
        assertFalse(frames.isOneShot());
        assertEquals(true, yu.getValue("r"));
        assertSame(frames, ((ImageView) screen.findViewById(3)).getDrawable());
    }

    @Test
    public void imageCommandsCropTurnFlipScaleSaveAndMeasure() throws IOException {
        mian screen = open("anim.iyu", SCREEN);
        // A 4x2 image in the first colour with its top left pixel in the second, so a crop, turn
        // or flip shows where that pixel went.
        png(new File(app().getFilesDir(), "pic.png"), 4, 2, 0xFF00FF00, 0xFFFF0000);
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "sbp(\"$pic.png\", pic)",
                "sbp(pic, 0, 0, 2, 1, part)",
                "tzz(pic, 90, turned)",
                "tfz(pic, \"x\", flipped)",
                "tsf(pic, 200, big)",
                "tsf(pic, 8, 6, sized)",
                "bfs(pic, \"$out/copy.png\")",
                "sdeg(90)",
                "tcc(pic, \"w\", w)",
                "tcc(pic, \"h\", h)",
                "us(3, \"src\", \"$pic.png\")",
                "tot(3, shown)",
                "tot(2, none)"));
        Bitmap pic = (Bitmap) yu.getValue("pic");
        assertEquals(0xFFFF0000, pic.getPixel(0, 0));
        assertEquals(0xFF00FF00, pic.getPixel(1, 0));
        Bitmap part = (Bitmap) yu.getValue("part");
        // sbp(pic, 0, 0, 2, 1, part) cut the 2x1 block at the origin, so it starts with the corner
        // pixel.
        assertEquals(2, part.getWidth());
        assertEquals(1, part.getHeight());
        assertEquals(0xFFFF0000, part.getPixel(0, 0));
        Bitmap turned = (Bitmap) yu.getValue("turned");
        // A 90-degree turn swaps the sides: 4x2 becomes 2x4.
        assertEquals(2, turned.getWidth());
        assertEquals(4, turned.getHeight());
        // Under Robolectric's bitmaps a transformed copy keeps the matrix that made it.
        float[] corner = {1, 0};
        shadowOf((Bitmap) yu.getValue("flipped")).getCreatedFromMatrix().mapPoints(corner);
        // (1, 0) mapped to (-1, 0) means the "x" flip negates x and keeps y.
        assertEquals(-1f, corner[0], 0);
        assertEquals(0f, corner[1], 0);
        Bitmap big = (Bitmap) yu.getValue("big");
        // With one number tsf scales by percent: 200 doubles 4x2 to 8x4.
        assertEquals(8, big.getWidth());
        assertEquals(4, big.getHeight());
        Bitmap sized = (Bitmap) yu.getValue("sized");
        // With two numbers tsf gives that exact size, 8x6, even though the aspect ratio changes.
        assertEquals(8, sized.getWidth());
        assertEquals(6, sized.getHeight());
        // The test never made the out directory, so bfs created it; the copy keeps the corner
        // colour at (0, 0) and the base colour at the far corner (3, 1).
        Bitmap copy = BitmapFactory.decodeFile(new File(app().getFilesDir(), "out/copy.png").getPath());
        assertEquals(0xFFFF0000, copy.getPixel(0, 0));
        assertEquals(0xFF00FF00, copy.getPixel(3, 1));
        // sdeg writes the static EventArgs.degree, which keeps its value after this test's
        // interpreter is gone.
        assertEquals(90, EventArgs.degree);
        assertEquals(4, ((Number) yu.getValue("w")).intValue());
        assertEquals(2, ((Number) yu.getValue("h")).intValue());
        // tot reads the bitmap a view shows: ImageView 3 was given pic.png (width 4), while
        // TextView 2 has no image and gives null.
        assertEquals(4, ((Bitmap) yu.getValue("shown")).getWidth());
        assertNull(yu.getValue("none"));
    }

    @Test
    public void gifViewPlaysAGifFile() throws Exception {
        mian screen = open("anim.iyu", SCREEN);
        gif(new File(app().getFilesDir(), "spin.gif"), 0xFFFF0000, 0xFF0000FF);
        run(screen, "us(4, \"src\", \"$spin.gif\")");
        GifImageView view = (GifImageView) screen.findViewById(4);
        GifDrawable gif = (GifDrawable) view.getDrawable();
        assertEquals(3, gif.getIntrinsicWidth());
        assertEquals(2, gif.getIntrinsicHeight());
        assertEquals(2, gif.getNumberOfFrames());
        // Polls in real time, up to 100 x 20 ms = 2 s, rather than through the Robolectric looper,
        // until playback stops.
        for (int i = 0; i < 100 && gif.isRunning(); i++) {
            Thread.sleep(20);
        }
        // Being stopped on the second colour means the GIF played through to its last frame.
        assertFalse(gif.isRunning());
        assertEquals(0xFF0000FF, gif.getPixel(0, 0));
    }

    @Test
    public void missingImagesAndWrongArgumentCountsLeaveNothingBehind() {
        mian screen = open("anim.iyu", SCREEN);
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "s turned = 1",
                "sbp(\"$missing.png\", pic)",
                "tzz(pic, 90, turned)",
                "dht(move, 0, 40)",
                "s after = 1"));
        assertNull(yu.getValue("pic"));
        // turned started as 1, so its null here shows that tzz on a missing picture clears the
        // variable rather than leaving it alone.
        assertNull(yu.getValue("turned"));
        // dht got two numbers instead of the four used earlier, so move stays unset; after is
        // still 1, so neither bad call stopped the script.
        assertNull(yu.getValue("move"));
        assertEquals(1.0, ((Number) yu.getValue("after")).doubleValue(), 0);
    }

    /**
     * Lets the screen's clock run for the milliseconds, in frame-sized steps. (Robolectric moves
     * its clock on by a frame whenever a view is redrawn, unless its Choreographer is paused.)
     */
    private static void play(int millis) {
        // Steps of 10 ms, rounded up: play(5) still idles one 10 ms step, and play(150) idles 15
        // steps.
        for (int t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** A PNG of one colour, with the top left pixel in the second colour when one is given. */
    private static void png(File file, int width, int height, int argb, int... corner) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, argb);
            }
        }
        if (corner.length > 0) {
            image.setRGB(0, 0, corner[0]);
        }
        ImageIO.write(image, "png", file);
    }

    /** A GIF of one solid frame per colour, 3 by 2 pixels. */
    private static void gif(File file, int... colours) throws IOException {
        // Takes the first GIF writer ImageIO offers; next() throws NoSuchElementException if there
        // is none.
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for (int colour : colours) {
                BufferedImage frame = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 3; x++) {
                    for (int y = 0; y < 2; y++) {
                        frame.setRGB(x, y, colour);
                    }
                }
                writer.writeToSequence(new IIOImage(frame, null, null), null);
            }
            writer.endWriteSequence();
        } finally {
            // dispose runs even when a write throws; the output stream itself is closed by the
            // try-with-resources.
            writer.dispose();
        }
    }
}
