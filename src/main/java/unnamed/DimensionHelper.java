/*
 * Forwards to TypedValue.deriveDimension, which converts a pixel value back into unit i using the
 * display metrics.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.DoNotInline;

public abstract class DimensionHelper {

    @DoNotInline
    public static float deriveDimension(int i, float value, DisplayMetrics displayMetrics) {
        return TypedValue.deriveDimension(i, value, displayMetrics);
    }
}
