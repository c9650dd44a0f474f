/*
 * Reads a CompoundButton's button drawable inside its own non-inlined static method, keeping the
 * platform call separate from callers.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

import androidx.annotation.DoNotInline;

public abstract class CompoundButtonHelper {
    @DoNotInline
    public static Drawable getCompoundButtonDrawable(final CompoundButton compoundButton) {
        return compoundButton.getButtonDrawable();
    }
}
