/*
 * A single-method callback, usable as a lambda, that passes on the listener, the transition and
 * the reverse flag.
 */
package unnamed;

import androidx.transition.Transition;

/** Tells a transition listener about one event of the transition (androidx Transition's TransitionNotification). */
public interface TransitionNotification {
    void notifyListener(Transition.TransitionListener listener, Transition transition, boolean isReverse);
}
