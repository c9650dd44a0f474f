/*
 * Applies a 3x3 matrix as a view's animation matrix. Its translation parts live in translateX and
 * translateY, so callers can change them and call applyMatrix again.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class ViewTranslationHelper {
    public final Matrix matrix;
    public final View view;
    public final float[] values;
    public float translateX;
    public float translateY;

    public ViewTranslationHelper(final View view, final float[] array) {
        this.matrix = new Matrix();
        this.view = view;
        // Cloning leaves the caller's array unchanged. Indexes 2 and 5 are Matrix's X and Y
        // translation slots, and setValues needs at least nine values.
        this.values = array.clone();
        this.translateX = this.values[2];
        this.translateY = this.values[5];
        this.applyMatrix();
    }

    public final void applyMatrix() {
        this.values[2] = this.translateX;
        this.values[5] = this.translateY;
        this.matrix.setValues(this.values);
        this.view.setAnimationMatrix(this.matrix);
    }
}
