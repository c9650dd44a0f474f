/*
 * Builds a LocaleList from a comma-separated language tag string; for example, "en-US,fr" gives
 * two locales.
 */
package unnamed;

import android.os.LocaleList;

import androidx.annotation.DoNotInline;

public abstract class LocaleListHelper
{
	@DoNotInline
    public static LocaleList localeListFromTags(final String s) {
        return LocaleList.forLanguageTags(s);
    }
}
