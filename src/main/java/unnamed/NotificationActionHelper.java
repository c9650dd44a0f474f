/*
 * Reports whether a notification action allows the system to generate replies; the value comes
 * straight from the action.
 */
package unnamed;

import android.app.Notification;

import androidx.annotation.DoNotInline;

public abstract class NotificationActionHelper {
    @DoNotInline
    public static boolean allowsGeneratedReplies(Notification.Action action) {
        return action.getAllowGeneratedReplies();
    }
}
