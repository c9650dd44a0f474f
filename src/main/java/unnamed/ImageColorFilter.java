/*
 * Builds one ColorMatrix from four float settings and applies it to an ImageView, or clears the
 * filter when every setting is exactly 1. The stages run in a fixed order: saturation, RGB scale,
 * temperature, then brightness. Each is joined with postConcat, so each later stage acts on the
 * output of the earlier ones. colorMatrixValues and tempMatrix are scratch space reused across
 * stages and calls, so one instance should not filter from two threads at once.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public final class ImageColorFilter {
    /**
     * A value of exactly 1 turns its stage off; comparisons are exact float equality.
     */
    public float brightness = 1.0f;
    public float saturation = 1.0f;
    public float rgbScale = 1.0f;
    public float temperature = 1.0f;
    /**
     * A 4x5 row-major matrix: rows R, G, B, A, each with four input weights and an offset.
     */
    public final float[] colorMatrixValues = new float[20];
    public final ColorMatrix matrix = new ColorMatrix();
    public final ColorMatrix tempMatrix = new ColorMatrix();

    public final void applyFilter(ImageView v) {
        boolean applied = false;
        // Resetting to identity keeps the previous call's stages from carrying over.
        matrix.reset();
        if (saturation != 1) {
            applied = true;
            float inv = 1 - saturation;
            // At saturation 0 every colour row becomes [0.2999, 0.587, 0.114, 0, 0], so R, G and B
            // share one weighted sum (grey); at 1 it is identity.
            float R = 0.2999f * inv; float G = 0.587f * inv; float B = 0.114f * inv;
            colorMatrixValues[0] = R + saturation; colorMatrixValues[1] = G; colorMatrixValues[2] = B; colorMatrixValues[3] = colorMatrixValues[4] = colorMatrixValues[4] = 0;
            colorMatrixValues[5] = R; colorMatrixValues[6] = G + saturation; colorMatrixValues[7] = B; colorMatrixValues[8] = colorMatrixValues[9] = 0;
            colorMatrixValues[10] = R; colorMatrixValues[11] = G; colorMatrixValues[12] = B + saturation; colorMatrixValues[13] = colorMatrixValues[14] = 0;
            // The alpha row passes alpha through unchanged.
            colorMatrixValues[15] = colorMatrixValues[16] = colorMatrixValues[17] = 0; colorMatrixValues[18] = 1; colorMatrixValues[19] = 0;
            matrix.set(colorMatrixValues);
        }

        if (rgbScale != 1) {
            applied = true;
            tempMatrix.setScale(rgbScale, rgbScale, rgbScale, 1);
            matrix.postConcat(tempMatrix);
        }

        if (temperature != 1) {
            applied = true;
            // Colour temperature to RGB, normalized against the 5000 K reference
            float tempKelvin = 5000 / (temperature <= 0 ? .01f : temperature) / 100;
            float red, green, blue;
            if (tempKelvin > 66) {
                double exp = tempKelvin - 60;
                red = (float) Math.pow(exp, -0.13320475816726685) * 329.69873f;
                green = (float) Math.pow(exp, 0.07551485300064087) * 288.12216f;
            } else {
                red = 255;
                green = (float) Math.log(tempKelvin) * 99.4708f - 161.11957f;
            }
            // Blue is full at 66 and above, zero at 19 and below, and follows the log curve in
            // between.
            if (tempKelvin >= 66) {
                blue = 255;
            } else if (tempKelvin <= 19) {
                blue = 0;
            } else {
                blue = (float) Math.log(tempKelvin - 10) * 138.51773f - 305.0448f;
            }

            red = Math.min(255, Math.max(red, 0));
            green = Math.min(255, Math.max(green, 0));
            blue = Math.min(255, Math.max(blue, 0));
            // These are the green and blue outputs at scale 50, which is temperature 1 (about
            // 228.0 and 205.9); dividing by them makes every gain 1 there.
            float lowScale = (float) Math.log(50) * 99.4708f - 161.11957f;
            float midScale = (float) Math.log(40) * 138.51773f - 305.0448f;
            lowScale = Math.min(255, Math.max(lowScale, 0));
            midScale = Math.min(255, Math.max(midScale, 0));

            float lowScaleR = 255, lowScaleG = lowScale, lowScaleB = midScale;

            // Example: temperature 0.5 gives scale 100, red about 201.7 and green clamped to 255,
            // so the gains are about 0.79, 1.12 and 1.24 (blue 255/205.9).
            colorMatrixValues[0] = red / lowScaleR;
            colorMatrixValues[1] = colorMatrixValues[2] = colorMatrixValues[3] = colorMatrixValues[4] = 0;
            colorMatrixValues[5] = colorMatrixValues[7] = colorMatrixValues[8] = colorMatrixValues[9] = 0;
            colorMatrixValues[6] = green / lowScaleG;
            colorMatrixValues[10] = colorMatrixValues[11] = colorMatrixValues[13] = colorMatrixValues[14] = colorMatrixValues[15] = 0;
            colorMatrixValues[12] = blue / lowScaleB;
            colorMatrixValues[16] = colorMatrixValues[17] = 0;
            colorMatrixValues[18] = 1;
            colorMatrixValues[19] = 0;
            tempMatrix.set(colorMatrixValues);
            matrix.postConcat(tempMatrix);
        }

        if (brightness != 1) {
            applied = true;
            // Each colour row gets brightness on its own channel and zero elsewhere, including the
            // offset.
            for (int i = 0; i < 3; i++) {
                int offset = i * 5;
                colorMatrixValues[offset] = colorMatrixValues[offset + 1] = colorMatrixValues[offset + 2] = colorMatrixValues[offset + 3] = colorMatrixValues[offset + 4] = 0;
                colorMatrixValues[offset + i] = brightness;
            }
            colorMatrixValues[15] = colorMatrixValues[16] = colorMatrixValues[17] = 0; colorMatrixValues[18] = 1; colorMatrixValues[19] = 0;
            tempMatrix.set(colorMatrixValues);
            matrix.postConcat(tempMatrix);
        }
        // The filter is only set when at least one stage ran; otherwise any earlier filter is
        // removed.
        if (applied) {
            v.setColorFilter(new ColorMatrixColorFilter(matrix));
        } else {
            v.clearColorFilter();
        }
    }
}
