/*
 * Static pass-throughs to the API 26 notification channel group members, kept as separate calls by
 * @DoNotInline. Callers must check for API 26 or later before using them.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;

import androidx.annotation.DoNotInline;

import java.util.List;

public abstract class NotificationChannelGroupApi26 {
    @DoNotInline
    public static NotificationChannelGroup createNotificationChannelGroup(String str, CharSequence charSequence) {
        // The first argument is the group id and the second is its user-visible name.
        return new NotificationChannelGroup(str, charSequence);
    }

    @DoNotInline
    public static List<NotificationChannel> getChannels(NotificationChannelGroup notificationChannelGroup) {
        return notificationChannelGroup.getChannels();
    }

    @DoNotInline
    public static String getGroup(NotificationChannel notificationChannel) {
        // Reads the channel's group id, not a group object.
        return notificationChannel.getGroup();
    }

    @DoNotInline
    public static String getId(NotificationChannelGroup notificationChannelGroup) {
        return notificationChannelGroup.getId();
    }

    @DoNotInline
    public static CharSequence getName(NotificationChannelGroup notificationChannelGroup) {
        return notificationChannelGroup.getName();
    }
}
