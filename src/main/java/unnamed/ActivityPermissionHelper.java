/*
 * Static wrappers that forward to Activity permission calls and to the shared-element ready
 * listener; each is marked DoNotInline so it stays a separate method instead of being inlined into
 * its caller.
 */
package unnamed;

import android.app.Activity;
import android.app.SharedElementCallback;

import androidx.annotation.DoNotInline;

public abstract class ActivityPermissionHelper {
   /**
    * The listener arrives as Object and is cast here, so callers need no reference to the listener
    * type; a wrong type throws ClassCastException.
    */
   @DoNotInline
   public static void notifySharedElementsReady(Object listener) {
      ((SharedElementCallback.OnSharedElementsReadyListener)listener).onSharedElementsReady();
   }

   @DoNotInline
   public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
      activity.requestPermissions(permissions, requestCode);
   }

   @DoNotInline
   public static boolean shouldShowRationale(Activity activity, String permission) {
      return activity.shouldShowRequestPermissionRationale(permission);
   }
}
