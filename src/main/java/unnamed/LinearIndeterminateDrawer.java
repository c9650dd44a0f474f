/*
 * Drives the indeterminate animation of a linear progress indicator. A lazily built ObjectAnimator
 * loops forever, animating this object's animationFraction property from 0 to 1. Each start or
 * reset reinitialises the active indicators' colour and gap from the spec. Drawing, spec changes
 * and stopping do nothing here.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.DrawingDelegate$ActiveIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.ArrayList;

public final class LinearIndeterminateDrawer extends DrawDelegate {
    /**
     * The animator writes the animation fraction through this property handle.
     */
    public static final IndicatorProperty ANIMATION_FRACTION = new IndicatorProperty(17, Float.class, "animationFraction");
    public final FastOutSlowInInterpolator interpolator;
    public ObjectAnimator animator;
    public float fraction;
    public boolean started;
    /**
     * Each call to initIndicators sets this back to 1.
     */
    public int drawIndex = 1;
    public final LinearProgressIndicatorSpec spec;

    public LinearIndeterminateDrawer(LinearProgressIndicatorSpec spec) {
        super(3);
        this.spec = spec;
        this.interpolator = new FastOutSlowInInterpolator();
    }

    @Override
    public final void drawIndicator(DrawContext canvas) {
    }

    @Override
    public final void onSpecChanged() {
    }

    @Override
    public final void cancelAnimator() {
        Animator obj = animator;
        if (obj != null) {
            obj.cancel();
        }
    }

    @Override
    public final void resetAnimator() {
        ensureAnimator();
        // Example: a duration scale of 1.0 gives 333 ms and 1.5 gives 499 ms, because the cast to
        // long truncates 499.5.
        animator.setDuration((long) (spec.indeterminateAnimatorDurationScale * 333.0F));
        initIndicators();
    }

    @Override
    public final void startAnimator() {
        ensureAnimator();
        // The indicators are initialised before the animator starts, so its first frame sees the
        // spec's first colour and gap.
        initIndicators();
        animator.start();
    }

    @Override
    public final void stopIndicator() {
    }

    public final void ensureAnimator() {
        Object localAnimator = animator;
        // The null check lets start and reset share one animator, so the listener is only ever
        // added once.
        if (localAnimator == null) {
            LinearIndeterminateDrawer byProg = this;

            byProg.animator = ObjectAnimator.ofFloat(byProg, ANIMATION_FRACTION, 0.0F, 1.0F);
            byProg.animator.setDuration((long) (spec.indeterminateAnimatorDurationScale * 333.0F));
            // A null interpolator makes ValueAnimator interpolate linearly, so the fraction grows
            // evenly within each 0-to-1 cycle.
            byProg.animator.setInterpolator(null);
            // -1 is ValueAnimator.INFINITE, so the animator repeats until cancelAnimator is
            // called.
            byProg.animator.setRepeatCount(-1);
            ObjectAnimator holder = byProg.animator;
            holder.addListener(new ActionBridgeListener(byProg, 9));
        }
    }

    public final void initIndicators() {
        started = true;
        drawIndex = 1;
        ArrayList listOfIndicators = activeIndicators;
        int iterationSize = listOfIndicators.size();
        int i = 0;
        while (i < iterationSize) {
            DrawingDelegate$ActiveIndicator indicatorEntry = (DrawingDelegate$ActiveIndicator) listOfIndicators.get(i);
            i = i + 1;

            DrawingDelegate$ActiveIndicator entry = indicatorEntry;
            BaseProgressIndicatorSpec indicator = spec;
            // Every active indicator starts with the first colour in the spec.
            entry.c = indicator.indicatorColors[0];
            // Integer division halves the gap downwards; for example, a gap of 5 gives 2.
            entry.d = indicator.indicatorTrackGapSize / 2;
        }
    }
}
