/*
 * Wraps Activity.shouldShowRequestPermissionRationale in a static helper marked DoNotInline,
 * passing both arguments straight through.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.DoNotInline;

public abstract class PermissionRationale {
	@DoNotInline
	public static boolean shouldShowRationale(Activity paramActivity, String paramString) {
		return paramActivity.shouldShowRequestPermissionRationale(paramString);
	}
}
