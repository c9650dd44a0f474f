/*
 * Copies one layer's layout settings from one LayerDrawable to another.
 */
package unnamed;

import android.graphics.drawable.LayerDrawable;

public abstract class LayerDrawableUtils {
   /**
    * Both drawables need a layer at this index. Gravity, explicit width and height, and the left,
    * right, top, bottom, start and end insets are copied, but not the layer's drawable; start and
    * end are set after left and right.
    */
   public static void copyLayerProperties(LayerDrawable source, LayerDrawable target, int index) {
      target.setLayerGravity(index, source.getLayerGravity(index));
      target.setLayerWidth(index, source.getLayerWidth(index));
      target.setLayerHeight(index, source.getLayerHeight(index));
      target.setLayerInsetLeft(index, source.getLayerInsetLeft(index));
      target.setLayerInsetRight(index, source.getLayerInsetRight(index));
      target.setLayerInsetTop(index, source.getLayerInsetTop(index));
      target.setLayerInsetBottom(index, source.getLayerInsetBottom(index));
      target.setLayerInsetStart(index, source.getLayerInsetStart(index));
      target.setLayerInsetEnd(index, source.getLayerInsetEnd(index));
   }
}
