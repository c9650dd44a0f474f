/*
 * Plain holder of child views, a LinearLayout and span sizes, with no logic.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

public final class ViewGroupHolder {
   public View[] children;
   public LinearLayout layout;
   public int[] spanSizes;
}
