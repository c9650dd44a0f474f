/*
 * Builds an android.graphics.Insets from left, top, right and bottom values through Insets.of.
 */
package unnamed;

import android.graphics.Insets;

import androidx.annotation.DoNotInline;

public abstract class InsetsHelper {

  @DoNotInline
  public static Insets createInsets(int left, int top, int right, int bottom) {
    return Insets.of(left, top, right, bottom);
  }
}
