/*
 * Forwards to ActivityOptions.setShareIdentityEnabled and returns its result, kept in a
 * non-inlined method.
 */
package unnamed;

import android.app.ActivityOptions;

import androidx.annotation.DoNotInline;

public abstract class ShareIdentityOptions {
    @DoNotInline
    public static ActivityOptions withShareIdentity(ActivityOptions activityOptions, boolean bl) {
        return activityOptions.setShareIdentityEnabled(bl);
    }
}
