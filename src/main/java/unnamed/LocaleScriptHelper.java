package unnamed;

import androidx.annotation.DoNotInline;

import java.util.Locale;

/**
 * Reads the script subtag of a locale.
 */
public abstract class LocaleScriptHelper {

    /**
     * Marked so the call stays in this method instead of being inlined into callers.
     */
    @DoNotInline
    public static String getLocaleScript(Locale locale) {
        return locale.getScript();
    }

}
