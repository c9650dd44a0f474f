/*
 * Converts a Configuration's platform locale list to LocaleListCompat by round-tripping through
 * its comma-separated language tag string.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.annotation.DoNotInline;
import androidx.core.os.LocaleListCompat;

public abstract class LocaleListApi24Helper {
    @DoNotInline
    public static LocaleListCompat fromConfiguration(Configuration configuration) {
        return LocaleListCompat.forLanguageTags(configuration.getLocales().toLanguageTags());
    }
}
