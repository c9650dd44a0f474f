/*
 * Static wrappers that each forward to one NotificationChannelGroup method, either reading or
 * setting the group's description or reading whether the group is blocked. DoNotInline keeps each
 * platform call inside its own method.
 */
package unnamed;

import android.app.NotificationChannelGroup;

import androidx.annotation.DoNotInline;

public abstract class NotificationChannelGroupHelper
{
	@DoNotInline
    public static String getGroupDescription(final NotificationChannelGroup channelGroup) {
        return channelGroup.getDescription();
    }
	
	@DoNotInline
    public static boolean isGroupBlocked(final NotificationChannelGroup channelGroup) {
        return channelGroup.isBlocked();
    }
	
	@DoNotInline
    public static void setGroupDescription(final NotificationChannelGroup notificationChannelGroup, final String description) {
        notificationChannelGroup.setDescription(description);
    }
	
}
