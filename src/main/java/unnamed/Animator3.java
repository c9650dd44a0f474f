/*
 * Abstract animator base that pairs abstract start, cancel, delay, duration and running-state
 * methods with an optional list of LuaCallbacks listeners. The list stays null until addListener
 * first runs, and removeListener sets it back to null once it empties, so every reader must check
 * for null. copy clones the animator and gives the clone its own list holding the same listener
 * objects.
 */
package unnamed;

import java.util.ArrayList;

public abstract class Animator3 implements Cloneable {
    /**
     * Null means no listeners; removeListener never leaves an empty list here.
     */
    public ArrayList listeners = null;

    public abstract void cancel();
    public abstract boolean isRunning();
    public abstract void setDuration(long l);
    public abstract Animator3 setStartDelay(long j);
    public abstract void start();

    public final void addListener(LuaCallbacks animatorListener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList();
        }
        this.listeners.add(animatorListener);
    }

    public void setTarget(Object objx) {
    }

    public Animator3 copy() {
        try {
            Animator3 clone = (Animator3) super.clone();
            ArrayList arrayList = this.listeners;
            if (arrayList != null) {
                // A fresh list means adding or removing listeners on the clone leaves the
                // original's list alone, while the listener objects themselves stay shared.
                clone.listeners = new ArrayList();
                int size=arrayList.size();
                for (int i = 0; i < size; i++) {
                    clone.listeners.add((LuaCallbacks) arrayList.get(i));
                }
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            // Animator3 implements Cloneable, so super.clone() does not throw here.
            throw new AssertionError();
        }
    }

    public final void removeListener(LuaCallbacks animatorListener) {
        ArrayList arrayList = this.listeners;
        if (arrayList != null) {
            arrayList.remove(animatorListener);
            // Dropping the empty list restores the null state that addListener and copy test for.
            if (this.listeners.size() == 0) {
                this.listeners = null;
            }
        }
    }
}
