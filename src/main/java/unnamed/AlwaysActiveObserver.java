/*
 * Wraps a LiveData observer so that shouldBeActive always returns true, keeping it active whatever
 * the lifecycle state.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class AlwaysActiveObserver
extends ObserverWrapper {
    public AlwaysActiveObserver(LiveData liveData, Observer observer) {
        super(liveData, observer);
    }

    @Override
    public final boolean shouldBeActive() {
        return true;
    }
}
