/*
 * Wraps Activity.requireViewById and casts the view to the caller's expected type unchecked.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.DoNotInline;

public abstract class ActivityViewHelper {
    @DoNotInline
    public static <T> T requireViewById(Activity activity, int id) {
        return (T) activity.requireViewById(id);
    }
}
