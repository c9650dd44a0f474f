/*
 * A MaterialShapeDrawable built from a ShapeAppearanceModel whose only change is its stateful
 * report.
 */
package unnamed;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/** An extension of {@link MaterialShapeDrawable} that always reports stateful. */
public final class AlwaysStatefulShapeDrawable extends MaterialShapeDrawable {
  public AlwaysStatefulShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
    super(shapeAppearanceModel);
  }

  /**
   * Returning true means views pass drawable state changes to it through setState.
   */
  @Override
  public final boolean isStateful() {
    return true;
  }
}
