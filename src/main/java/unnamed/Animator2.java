/*
 * Drives a float animation through per-thread lists. start() queues the animator and pings the
 * frame handler, startAnimation moves it into the active list, and each frame calls
 * animationFrame. That method turns elapsed time into a fraction, and animateValue runs it through
 * the interpolator and the keyframes and pushes the value to the target's setter. initAnimation
 * must run before the first frame; it resolves the setter once and caches frameValues until
 * setTarget clears initialized. Listeners hear callA on start, callD on cancel and callC on end,
 * each time over a copy of the list so they may add or remove themselves.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Animates float values over time. With a target and a property name each frame hands the current
 * value to the target's setter ("alpha" calls setAlpha(float)); without a target it only keeps
 * time, with its listeners told of start, end and cancel.
 * <p>
 * Frames come from an {@link AnimationFrameHandler} on the thread that starts the animator, which
 * must have a Looper. The lists below are per thread, as that handler reads them.
 */
public class Animator2 extends Animator3 {
    /** Started animators that play frames. */
    public static final ThreadLocal<ArrayList> activeAnimations = ThreadLocal.withInitial(ArrayList::new);
    /** Animators whose start delay has not run out yet. */
    public static final ThreadLocal<ArrayList> delayedAnimations = ThreadLocal.withInitial(ArrayList::new);
    /** Animators start() has queued for the handler's next what-0 message. */
    public static final ThreadLocal<ArrayList> queuedAnimations = ThreadLocal.withInitial(ArrayList::new);
    /** Delayed animators whose delay ran out in the current frame. */
    public static final ThreadLocal<ArrayList> readyAnimations = ThreadLocal.withInitial(ArrayList::new);
    /** Animators that finished in the current frame. */
    public static final ThreadLocal<ArrayList> endingAnimations = ThreadLocal.withInitial(ArrayList::new);
    /**
     * One handler per thread, made by the first start() on that thread and reused after that.
     */
    public static final ThreadLocal<AnimationFrameHandler> frameHandler = new ThreadLocal<>();
    /** Milliseconds between frames. */
    public static long frameDelay = 10;

    public Object target;
    public String propertyName;
    public float[] values;
    /**
     * Milliseconds from fraction 0 to fraction 1; zero makes the first frame the last one.
     */
    public long duration = 300;
    public long startDelay = 0;
    public TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * The last value animateValue computed, kept even when there is no setter to receive it.
     */
    public float animatedValue;

    public long startTime;
    public long delayStartTime;
    public boolean delayStarted = false;
    /** -1 unless a seek before the first frame fixed the play time to go on from. */
    public long seekTime = -1;
    /** 0 stopped, 1 running, 2 seeked (a play time set before the first frame). */
    public int playingState = 0;
    /** True from the moment the animation really starts (after its delay) until it ends. */
    public boolean running = false;
    /** True from start() until the animation ends. */
    public boolean started = false;

    /**
     * Cleared by setTarget and copy, so the next initAnimation looks the setter up again.
     */
    public boolean initialized = false;
    public float[] frameValues;
    /**
     * Null when there is no target or no such method; frames then only update animatedValue.
     */
    public Method setter;

    public Animator2(Object target, String propertyName, float[] values) {
        this.target = target;
        this.propertyName = propertyName;
        this.values = values;
    }

    /**
     * Puts the animator into this thread's active list once its values are fixed. initAnimation
     * returns at once when it already ran, for example after a seek.
     */
    public static void startAnimation(Animator2 anim) {
        anim.initAnimation();
        activeAnimations.get().add(anim);
        // Without a delay start() already told the listeners.
        if (anim.startDelay > 0) {
            anim.notifyStart();
        }
    }

    /**
     * Finds the setter and fixes the values to play. A single value is the end value; the start is
     * read from the target's getter, or 0 when there is none.
     */
    public void initAnimation() {
        if (initialized) {
            return;
        }
        setter = null;
        // Null values play nothing, because the empty array makes animateValue return at once.
        float[] vals = values == null ? new float[0] : values;
        if (target != null && propertyName != null && propertyName.length() > 0) {
            // "alpha" becomes "Alpha", which gives setAlpha and getAlpha.
            String name = Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
            try {
                setter = target.getClass().getMethod("set" + name, float.class);
            } catch (NoSuchMethodException e) {
                Log.e("Animator2", "No float setter set" + name + " on " + target.getClass().getName());
            }
            // A single value means "animate to": {1} with getAlpha() at 0.4 plays from 0.4 to 1.
            if (vals.length == 1) {
                float from = 0f;
                try {
                    Object current = target.getClass().getMethod("get" + name).invoke(target);
                    if (current instanceof Number) {
                        from = ((Number) current).floatValue();
                    }
                } catch (Exception e) {
                    // no readable getter: start from 0
                }
                vals = new float[]{from, vals[0]};
            }
        }
        frameValues = vals;
        initialized = true;
    }

    /**
     * Plays one frame at currentTime and returns true once the animation has reached its end.
     */
    public boolean animationFrame(long currentTime) {
        boolean done = false;
        // The first frame after start() or a seek fixes startTime. A pending seek puts the clock
        // seekTime in the past and is then used up: seekTime 120 at time 5000 gives startTime
        // 4880.
        if (playingState == 0) {
            playingState = 1;
            if (seekTime < 0) {
                startTime = currentTime;
            } else {
                startTime = currentTime - seekTime;
                seekTime = -1;
            }
        }
        // Duration 300, startTime 1000 and a frame at 1150 give 0.5; a zero duration jumps
        // straight to the end.
        float fraction = duration > 0 ? (float) (currentTime - startTime) / duration : 1f;
        // Capping at 1 makes a late last frame land exactly on the end value.
        if (fraction >= 1f) {
            done = true;
            fraction = 1f;
        }
        animateValue(fraction);
        return done;
    }

