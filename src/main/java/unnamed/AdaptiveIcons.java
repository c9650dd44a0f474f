/*
 * Wraps two platform calls that build adaptive launcher icons: one pairs two drawables into an
 * AdaptiveIconDrawable, the other turns a bitmap into an adaptive Icon.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import androidx.annotation.DoNotInline;

public abstract class AdaptiveIcons {
    @DoNotInline
    public static Drawable createAdaptiveDrawable(Drawable drawable, Drawable drawable2) {
        // The first drawable becomes the background layer and the second the foreground layer.
        return new AdaptiveIconDrawable(drawable, drawable2);
    }

    @DoNotInline
    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }
}
