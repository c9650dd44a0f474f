/*
 * Carries one image job in one of three shapes. It holds a URL and name for an ImageView, or text
 * and a tag for an ImageView, or a URL and name for a plain View with a fromCache flag.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

public final class ImageRequest {
    public final String url;
    public final String name;
    public final ImageView imageView;
    public final View view;

    public final String tag;

    /**
     * text and bitmap are the only mutable fields. Only the text-and-tag constructor sets text,
     * and bitmap starts null in every constructor.
     */
    public String text=null;

    public BitmapDrawable bitmap=null;
    public final boolean fromCache;

    public ImageRequest(String url, String name, ImageView imageView) {
        this.url = url;
        this.name = name;
        this.imageView = imageView;

        // Fields a constructor does not take are left null or false.
        this.view = null;
        this.tag = null;
        this.fromCache = false;
    }

    public ImageRequest(ImageView imageView, String text, String tag) {
        this.imageView = imageView;
        this.text = text;
        this.tag = tag;

        this.url = null;
        this.name = null;
        this.view = null;
        this.fromCache = false;
    }

    public ImageRequest(String url, String name, View view, boolean fromCache) {
        this.url = url;
        this.name = name;
        this.view = view;
        this.fromCache = fromCache;

        this.imageView = null;
        this.tag = null;
    }

}
