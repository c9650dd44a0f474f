/*
 * Thin static wrappers around RemoteAction, which Android provides from API level 26. Callers need
 * a version check before using any of them. @DoNotInline keeps each call in its own method. This
 * means a class that merely refers to these wrappers does not load RemoteAction on older versions.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

import androidx.annotation.DoNotInline;

public abstract class RemoteActionApi26 {
    @DoNotInline
    public static RemoteAction newRemoteAction(Icon icon, CharSequence title, CharSequence contentDescription, PendingIntent actionIntent) {
        return new RemoteAction(icon, title, contentDescription, actionIntent);
    }

    /**
     * Each getter returns the action's current value with no conversion.
     */
    @DoNotInline
    public static PendingIntent getActionIntent(RemoteAction remoteAction) {
        return remoteAction.getActionIntent();
    }

    @DoNotInline
    public static CharSequence getContentDescription(RemoteAction remoteAction) {
        return remoteAction.getContentDescription();
    }

    @DoNotInline
    public static Icon getIcon(RemoteAction remoteAction) {
        return remoteAction.getIcon();
    }

    @DoNotInline
    public static CharSequence getTitle(RemoteAction remoteAction) {
        return remoteAction.getTitle();
    }

    @DoNotInline
    public static boolean isEnabled(RemoteAction remoteAction) {
        return remoteAction.isEnabled();
    }

    /**
     * Changes the given action in place; it does not build a copy.
     */
    @DoNotInline
    public static void setEnabled(RemoteAction remoteAction, boolean enabled) {
        remoteAction.setEnabled(enabled);
    }
}
