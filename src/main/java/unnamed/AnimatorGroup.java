/*
 * Coordinates child animators through one ChildListener. start() may first wait on an untargeted
 * Animator2 used as a timer; playChildren then starts every child, or only the first. Each child's
 * end comes back through ChildListener.callC to childEnded, which starts the next child or counts
 * down until the group finishes. started and cancelled are the shared flags that decide whether
 * late end events still advance the group, and group listeners hear callA, callC and callD through
 * notifyListeners.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Plays its animators together or one after another. The group tells its own listeners when it
 * starts, when the last animator has ended, and when it is cancelled.
 */
public final class AnimatorGroup extends Animator3 {
    public ArrayList children = new ArrayList();
    public boolean sequential = false;
    /** Milliseconds between start() and the first animator starting. */
    public long startDelay = 0;
    /** Set by setDurationAll; -1 leaves each animator its own duration. */
    public long duration = -1;
    public boolean started = false;
    public boolean cancelled = false;
    /**
     * Position of the playing child in sequential mode.
     */
    public int index;
    /**
     * Children still to end in parallel mode; the group finishes when this reaches 0.
     */
    public int remaining;
    /**
     * A timer whose end marks the end of startDelay; null when no delay is pending.
     */
    public Animator2 delayTimer;
    public ChildListener childListener = new ChildListener(this);

    /** Replaces the animators with these, all started at once; null entries are skipped. */
    public void playTogether(Animator3[] animators) {
        setChildren(animators);
        sequential = false;
    }

    /** Replaces the animators with these, each started when the one before ends. */
    public void playSequentially(Animator3[] animators) {
        setChildren(animators);
        sequential = true;
    }

    private void setChildren(Animator3[] animators) {
        children.clear();
        for (Animator3 animator : animators) {
            if (animator != null) {
                children.add(animator);
                // A duration already set on the group also overrides the duration of each newly
                // added animator.
                if (duration >= 0) {
                    animator.setDuration(duration);
                }
            }
        }
    }

    public void setDurationAll(long l) {
        if (l < 0) {
            throw new IllegalArgumentException("Animators cannot have negative duration: " + l);
        }
        duration = l;
        for (int i = 0; i < children.size(); i++) {
            ((Animator3) children.get(i)).setDuration(l);
        }
    }

    @Override
    public void setDuration(long l) {
        setDurationAll(l);
    }

    @Override
    public Animator3 setStartDelay(long j) {
        startDelay = j;
        return this;
    }

    /** Hands the target to every animator of the group. */
    @Override
    public void setTarget(Object objx) {
        for (int i = 0; i < children.size(); i++) {
            ((Animator3) children.get(i)).setTarget(objx);
        }
    }

    @Override
    public void start() {
        // A restart cancels the current run first, so its listeners hear cancel and end before the
        // new start.
        if (started) {
            cancel();
        }
        started = true;
        cancelled = false;
        notifyListeners(0);
        if (children.isEmpty() && startDelay <= 0) {
            // nothing would ever end, so the group ends at once
            started = false;
            notifyListeners(1);
            return;
        }
        if (startDelay > 0) {
            // A timer with no target only keeps time; Animator2.start needs a Looper thread.
            delayTimer = new Animator2(null, null, null);
            delayTimer.setDuration(startDelay);
            delayTimer.addListener(childListener);
            delayTimer.start();
        } else {
            playChildren();
        }
    }

    public void playChildren() {
        // The delay is over, so cancel no longer has a timer to stop.
        delayTimer = null;
        if (children.isEmpty()) {
            finish();
            return;
        }
        if (sequential) {
            // With three children, child 0 starts now and each of the others starts when the one
            // before it ends.
            index = 0;
            startChild((Animator3) children.get(0));
        } else {
            // Set before any child starts, so every end counts against the full number.
            remaining = children.size();
            // a copy, since a listener may change the group while it starts
            ArrayList list = (ArrayList) children.clone();
            // If a listener cancels the group while children are starting, the loop stops.
            for (int i = 0; i < list.size() && !cancelled; i++) {
                startChild((Animator3) list.get(i));
            }
        }
    }

