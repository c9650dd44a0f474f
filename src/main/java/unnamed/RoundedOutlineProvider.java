/*
 * Outline provider that gives an ImageFilterView a rounded-rectangle outline sized to its width
 * and height; mode 0 derives the radius from a percentage, and any other mode uses a fixed radius.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
   public final int mode;
   public final ImageFilterView view;
   public RoundedOutlineProvider(ImageFilterView view, int mode) {
      super();
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final void getOutline(View view, Outline outline) {
      // Sizes come from the stored ImageFilterView, not from the view argument.
      switch(this.mode) {
      case 0:
         // Corner radius as a fraction of the shorter side
         ImageFilterView imageView = this.view;
         int width = imageView.getWidth();
         int height = imageView.getHeight();
         float size = (float)Math.min(width, height);
         // For example, a 200 by 100 view with round percent 1.0 gets radius 100 * 1.0 / 2 = 50,
         // which makes full half-circle ends.
         outline.setRoundRect(0, 0, width, height, size * imageView.getRoundPercent() / 2.0F);
         break;
      default:
         // Fixed corner radius
         outline.setRoundRect(0, 0, this.view.getWidth(), this.view.getHeight(), this.view.getRound());
      }
   }
}
