/*
 * Keeps a view clear of the system bars. When window insets arrive, the bar insets are added to
 * fixed base padding on the left, top and right. A fixed height can also grow by the top inset.
 * The insets are returned unchanged, so other listeners still see them.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener2 implements OnApplyWindowInsetsListener {
    public final View view;
    public final int height;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;

    public PaddingInsetsListener2(View view, int height, int paddingLeft, int paddingTop, int paddingRight) {
        this.height = height;
        this.view = view;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View host, WindowInsetsCompat insets) {
        Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        View v = view;
        // A negative height means leave the height alone. Otherwise the base height of 56 with a
        // 24 px status bar becomes 80. The params object is edited in place and then set again so
        // the view lays out again.
        if (height >= 0) {
            v.getLayoutParams().height = height + systemInsets.top;
            v.setLayoutParams(v.getLayoutParams());
        }
        // The result is base plus inset each time, not added to the current padding. Repeated
        // inset passes therefore never grow the padding. Bottom padding is kept as it is.
        v.setPadding(
            paddingLeft + systemInsets.left,
            paddingTop + systemInsets.top,
            paddingRight + systemInsets.right,
            v.getPaddingBottom()
        );
        return insets;
    }
}