    private void startChild(Animator3 child) {
        child.addListener(childListener);
        child.start();
    }

    public void childEnded(Animator3 child) {
        // Drops the listener that startChild attached, so it does not stay on the child after this
        // run.
        child.removeListener(childListener);
        // End events that arrive after a cancel or a finish are ignored.
        if (cancelled || !started) {
            return;
        }
        if (sequential) {
            // With three children, child 0's end starts child 1, and child 2's end makes index 3
            // and finishes the group.
            index++;
            if (index < children.size()) {
                startChild((Animator3) children.get(index));
            } else {
                finish();
            }
        } else {
            remaining--;
            if (remaining <= 0) {
                finish();
            }
        }
    }

    private void finish() {
        started = false;
        notifyListeners(1);
    }

    @Override
    public void cancel() {
        if (!started) {
            return;
        }
        // Set first, so no end event raised during the cancel can advance the group.
        cancelled = true;
        // Listeners hear cancel here and end at the bottom, the same order Animator2 uses.
        notifyListeners(2);
        if (delayTimer != null) {
            // Detached before cancelling, so the timer's end callback cannot start the children.
            delayTimer.removeListener(childListener);
            delayTimer.cancel();
            delayTimer = null;
        }
        for (int i = 0; i < children.size(); i++) {
            Animator3 child = (Animator3) children.get(i);
            // Detached first, so a cancelled child's end does not reach childEnded.
            child.removeListener(childListener);
            child.cancel();
        }
        started = false;
        notifyListeners(1);
    }

    /** 0 start, 1 end, 2 cancel. */
    private void notifyListeners(int event) {
        if (listeners == null) {
            return;
        }
        ArrayList copy = (ArrayList) listeners.clone();
        for (int i = 0; i < copy.size(); i++) {
            LuaCallbacks listener = (LuaCallbacks) copy.get(i);
            if (event == 0) {
                listener.callA(this);
            } else if (event == 1) {
                listener.callC(this);
            } else {
                listener.callD();
            }
        }
    }

    /** True while any of its animators runs (not during the group's start delay). */
    @Override
    public boolean isRunning() {
        for (int i = 0; i < children.size(); i++) {
            if (((Animator3) children.get(i)).isRunning()) {
                return true;
            }
        }
        return false;
    }

    /** A stopped group with a copy of each animator. */
    @Override
    public Animator3 copy() {
        AnimatorGroup clone = (AnimatorGroup) super.copy();
        // The clone needs a listener bound to itself, since the original one reports to this
        // group.
        clone.childListener = new ChildListener(clone);
        clone.children = new ArrayList();
        for (int i = 0; i < children.size(); i++) {
            Animator3 child = ((Animator3) children.get(i)).copy();
            // Makes sure no copy reports its end to this group.
            child.removeListener(childListener);
            clone.children.add(child);
        }
        clone.started = false;
        clone.cancelled = false;
        clone.delayTimer = null;
        return clone;
    }

    /** Listens on the group's animators and its delay timer. */
    public static final class ChildListener implements LuaCallbacks {
        public final AnimatorGroup group;

        public ChildListener(AnimatorGroup group) {
            this.group = group;
        }

        @Override
        public void callA(Animator3 animator) {
        }

        @Override
        public void callB() {
        }

        @Override
        public void callC(Animator3 animator) {
            // The timer ending means the start delay is over.
            if (animator == group.delayTimer) {
                animator.removeListener(this);
                // A group cancelled during the delay does not start its children.
                if (!group.cancelled && group.started) {
                    group.playChildren();
                }
            } else {
                group.childEnded(animator);
            }
        }

        @Override
        public void callD() {
        }
    }
}
