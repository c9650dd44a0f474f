/*
 * Static wrapper that asks the NotificationManager whether this app may use full-screen intents.
 */
package unnamed;

import android.app.NotificationManager;

import androidx.annotation.DoNotInline;

public abstract class NotificationManagerHelper {
    @DoNotInline
    public static boolean canShowFullScreenIntent(NotificationManager notificationManager) {
        return notificationManager.canUseFullScreenIntent();
    }
}
