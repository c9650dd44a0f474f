/*
 * Connects a TextView to an EmojiTextViewHelper. loadAttributes reads emojiCompatEnabled from the
 * AppCompatTextView styleable and turns the helper on or off, and setAllCaps and setEnabled
 * forward to it. The helper is created in the constructor, so every method can use it right away.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public final class TextViewEmojiDelegate {
    public final EmojiTextViewHelper emojiHelper;
    public final TextView textView;

    public TextViewEmojiDelegate(TextView textView) {
        this.textView = textView;
        // false tells the helper not to assume EmojiCompat is already initialized.
        this.emojiHelper = new EmojiTextViewHelper(textView, false);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        // A missing attribute leaves emoji support enabled.
        boolean emojiCompatEnabledUseDefault = true;
        TypedArray typedArray = this.textView.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            int i = R.styleable.AppCompatTextView_emojiCompatEnabled;
            if (typedArray.hasValue(i)) {
                emojiCompatEnabledUseDefault = typedArray.getBoolean(i, true);
            }
        } finally {
            typedArray.recycle();
        }
        // Runs after the finally block, so the typed array is already recycled when the helper is
        // updated.
        setEnabled(emojiCompatEnabledUseDefault);
    }

    public final void setAllCaps(boolean z) {
        this.emojiHelper.setAllCaps(z);
    }

    public final void setEnabled(boolean enabled) {
        EmojiTextViewHelper emojiTextViewHelper = this.emojiHelper;
        emojiTextViewHelper.setEnabled(enabled);
    }
}
