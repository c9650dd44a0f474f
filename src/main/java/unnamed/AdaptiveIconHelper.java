/*
 * Builds an Icon through Icon.createWithAdaptiveBitmapContentUri, loading an adaptive bitmap from
 * the given content Uri.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.annotation.DoNotInline;

public abstract class AdaptiveIconHelper {
  @DoNotInline
  public static Icon createAdaptiveIcon(Uri uri) {
    return Icon.createWithAdaptiveBitmapContentUri(uri);
  }
}
