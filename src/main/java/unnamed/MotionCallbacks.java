/*
 * Bundles several small callbacks in one class, with the type code fixed at construction choosing
 * each one's behaviour: the easing curve used for interpolation, which View property an animated
 * value drives, and which Transition listener event fires. Static helpers each build and throw one
 * exception, so a caller can report a failure in a single call. countLength ignores the type.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.text.Editable;
import android.view.View;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.transition.Transition;

import bsh.InterpreterError;
import bsh.ParseException;

import com.google.android.material.textfield.TextInputLayout;

import java.io.FileNotFoundException;

public final class MotionCallbacks implements AnimatedValueApplier, TextInputLayout.LengthCounter, Interpolator, TransitionNotification {
    public final int type;

    public MotionCallbacks(final int type) {
        this.type = type;
    }

    public static void throwParseError() throws ParseException {
        throw new ParseException();
    }

    /**
     * Example: throwStartAfterEnd(5, 3) throws "Start (5) is more than end (3)".
     */
    public static void throwStartAfterEnd(int n, final int n2) {
        throw new IllegalArgumentException("Start (" + n + ") is more than end (" + n2 + ")");
    }

    /**
     * Example: throwRangeError(2, 9, 8) reports "Start (2) and end (9) must be in 0..8".
     */
    public static void throwRangeError(int n, final int n2, final int n3) {
        throw new IndexOutOfBoundsException("Start (" + n + ") and end (" + n2 + ") must be in 0.." + n3);
    }

    /**
     * The message is str, then n, then o; for example "Bad " with 4 and "x" gives "Bad 4x".
     */
    public static void throwWithPrefix(final int n, final Object o, final String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(n).append(o).toString());
    }

    /**
     * message.toString() is called directly, so a null message throws NullPointerException
     * instead.
     */
    public static void throwIllegalArgumentObject(final Object message) {
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The three parts are joined with no separator, and a null part becomes the text "null".
     */
    public static void throwIllegalState(final Object o, final Object o2, final Object o3, final Throwable cause) {
        throw new IllegalStateException("" + o + o2 + o3, cause);
    }

    public static void throwFileNotFound(final Object o, final String str) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(str).append(o).toString());
    }

    public static void throwRuntimeWithMessage(final String str, final Object o, final Throwable cause) {
        throw new RuntimeException(new StringBuilder(str).append(o).toString(), cause);
    }

    public static void throwRuntimeWithCause(final String s, final Throwable t) {
        throw new RuntimeException(s, t);
    }

    public static void throwInterpreterError(final StringBuffer sb) {
        throw new InterpreterError(sb.toString());
    }

    public static void throwRuntime(final Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * Example: span count 3 with an array of size 2 reports "Expected:3, array size:2".
     */
    public static void throwSpanCountError(final int n, final int n2) {
        throw new IllegalArgumentException("Provided int[]'s size must be more than or equal to span count. Expected:" + n + ", array size:" + n2);
    }

    public static void throwRuntimeMessage(final Object o, final String str) {
        throw new RuntimeException(new StringBuilder(str).append(o).toString());
    }

    public static void throwIllegalArgumentMessage(final Object o, final String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(o).toString().toString());
    }

    @Override
    public float getInterpolation(final float x) {
        Easing easing = null;
        // Types 16 to 21 select named curves; every other type, including 0, falls to the default
        // spline. The Easing is looked up again on each call.
        switch (this.type) {
            default:
                easing = Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)");
                break;
            case 19:
                easing = Easing.getInterpolator("linear");
                break;
            case 16:
                easing = Easing.getInterpolator("standard");
                break;
            case 17:
                easing = Easing.getInterpolator("accelerate");
                break;
            case 18:
                easing = Easing.getInterpolator("decelerate");
                break;
            case 20:
                easing = Easing.getInterpolator("anticipate");
                break;
            case 21:
                easing = Easing.getInterpolator("overshoot");
                break;
        }
        // x is widened to double for Easing.get, and the result is narrowed back to float.
        return (float)easing.get((double)x);
    }

    @Override
    public void applyAnimatedValue(ValueAnimator valueAnimator, final View view) {
        // Type 0 drives translationY and any other type drives alpha. The animator's value must be
        // a Float, or the cast fails.
        switch (this.type) {
            default:
                view.setAlpha((Float)valueAnimator.getAnimatedValue());
                break;
            case 0:
                view.setTranslationY((Float)valueAnimator.getAnimatedValue());
                break;
        }
    }

    @Override
    public void notifyListener(final Transition.TransitionListener transitionListener, final Transition transitionTuple, final boolean b) {
        // Types 23 to 26 map to start, end, cancel and pause, and any other type resumes. Only
        // start and end receive the boolean, which the Transition API uses to mark a reversed run.
        switch (this.type) {
            default:
                transitionListener.onTransitionResume(transitionTuple);
                break;
            case 24:
                transitionListener.onTransitionEnd(transitionTuple, b);
                break;
            case 25:
                transitionListener.onTransitionCancel(transitionTuple);
                break;
            case 26:
                transitionListener.onTransitionPause(transitionTuple);
                break;
            case 23:
                transitionListener.onTransitionStart(transitionTuple, b);
                break;
        }
    }

    @Override
    public int countLength(final Editable editable) {
        int boxBackground = TextInputLayout.BOX_BACKGROUND_NONE;
        int length;
        // A null Editable counts as length 0.
        if (editable != null) {
            length = editable.length();
        }
        else {
            length = 0;
        }
        return length;
    }
}
