/*
 * Returns a fixed flag value from a method that @DoNotInline keeps from being inlined.
 */
package unnamed;

import androidx.annotation.DoNotInline;

public abstract class ConstantsHelper {
  @DoNotInline
  public static int getDefaultFlags() {
    return 512;
  }
}
