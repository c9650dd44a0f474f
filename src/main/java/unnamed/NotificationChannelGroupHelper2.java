/*
 * Static wrapper that fetches a notification channel group by its id through NotificationManager.
 */
package unnamed;

import android.app.NotificationChannelGroup;
import android.app.NotificationManager;

import androidx.annotation.DoNotInline;

public abstract class NotificationChannelGroupHelper2 {
    @DoNotInline
    public static NotificationChannelGroup getChannelGroup(NotificationManager notificationManager, String str) {
        return notificationManager.getNotificationChannelGroup(str);
    }
}
