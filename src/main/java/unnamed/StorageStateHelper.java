/*
 * Static pass-through to Environment.getExternalStorageState for a given directory, kept as its
 * own method by @DoNotInline.
 */
package unnamed;

import android.os.Environment;

import androidx.annotation.DoNotInline;

import java.io.File;

public abstract class StorageStateHelper {
    @DoNotInline
    public static String getStorageState(File storageDir) {
        return Environment.getExternalStorageState(storageDir);
    }
}
