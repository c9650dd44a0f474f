/*
 * Forwards message display and URI parsing unchanged to AbstractFutureHelper. It holds no state
 * and cannot be instantiated.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Messages and URIs, as AbstractFutureHelper does them.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static void showMessage(Context context, Object message) {
        AbstractFutureHelper.showMessage(context, message);
    }

    public static Uri parseUri(Context context, String text) {
        return AbstractFutureHelper.parseUri(context, text);
    }
}
