/*
 * Tracks one observer's active state for a LiveData and moves the LiveData's counter c by one on
 * each real change. Subclasses supply shouldBeActive, while detachObserver and isAttachedTo
 * default to doing nothing and returning false.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ObserverWrapper {
    public final Observer observer;
    public final LiveData liveData;
    public int version;
    public boolean active;

    public void detachObserver() {
    }

    public boolean isAttachedTo(LifecycleOwner owner) {
        return false;
    }

    public abstract boolean shouldBeActive();

    public ObserverWrapper(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.version = -1;
        this.observer = observer;
    }

    /**
     * A call with the current state returns at once, so c changes only on a real switch. Example:
     * with c at 0, activating sets c to 1, the loop sees 0 become 1 and calls liveData.d() once,
     * then stops on the next pass.
     */
    public final void activeStateChanged(boolean pNewActive) {
        if (pNewActive == active) return;
        active = pNewActive;
        int reactMeans;
        if (pNewActive) {
            reactMeans = 1;
        } else {
            reactMeans = -1;
        }
        LiveData liveData = this.liveData;
        int userCount = liveData.c;
        liveData.c = userCount + reactMeans;
        // The liveData.d flag guards the loop: a nested call made while it is set skips the loop,
        // and the outer loop picks up its change to c on the next pass.
        if (!liveData.d) {
            liveData.d = true;
            try {
                // Keep notifying until the active count stops changing
                while (true) {
                    int userCount2 = liveData.c;
                    boolean activeChange = userCount != userCount2;
                    if (!activeChange) {
                        break;
                    }
                    boolean inactiveChange = false;
                    if (userCount > 0 && userCount2 == 0) {
                        inactiveChange = true;
                    }
                    boolean activeChange2 = false;
                    if (userCount == 0 && userCount2 > 0) {
                        activeChange2 = true;
                    }
                    if (activeChange2) {
                        liveData.d();
                    } else if (inactiveChange) {
                        liveData.e();
                    }
                    userCount = userCount2;
                }
            } finally {
                liveData.d = false;
            }
        }
        if (this.active) {
            liveData.c(this);
        }
    }
}
