/*
 * Builds a Locale from a BCP 47 language tag through a non-inlined static wrapper.
 */
package unnamed;

import androidx.annotation.DoNotInline;

import java.util.Locale;

public abstract class LocaleHelper {
    @DoNotInline
    public static Locale localeFromTag(final String languageTag) {
        return Locale.forLanguageTag(languageTag);
    }
}
