/*
 * Reads a view's two GIF attributes from its XML attribute set and theme style; absent attributes
 * fall back to no freezing and a loop count of -1, the values the no-argument constructor also
 * uses.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.View;
import android.util.AttributeSet;

/**
 * The GIF attributes of a view's XML (gif-drawable's GifView styleable): whether the animation
 * freezes and how often it loops (-1: as the file says).
 */
public class ImageAttrsBase {
    public final boolean freezesAnimation;
    public final int loopCount;

    public ImageAttrsBase() {
        this.freezesAnimation = false;
        this.loopCount = -1;
    }

    public ImageAttrsBase(View view, AttributeSet attrs, int defStyleAttr) {
        // A defStyleRes of 0 leaves defStyleAttr in the theme as the only source of style
        // defaults.
        TypedArray array = view.getContext().obtainStyledAttributes(attrs, pl.droidsonroids.gif.R.styleable.GifView, defStyleAttr, 0);
        this.freezesAnimation = array.getBoolean(pl.droidsonroids.gif.R.styleable.GifView_freezesAnimation, false);
        this.loopCount = array.getInt(pl.droidsonroids.gif.R.styleable.GifView_loopCount, -1);
        // Both values are read before the TypedArray is recycled, and it is not used afterwards.
        array.recycle();
    }
}
