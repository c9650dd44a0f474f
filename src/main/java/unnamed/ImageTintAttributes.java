/*
 * Stores, at construction, the resource ids that findTintResId returns for an ImageView's src and
 * background attributes; the no-argument constructor leaves both at 0.
 */
package unnamed;

import android.util.AttributeSet;
import android.widget.ImageView;

public final class ImageTintAttributes extends ImageAttrsBase {
   public final int srcResId;
   public final int backgroundResId;

   public ImageTintAttributes() {
      this.srcResId = 0;
      this.backgroundResId = 0;
   }

   public ImageTintAttributes(ImageView imageView, AttributeSet attributeSet, int i) {
      super(imageView, attributeSet, i);
      this.srcResId = findTintResId(imageView, attributeSet, true);
      this.backgroundResId = findTintResId(imageView, attributeSet, false);
   }

   /**
    * True reads src and false reads background. A positive id is returned only when its resource
    * type is in GifResources.SUPPORTED_TYPES and GifResources.setResource returns false; an absent
    * attribute, another type or a true result gives 0.
    */
   public static int findTintResId(ImageView imageView, AttributeSet attributeSet, boolean backgroundFlag) {
      String attributeName = backgroundFlag ? "src" : "background";
      int resourceId = attributeSet.getAttributeResourceValue("http://schemas.android.com/apk/res/android", attributeName, 0);
      if (resourceId > 0) {
         String resourceTypeName = imageView.getResources().getResourceTypeName(resourceId);
         if (GifResources.SUPPORTED_TYPES.contains(resourceTypeName)
               && !GifResources.setResource(imageView, backgroundFlag, resourceId)) {
            return resourceId;
         }
      }

      return 0;
   }
}
