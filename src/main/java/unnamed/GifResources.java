/*
 * Checks a resource's type and, for raw, drawable or mipmap resources, decodes it with the
 * android-gif-drawable library and puts it on the view as its image or its background.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Puts a GIF resource into an ImageView as an animated GifDrawable.
 */
public final class GifResources {
    /** The resource types a GIF can be read from. */
    public static final Set<String> SUPPORTED_TYPES = new HashSet<>(Arrays.asList("raw", "drawable", "mipmap"));

    private GifResources() {
    }

    /**
     * Sets the resource as the view's image (isSrc) or background; false when it is not a GIF of
     * a supported type.
     */
    public static boolean setResource(ImageView view, boolean isSrc, int resId) {
        Resources res = view.getResources();
        try {
            // getResourceTypeName throws NotFoundException for an unknown id, and the catch turns
            // that into false.
            if (!SUPPORTED_TYPES.contains(res.getResourceTypeName(resId))) {
                return false;
            }
            // The GifDrawable constructor throws IOException for data that is not a GIF, which
            // also gives false.
            GifDrawable drawable = new GifDrawable(res, resId);
            if (isSrc) {
                view.setImageDrawable(drawable);
            } else {
                view.setBackground(drawable);
            }
            return true;
        } catch (IOException | Resources.NotFoundException e) {
            return false;
        }
    }
}
