/*
 * Static wrapper that reports whether a NotificationChannel may show bubbles.
 */
package unnamed;

import android.app.NotificationChannel;

import androidx.annotation.DoNotInline;

public abstract class NotificationChannelHelper {
    @DoNotInline
    public static boolean canBubble(NotificationChannel notificationChannel) {
        return notificationChannel.canBubble();
    }
}
