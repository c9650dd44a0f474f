/*
 * Returns the locale's BCP 47 tag, e.g. "en-US", via Locale.toLanguageTag.
 */
package unnamed;

import androidx.annotation.DoNotInline;

import java.util.Locale;

public abstract class LocaleTagHelper
{
	@DoNotInline
	public static String languageTag(Locale locale)
	{
		return locale.toLanguageTag();
	}
}
