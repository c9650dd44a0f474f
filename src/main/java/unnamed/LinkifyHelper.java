/*
 * Two static wrappers pass their arguments unchanged to the Linkify.addLinks overloads that take a
 * schemes array, one for a TextView and one for a Spannable. @DoNotInline keeps each call in its
 * own method.
 */
package unnamed;

import android.text.Spannable;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.annotation.DoNotInline;

import java.util.regex.Pattern;

public abstract class LinkifyHelper {
    @DoNotInline
    public static void addLinks(TextView textView, Pattern pattern, String scheme, String[] schemes, Linkify.MatchFilter matchFilter, Linkify.TransformFilter transformFilter) {
        Linkify.addLinks(textView, pattern, scheme, schemes, matchFilter, transformFilter);
    }

    @DoNotInline
    public static boolean addLinksToSpannable(Spannable text, Pattern pattern, String scheme, String[] schemes, Linkify.MatchFilter matchFilter, Linkify.TransformFilter transformFilter) {
        // Returns Linkify's result, which tells whether any link was added.
        return Linkify.addLinks(text, pattern, scheme, schemes, matchFilter, transformFilter);
    }
}
