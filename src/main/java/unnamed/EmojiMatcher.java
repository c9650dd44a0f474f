/*
 * Contract for matching an emoji rasterizer against a text range, with getResult supplying the
 * outcome.
 */
package unnamed;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public interface EmojiMatcher {
      boolean matches(CharSequence charSequence, int i, int i2, TypefaceEmojiRasterizer emojiRasterizer);

    Object getResult();
}
