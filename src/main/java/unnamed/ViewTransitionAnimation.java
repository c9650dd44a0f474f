/*
 * Drives one view transition frame by frame. Each update call moves a progress value between 0 and
 * 1 by the elapsed wall-clock time, passes it through the optional interpolator to the
 * MotionController, and asks the controller's MotionLayout to redraw while work remains. The
 * constructor registers the instance in the controller's animations list and applies the first
 * frame at once. After reverse is called, later updates count progress down toward 0. At either
 * end, the start tag gets a timestamp, the end tag is cleared and the instance is queued in the
 * controller's removeList.
 */
package unnamed;

import android.graphics.Rect;
import android.view.animation.Interpolator;

import androidx.constraintlayout.core.motion.utils.KeyCache;
import androidx.constraintlayout.motion.widget.MotionController;
import androidx.constraintlayout.motion.widget.ViewTransitionController;

import java.util.ArrayList;

public final class ViewTransitionAnimation {
    /**
     * Time of the previous update in nanoseconds; each update measures elapsed time from it and
     * then resets it.
     */
    public long lastNanos;
    public final int duration;
    public float progress;
    /**
     * Progress per millisecond, the reciprocal of a duration. Float.MAX_VALUE for a zero duration
     * makes any elapsed time finish the run, since progress is clamped.
     */
    public float rate;
    public final MotionController motionController;
    public final KeyCache keyCache = new KeyCache();
    public final Interpolator interpolator;
    public boolean reverse = false;
    public final int startTagKey;
    public final int endTagKey;
    public final ViewTransitionController controller;
    public boolean dontRecycle = false;
    public final Rect bounds = new Rect();

    public ViewTransitionAnimation(ViewTransitionController viewTransitionController, MotionController motionController,
                                   int forwardDuration, int reverseDuration, int mode, Interpolator interpolator, int startTagKey,
                                   int endTagKey) {
        this.controller = viewTransitionController;
        this.motionController = motionController;
        // Holds the reverse duration for reverse(); the forward duration only sets the initial
        // rate below.
        this.duration = reverseDuration;
        this.lastNanos = System.nanoTime();
        if (viewTransitionController.animations == null) {
            viewTransitionController.animations = new ArrayList();
        }
        viewTransitionController.animations.add(this);
        this.interpolator = interpolator;
        this.startTagKey = startTagKey;
        this.endTagKey = endTagKey;
        // Mode 3 keeps a finished forward run out of removeList; the reverse path queues removal
        // regardless of mode.
        if (mode == 3) {
            this.dontRecycle = true;
        }
        this.rate = forwardDuration == 0 ? Float.MAX_VALUE : 1.0f / forwardDuration;
        update();
    }

    public final void update() {
        boolean reversing = this.reverse;
        Interpolator interpolator = this.interpolator;
        int endTagKey = this.endTagKey;
        int startTagKey = this.startTagKey;
        MotionController motionController = this.motionController;
        ViewTransitionController viewTransitionController = this.controller;
        if (reversing) {
            long nanoTime = System.nanoTime();
            long elapsed = nanoTime - this.lastNanos;
            this.lastNanos = nanoTime;
            // Same time step as the forward branch, but subtracted; a result below 0 is clamped to
            // 0.
            float newProgress = this.progress - (float) (elapsed * 1.0E-6d) * this.rate;
            this.progress = newProgress;
            if (newProgress < 0.0f) {
                this.progress = 0.0f;
            }
            float position = this.progress;
            if (interpolator != null) {
                position = interpolator.getInterpolation(position);
            }
            boolean stillAnimating = motionController.interpolate(motionController.mView, position, nanoTime, this.keyCache);
            if (this.progress <= 0.0f) {
                if (startTagKey != -1) {
                    motionController.getView().setTag(startTagKey, Long.valueOf(System.nanoTime()));
                }
                if (endTagKey != -1) {
                    motionController.getView().setTag(endTagKey, null);
                }
                viewTransitionController.removeList.add(this);
            }
            // A redraw is requested while progress remains or interpolate returned true; otherwise
            // the finished run stops invalidating.
            if (this.progress > 0.0f || stillAnimating ) {
                viewTransitionController.mMotionLayout.invalidate();
                return;
            }
            return;
        }
        long nanoTime = System.nanoTime();
        long elapsed = nanoTime - this.lastNanos;
        this.lastNanos = nanoTime;
        // Elapsed nanoseconds times 1e-6 give milliseconds. With rate 1/300 (a 300 ms run), a 16
        // ms frame adds about 0.053 to progress.
        float newProgress = this.progress + (float) (elapsed * 1.0E-6d) * this.rate;
        this.progress = newProgress;
        if (newProgress >= 1.0f) {
            this.progress = 1.0f;
        }
        float position = this.progress;
        if (interpolator != null) {
            position = interpolator.getInterpolation(position);
        }
        boolean stillAnimating = motionController.interpolate(motionController.mView, position, nanoTime, this.keyCache);
        if (this.progress >= 1.0f) {
            if (startTagKey != -1) {
                motionController.getView().setTag(startTagKey, Long.valueOf(System.nanoTime()));
            }
            if (endTagKey != -1) {
                motionController.getView().setTag(endTagKey, null);
            }
            if (!this.dontRecycle) {
                viewTransitionController.removeList.add(this);
            }
        }
        if (this.progress < 1.0f || stillAnimating ) {
            viewTransitionController.mMotionLayout.invalidate();
        }
    }

    public final void reverse() {
        this.reverse = true;
        int duration = this.duration;
        if (duration != -1) {
            // A duration of -1 keeps the forward rate for the way back.
            this.rate = duration == 0 ? Float.MAX_VALUE : 1.0f / duration;
        }
        this.controller.mMotionLayout.invalidate();
        // Restarting the clock keeps the time spent before reverse from counting against the
        // backward run.
        this.lastNanos = System.nanoTime();
    }
}
