/*
 * Attaches a file to an intent as its data with a MIME type, by passing straight through to
 * AbstractFutureHelper.setViewData.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * Puts a file into a view intent, as AbstractFutureHelper.setViewData.
 */
public final class FileIntents {

    private FileIntents() {
    }

    public static void attachFile(Context context, Intent intent, File file, String mimeType) {
        AbstractFutureHelper.setViewData(context, intent, file, mimeType);
    }
}
