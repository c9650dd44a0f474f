/*
 * Ordered list of distinct locales with a precomputed comma-separated tag string, plus lookup by
 * index, equality and best-match selection against requested language tags. The constructor drops
 * duplicates, stores clones, and fixes both the array and the string, which the other methods only
 * read. The pseudo-locales en-XA and ar-XB are kept out of language-only matches.
 */
package unnamed;

import androidx.core.os.LocaleListCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;

public final class LocaleListImpl implements LocaleList2 {
    public static final Locale[] EMPTY_LOCALES = new Locale[0];
    public final Locale[] locales;
    public final String languageTags;
    public static final Locale EN_XA = new Locale("en", "XA");
    public static final Locale AR_XB = new Locale("ar", "XB");

    static {
        Locale.forLanguageTag("en-Latn");
    }

    public LocaleListImpl(Locale... locales) {
        // An empty argument list shares the EMPTY_LOCALES array and gets an empty tag string.
        if (locales.length == 0) {
            this.locales = EMPTY_LOCALES;
            this.languageTags = "";
            return;
        }
        ArrayList list = new ArrayList();
        HashSet seen = new HashSet();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < locales.length; i++) {
            Locale locale = locales[i];
            // A null entry stops construction with its index in the message, e.g. "list[2] is
            // null".
            if (locale == null) {
                throw new NullPointerException("list[" + i + "] is null");
            }
            // Duplicates by Locale.equals keep only their first position; later copies add nothing
            // to the array.
            if (!seen.contains(locale)) {
                Locale locale2 = (Locale) locale.clone();
                list.add(locale2);
                // Each tag is the language plus "-country" when a country is set, with script and
                // variant left out, so en_US and fr give "en-US,fr".
                builder.append(locale2.getLanguage());
                String country = locale2.getCountry();
                if (country != null && !country.isEmpty()) {
                    builder.append('-');
                    builder.append(locale2.getCountry());
                }
                if (i < locales.length - 1) {
                    builder.append(',');
                }
                seen.add(locale2);
            }
        }
        this.locales = (Locale[]) list.toArray(new Locale[0]);
        this.languageTags = builder.toString();
    }

    @Override
    public final String toLanguageTagsString() {
        return this.languageTags;
    }

    @Override
    public final Object getInternal() {
        return null;
    }

    @Override
    public final int indexOfLocale(Locale locale) {
        for (int i = 0; i < this.locales.length; i++) {
            if (this.locales[i].equals(locale)) {
                return i;
            }
        }
        return -1;
    }

    // Returns the earliest locale of this list that matches one of the tags, else the first locale.
    @Override
    public final Locale forLanguageTags(String[] tags) {
        Collection<String> tagList = Arrays.asList(tags);
        // A single-locale list returns that locale without reading the tags, and an empty list
        // returns null.
        if (this.locales.length == 1) {
            return this.locales[0];
        }
        if (this.locales.length == 0) {
            return null;
        }
        int best = Integer.MAX_VALUE;
        for (String forLanguageTag : tagList) {
            Locale wanted = Locale.forLanguageTag(forLanguageTag);
            int i2 = 0;
            while (true) {
                if (i2 >= this.locales.length) {
                    i2 = Integer.MAX_VALUE;
                    break;
                }
                Locale locale = this.locales[i2];
                // A locale matches a tag when the two are equal, or when their languages agree,
                // neither side is en-XA or ar-XB, and then either the tag's script equals the
                // locale's or, for a tag without a script, the tag has no country or the same
                // country.
                boolean matches = wanted.equals(locale) || (wanted.getLanguage().equals(locale.getLanguage())
                        && !EN_XA.equals(wanted) && !AR_XB.equals(wanted) && !EN_XA.equals(locale) && !AR_XB.equals(locale)
                        && (LocaleScriptHelper.getLocaleScript(wanted).isEmpty()
                                ? wanted.getCountry().isEmpty() || wanted.getCountry().equals(locale.getCountry())
                                : LocaleScriptHelper.getLocaleScript(wanted).equals(LocaleScriptHelper.getLocaleScript(locale))));
                if (matches) {
                    break;
                }
                i2++;
            }
            // Index 0 cannot be beaten, so it returns at once. Otherwise the lowest index over all
            // tags wins, and no match falls back to the first locale. With [fr-FR, en-GB] and tags
            // en-US, en: en-US fails on country, en matches index 1, and the result is en-GB.
            if (i2 == 0) {
                return this.locales[0];
            }
            if (i2 < best) {
                best = i2;
            }
        }
        return this.locales[best != Integer.MAX_VALUE ? best : 0];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LocaleListImpl)) {
            return false;
        }
        Locale[] other = ((LocaleListImpl) obj).locales;
        // Equality is order-sensitive, so [en, fr] differs from [fr, en]. hashCode folds the same
        // elements in the same order, so equal lists hash alike.
        if (this.locales.length != other.length) {
            return false;
        }
        for (int i = 0; i < this.locales.length; i++) {
            if (!this.locales[i].equals(other[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Locale get(int i) {
        // Out-of-range indices, negatives included, give null instead of throwing.
        if (i < 0 || i >= this.locales.length) {
            return null;
        }
        return this.locales[i];
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (Locale locale : this.locales) {
            i = (i * 31) + locale.hashCode();
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return this.locales.length == 0;
    }

    @Override
    public final int size() {
        return this.locales.length;
    }

    @Override
    public final String toString() {
        // Uses Locale.toString, so entries read like en_US rather than in tag form, e.g.
        // [en_US,fr].
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < this.locales.length; i++) {
            builder.append(this.locales[i]);
            if (i < this.locales.length - 1) {
                builder.append(',');
            }
        }
        builder.append("]");
        return builder.toString();
    }
}