    public void animateValue(float fraction) {
        float[] vals = frameValues;
        if (vals == null || vals.length == 0) {
            return;
        }
        float f = interpolator.getInterpolation(fraction);
        float value;
        if (vals.length == 1) {
            value = vals[0];
        } else {
            // keyframes are spread evenly: {0, 10, 0} at 0.75 gives 5
            float pos = f * (vals.length - 1);
            int i = (int) Math.floor(pos);
            // Clamping keeps i + 1 inside the array. At f 1 the value is the last keyframe. An
            // overshoot extrapolates along the end segment, so {0, 10} at 1.1 gives 11.
            if (i < 0) {
                i = 0;
            } else if (i > vals.length - 2) {
                i = vals.length - 2;
            }
            value = vals[i] + (pos - i) * (vals[i + 1] - vals[i]);
        }
        animatedValue = value;
        // A failing setter call is only logged, and animatedValue has already been updated.
        if (setter != null) {
            try {
                setter.invoke(target, value);
            } catch (Exception e) {
                Log.e("Animator2", "Cannot set " + propertyName, e);
            }
        }
    }

    /**
     * Jumps to playTime milliseconds into the animation and shows that frame.
     */
    public void setCurrentPlayTime(long playTime) {
        initAnimation();
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        // Outside a run the seek is kept for the first real frame. While running, only startTime
        // shifts: playTime 100 at time 5000 makes later frames continue from 100 ms in.
        if (playingState != 1) {
            seekTime = playTime;
            playingState = 2;
        }
        startTime = currentTime - playTime;
        // With playingState 1 or 2 this frame keeps the startTime just set instead of resetting
        // it.
        animationFrame(currentTime);
    }

    @Override
    public void start() {
        if (Looper.myLooper() == null) {
            throw new AndroidRuntimeException("Animators may only be run on Looper threads");
        }
        // a restart drops the earlier run without telling the listeners
        activeAnimations.get().remove(this);
        delayedAnimations.get().remove(this);
        queuedAnimations.get().remove(this);
        playingState = 0;
        started = true;
        delayStarted = false;
        queuedAnimations.get().add(this);
        if (startDelay == 0) {
            // shows the first frame now, so the target does not wait a frame at its old value
            setCurrentPlayTime(0);
            // setCurrentPlayTime left state 2 with seekTime 0; going back to 0 lets the first
            // handled frame start the clock at its own time.
            playingState = 0;
            // Marks the run as really started, so a cancel before the first frame does not
            // announce start a second time.
            running = true;
            notifyStart();
        }
        AnimationFrameHandler handler = frameHandler.get();
        if (handler == null) {
            handler = new AnimationFrameHandler();
            frameHandler.set(handler);
        }
        handler.sendEmptyMessage(0);
    }

    @Override
    public void cancel() {
        // Acts only while the animator is playing, queued or waiting out its delay, so cancelling
        // a stopped animator tells no one.
        if (playingState != 0 || queuedAnimations.get().contains(this)
                || delayedAnimations.get().contains(this)) {
            if ((started || running) && listeners != null) {
                // Listeners that never heard a start hear it first, so they see start, cancel and
                // end in that order.
                if (!running) {
                    notifyStart();
                    running = true;
                }
                ArrayList copy = (ArrayList) listeners.clone();
                for (int i = 0; i < copy.size(); i++) {
                    ((LuaCallbacks) copy.get(i)).callD();
                }
            }
            endAnimation();
        }
    }

    /**
     * Takes the animator off every list and tells the listeners it ended.
     */
    public void endAnimation() {
        // Removing it from every list stops frames at whichever stage it was in.
        activeAnimations.get().remove(this);
        queuedAnimations.get().remove(this);
        delayedAnimations.get().remove(this);
        playingState = 0;
        if ((started || running) && listeners != null) {
            // An animator still in its start delay announces start before its end.
            if (!running) {
                notifyStart();
            }
            ArrayList copy = (ArrayList) listeners.clone();
            for (int i = 0; i < copy.size(); i++) {
                ((LuaCallbacks) copy.get(i)).callC(this);
            }
        }
        running = false;
        started = false;
    }

    public void notifyStart() {
        if (listeners == null) {
            return;
        }
        ArrayList copy = (ArrayList) listeners.clone();
        for (int i = 0; i < copy.size(); i++) {
            ((LuaCallbacks) copy.get(i)).callA(this);
        }
    }

    @Override
    public boolean isRunning() {
        // Also true between start() and the first frame when there is no delay, because start()
        // sets running at once.
        return playingState == 1 || running;
    }

    @Override
    public void setDuration(long l) {
        if (l < 0) {
            throw new IllegalArgumentException("Animators cannot have negative duration: " + l);
        }
        duration = l;
    }

    @Override
    public Animator3 setStartDelay(long j) {
        // Read by start(): zero plays the first frame at once, while a longer delay leaves the
        // start callback to startAnimation.
        startDelay = j;
        return this;
    }

    @Override
    public void setTarget(Object objx) {
        // A new target drops the cached setter and values, which came from the old target.
        if (target != objx) {
            target = objx;
            initialized = false;
        }
    }

    /**
     * The copy is stopped and finds its setter again when it starts; the values are copied.
     */
    @Override
    public Animator3 copy() {
        Animator2 clone = (Animator2) super.copy();
        // A fresh array, so editing one animator's values does not change the other's.
        clone.values = values == null ? null : values.clone();
        clone.frameValues = null;
        clone.setter = null;
        clone.initialized = false;
        clone.seekTime = -1;
        clone.playingState = 0;
        clone.delayStarted = false;
        clone.running = false;
        clone.started = false;
        return clone;
    }
}
