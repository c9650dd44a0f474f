/*
 * Static wrappers, marked not to be inlined, that read the application and system locale lists
 * from a LocaleManager passed as Object; any other type throws ClassCastException.
 */
package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

import androidx.annotation.DoNotInline;

public abstract class LocaleManagerApi {
    @DoNotInline
    public static LocaleList getApplicationLocales2(Object o) {
        return ((LocaleManager) o).getApplicationLocales();
    }

    @DoNotInline
    public static LocaleList getSystemLocales2(Object o) {
        return ((LocaleManager) o).getSystemLocales();
    }
}
