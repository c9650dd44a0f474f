/*
 * Static helpers that read the default formatting locale and compare a LocaleList with an
 * arbitrary object.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Helpers for {@link Locale} and {@link LocaleList}.
 */
public abstract class LocaleCompat {
    public static Locale getFormatLocale() {
        return Locale.getDefault(Locale.Category.FORMAT);
    }

    /**
     * localeList must be non-null; the other argument may be anything.
     */
    public static boolean equalsLocaleList(Object localeListObj, LocaleList localeList) {
        return localeList.equals(localeListObj);
    }
}
