/*
 * Declares two hooks a subclass supplies: copying a TextView's text direction onto a
 * StaticLayout.Builder, and reporting horizontal scrolling.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

/** The TextView calls text auto-sizing needs, done in the way the running API level allows. */
public abstract class TextLayoutStrategy {
    public abstract void applyTextDirection(StaticLayout.Builder builder, TextView textView);

    public abstract boolean isHorizontallyScrollable(TextView textView);
}
