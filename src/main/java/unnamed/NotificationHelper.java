/*
 * Static wrappers around newer Android APIs: reading colour components, getting the sRGB colour
 * space, setting a Configuration's colourMode, and creating or assigning the high-importance
 * notification channel "i_message".
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ColorSpace;

public abstract class NotificationHelper {
    public static float getRed(Color color) {

        return color.getComponent(0);
    }

    public static float getGreen(Color color) {

        return color.getComponent(1);
    }

    public static ColorSpace getSrgbColorSpace() {

        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static void setMessageChannelId(Notification.Builder builder) {

        builder.setChannelId("i_message");
    }

    /**
     * The id matches the one set in setMessageChannelId, so notifications built that way post to
     * this channel.
     */
    public static NotificationChannel createMessageChannel() {

        return new NotificationChannel("i_message", "通知消息", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setColorMode(Configuration configuration, int mode) {

        configuration.colorMode = mode;
    }

}
