/*
 * Interface for a list of locales with indexed access, lookup, size and language-tag conversion.
 */
package unnamed;

import java.util.Locale;

public interface LocaleList2 {
   Object getInternal();

   int indexOfLocale(Locale locale);

   Locale forLanguageTags(String[] tags);

   Locale get(int index);

   boolean isEmpty();

   int size();

   String toLanguageTagsString();
}
