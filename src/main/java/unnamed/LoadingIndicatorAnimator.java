/*
 * Holds the state that drives a loading indicator drawable and turns a progress value into the
 * colour it shows. setAnimationProgress stores the progress here and in state.b. It then blends
 * between two adjacent entries of the spec's e array, stores the ARGB result in state.a, and
 * invalidates the drawable so it redraws with the new values.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;

import androidx.core.math.MathUtils;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.google.android.material.loadingindicator.LoadingIndicatorDrawable;
import com.google.android.material.loadingindicator.LoadingIndicatorDrawingDelegate$IndicatorState;
import com.google.android.material.loadingindicator.LoadingIndicatorSpec;

public final class LoadingIndicatorAnimator {
    public float animationProgress;

    public LoadingIndicatorDrawable drawable;

    public float sweepOffset;

    public LoadingIndicatorSpec indicatorSpec;

    public LoadingIndicatorDrawingDelegate$IndicatorState indicatorState;

    public ObjectAnimator rotationAnimator;

    public SpringAnimation springAnimator;

    public int activeIndex;

    public static final IndicatorProperty ANIMATION_FRACTION_PROPERTY = new IndicatorProperty(19, Float.class, "animationFraction");

    public static final IndexedProperty MORPH_FACTOR_PROPERTY = new IndexedProperty("morphFactor", 1);

    public final void setAnimationProgress(float progress) {
        this.animationProgress = progress;
        LoadingIndicatorDrawingDelegate$IndicatorState state = this.indicatorState;
        state.b = progress;
        // Requires activeIndex to be at least 1 and the array to be non-empty, and the index wraps
        // around. With activeIndex 3 and four entries, the blend runs from colors[2] to colors[3];
        // with two entries, from colors[0] to colors[1].
        int index = this.activeIndex - 1;
        int[] colors = this.indicatorSpec.e;
        int currentColorIndex = index % colors.length;
        int nextColorIndex = (currentColorIndex + 1) % colors.length;
        int startColor = colors[currentColorIndex];
        int endColor = colors[nextColorIndex];
        // The blend fraction is the progress minus (activeIndex - 1), clamped to 0..1, so a
        // progress of 2.25 with activeIndex 3 lands 25% of the way to the next colour.
        Object evaluate = ArgbEvaluatorCompat.getInstance().evaluate(MathUtils.clamp(this.animationProgress - (this.activeIndex - 1), 0.0f, 1.0f), Integer.valueOf(startColor), Integer.valueOf(endColor));
        state.a = (Integer) evaluate;
        Drawable indicatorDrawable = this.drawable;
        // The drawable may not be set yet, in which case only the state is updated.
        if (indicatorDrawable != null) {
            indicatorDrawable.invalidateSelf();
        }
    }
}
