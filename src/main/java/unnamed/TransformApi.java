/*
 * A static-only pass-through to ImageView.animateTransform; the private constructor keeps it from
 * being instantiated.
 */
package unnamed;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * ImageView.animateTransform: public from Android 10 (API 29), hidden before, where calling it
 * can throw NoSuchMethodError.
 */
public final class TransformApi {
    private TransformApi() {
    }

    /** Draws the image with the matrix, or fitted to the view's bounds when the matrix is null. */
    public static void animateTransform(ImageView view, Matrix matrix) {
        view.animateTransform(matrix);
    }
}
