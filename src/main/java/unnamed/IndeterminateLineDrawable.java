/*
 * Drives an indeterminate linear progress animation by moving one animationFraction property from
 * 0 to 1 on an ObjectAnimator that repeats without end, with four interpolators loaded from
 * resources. startAnimator creates the animators on first use, resets the indicators and starts
 * the endless cycle. finishCurrentCycle cancels that cycle and runs a one-shot animator from
 * completeStartFraction up to 1. Both animators get 1800 ms scaled by the spec's
 * indeterminateAnimatorDurationScale, and refreshSpecValues applies it again after the spec
 * changes.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.Interpolator;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimationUtilsCompat;

import com.google.android.material.R;
import com.google.android.material.progressindicator.DrawingDelegate$ActiveIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.ArrayList;

public final class IndeterminateLineDrawable extends DrawDelegate {
    public static final int[] lineStartDelays;
    public static final int[] lineEndDelays;
    public static final IndicatorProperty animationFractionProperty;
    public ObjectAnimator indeterminateAnimator;
    public ObjectAnimator completeEndAnimator;
    public final Interpolator[] interpolators;
    public int activeIndex;
    public boolean completing;
    /**
     * Fraction the finishing animation starts from; at 0 it runs a full cycle.
     */
    public float completeStartFraction;
    public final LinearProgressIndicatorSpec indicatorSpec;
    public Animatable2Compat.AnimationCallback animationCallback;

    public IndeterminateLineDrawable(Context context, LinearProgressIndicatorSpec spec) {
        super(2);
        this.activeIndex = 0;
        this.animationCallback = null;
        this.indicatorSpec = spec;
        this.interpolators = new Interpolator[]{AnimationUtilsCompat.loadInterpolator(context, R.anim.linear_indeterminate_line1_head_interpolator),
                AnimationUtilsCompat.loadInterpolator(context, R.anim.linear_indeterminate_line1_tail_interpolator),
                AnimationUtilsCompat.loadInterpolator(context, R.anim.linear_indeterminate_line2_head_interpolator),
                AnimationUtilsCompat.loadInterpolator(context, R.anim.linear_indeterminate_line2_tail_interpolator)};
    }

    @Override
    public final void cancelAnimator() {
        if (this.indeterminateAnimator != null) {
            this.indeterminateAnimator.cancel();
        }
    }

    @Override
    public final void refreshSpecValues() {
        this.initAnimators();
        // Both durations follow the spec's scale, e.g. a scale of 0.5 gives 900 ms.
        this.indeterminateAnimator.setDuration((long) (this.indicatorSpec.indeterminateAnimatorDurationScale * 1800.0F));
        this.completeEndAnimator.setDuration((long) (this.indicatorSpec.indeterminateAnimatorDurationScale * 1800.0F));
        this.resetIndicators();
    }

    @Override
    public final void setAnimationCallback(AnimationCompleteCallback callback) {
        this.animationCallback = callback;
    }

    // Runs the current cycle to its end instead of repeating it
    @Override
    public final void finishCurrentCycle() {
        // Does nothing while the finishing animator is already running; when the drawable is
        // hidden it only cancels the cycle.
        if (this.completeEndAnimator != null && !this.completeEndAnimator.isRunning()) {
            this.cancelAnimator();
            if (this.drawable.isVisible()) {
                this.completeEndAnimator.setFloatValues(new float[]{this.completeStartFraction, 1.0F});
                // The duration covers only the part left, at the unscaled base, e.g. a start
                // fraction of 0.25 gives 1350 ms.
                this.completeEndAnimator.setDuration((long) ((1.0F - this.completeStartFraction) * 1800.0F));
                this.completeEndAnimator.start();
            }
        }

    }

    @Override
    public final void startAnimator() {
        this.initAnimators();
        this.resetIndicators();
        this.indeterminateAnimator.start();
    }

    @Override
    public final void clearAnimationCallback() {
        this.animationCallback = null;
    }

    public final void initAnimators() {
        if (this.indeterminateAnimator == null) {
            this.indeterminateAnimator = ObjectAnimator.ofFloat(this, animationFractionProperty, new float[]{0.0F, 1.0F});
            this.indeterminateAnimator.setDuration((long) (this.indicatorSpec.indeterminateAnimatorDurationScale * 1800.0F));
            this.indeterminateAnimator.setInterpolator(null);
            // A repeat count of -1 keeps the cycle going until it is cancelled.
            this.indeterminateAnimator.setRepeatCount(-1);
            this.indeterminateAnimator.addListener(new ActionBridgeListener(this, 10));
        }

        if (this.completeEndAnimator == null) {
            // With only an end value given, ObjectAnimator takes the property's current value as
            // the start; finishCurrentCycle sets both values before each run.
            this.completeEndAnimator = ObjectAnimator.ofFloat(this, animationFractionProperty, new float[]{1.0F});
            this.completeEndAnimator.setDuration((long) (this.indicatorSpec.indeterminateAnimatorDurationScale * 1800.0F));
            this.completeEndAnimator.setInterpolator(null);
            this.completeEndAnimator.addListener(new AvdEndListener(this));
        }
    }

    public final void resetIndicators() {
        this.activeIndex = 0;

        // Every indicator is set back to the first configured color.
        ArrayList indicators = this.indicators;
        int size = indicators.size();
        for (int i = 0; i < size; i++) {
            ((DrawingDelegate$ActiveIndicator) indicators.get(i)).color = this.indicatorSpec.indicatorColors[0];
        }

    }

    static {
        lineStartDelays = new int[]{533, 567, 850, 750};
        lineEndDelays = new int[]{1267, 1000, 333, 0};
        animationFractionProperty = new IndicatorProperty(18, Float.class, "animationFraction");
    }
}
