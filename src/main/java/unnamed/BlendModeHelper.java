/*
 * Builds a BlendModeColorFilter. The mode arrives as Object and is cast, so any argument that is
 * not a BlendMode throws ClassCastException.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

import androidx.annotation.DoNotInline;

public abstract class BlendModeHelper {
    @DoNotInline
    public static ColorFilter createColorFilter(int color, Object mode) {
        return new BlendModeColorFilter(color, (BlendMode) mode);
    }
}
