/*
 * Wraps Activity.getReferrer in a static method marked not to be inlined; the result may be null.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.DoNotInline;

public abstract class ActivityReferrerApi {
    @DoNotInline
    public static Uri getReferrerUri(Activity activity) {
        return activity.getReferrer();
    }
}
