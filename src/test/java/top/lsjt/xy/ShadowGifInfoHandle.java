// Stand-in for android-gif-drawable's native GIF decoder (its .so can't load on the JVM); a Robolectric
// shadow registered for every run in robolectric.properties.
package top.lsjt.xy;

import android.graphics.Bitmap;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for android-gif-drawable's native decoder (an Android-only library) with the JDK's
 * GIF reader: a file opens into its frames, drawn one after the other, played once.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    /**
     * Decoded GIFs by handle. The map is static, so every drawable in a test run shares it, and
     * the synchronized methods guard access to it.
     */
    private static final Map<Long, Gif> OPEN = new HashMap<>();
    /**
     * The next handle to give out; it starts at 1 and only counts up, so no handle is 0 and a
     * freed one is never reused.
     */
    private static long next = 1;

    /**
     * One open GIF: its frames as ARGB pixels row by row at the first frame's size, each frame's
     * delay in milliseconds, and the index of the next frame renderFrame will draw.
     */
    static final class Gif {
        int width;
        int height;
        final List<int[]> frames = new ArrayList<>();
        final List<Integer> delays = new ArrayList<>();
        int index;
    }

    /**
     * Replaces the class's static initializer with nothing, so no native code is loaded when the
     * class is first used.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static synchronized long openFile(String path) throws IOException {
        Gif gif = new Gif();
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(new File(path))) {
            reader.setInput(in);
            // Passing true makes the reader scan the whole file to count its frames.
            int count = reader.getNumImages(true);
            for (int i = 0; i < count; i++) {
                BufferedImage frame = reader.read(i);
                // Every frame is read at the first frame's size, so all pixel arrays share one
                // width and height.
                if (i == 0) {
                    gif.width = frame.getWidth();
                    gif.height = frame.getHeight();
                }
                gif.frames.add(frame.getRGB(0, 0, gif.width, gif.height, null, 0, gif.width));
                IIOMetadata meta = reader.getImageMetadata(i);
                org.w3c.dom.NodeList control = ((javax.imageio.metadata.IIOMetadataNode) meta.getAsTree("javax_imageio_gif_image_1.0")).getElementsByTagName("GraphicControlExtension");
                // GIF delays are in hundredths of a second, so multiplying by 10 gives
                // milliseconds; for example 5 becomes 50 ms. A frame without a
                // GraphicControlExtension gets 0.
                gif.delays.add(control.getLength() == 0 ? 0 : 10 * Integer.parseInt(((org.w3c.dom.Element) control.item(0)).getAttribute("delayTime")));
            }
        } finally {
            // Runs on success or failure; if reading throws, no handle is handed out.
            reader.dispose();
        }
        long handle = next++;
        OPEN.put(handle, gif);
        return handle;
    }

    private static synchronized Gif gif(long handle) {
        return OPEN.get(handle);
    }

    @Implementation
    protected static int getWidth(long handle) {
        return gif(handle).width;
    }

    @Implementation
    protected static int getHeight(long handle) {
        return gif(handle).height;
    }

    @Implementation
    protected static int getNumberOfFrames(long handle) {
        return gif(handle).frames.size();
    }

    @Implementation
    protected static boolean isOpaque(long handle) {
        return true;
    }

    @Implementation
    protected static int getLoopCount(long handle) {
        // The animation plays once, which matches the -1 that renderFrame returns after the last
        // frame.
        return 1;
    }

    @Implementation
    protected static int getCurrentFrameIndex(long handle) {
        // index already points past the last drawn frame, so one is subtracted; before the first
        // draw it is 0 and frame 0 is still reported.
        return Math.max(0, gif(handle).index - 1);
    }

    /** Draws the next frame; its delay, or -1 once the last frame has been shown. */
    @Implementation
    protected static long renderFrame(long handle, Bitmap buffer) {
        Gif gif = gif(handle);
        // Once every frame has been drawn, further calls draw nothing.
        if (gif.index >= gif.frames.size()) {
            return -1;
        }
        buffer.setPixels(gif.frames.get(gif.index), 0, gif.width, 0, 0, gif.width, gif.height);
        int delay = gif.delays.get(gif.index);
        gif.index++;
        // The last frame returns -1 in place of its delay. A 3-frame GIF with 100 ms delays
        // therefore returns 100, 100, then -1.
        return gif.index >= gif.frames.size() ? -1 : delay;
    }

    @Implementation
    protected static synchronized void free(long handle) {
        // Drops the decoded frames; later calls with this handle find no entry.
        OPEN.remove(handle);
    }
}
