/*
 * Input filter that rejects an edit unless the resulting text parses as an integer no greater than
 * maxValue.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class NumericRangeFilter implements InputFilter {
    public final int maxValue;

    public NumericRangeFilter(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            // The text is rebuilt as it would read after the edit; null keeps the edit and ""
            // drops it, so with maxValue 100, typing "5" after "10" gives 105 and is rejected, as
            // is any text that does not parse.
            if (Integer.parseInt(builder.toString()) <= maxValue) {
                return null;
            }
        } catch (NumberFormatException e) {
        }
        return "";
    }
}
