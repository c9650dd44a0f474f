/*
 * Shares one ShapeAppearancePathProvider instance across callers through a static field.
 */
package unnamed;

import com.google.android.material.shape.ShapeAppearancePathProvider;

public abstract class ShapeProviders {
  public static final ShapeAppearancePathProvider pathProvider =
      new ShapeAppearancePathProvider();
}
