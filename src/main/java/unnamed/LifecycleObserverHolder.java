/*
 * Pairs a Lifecycle with an observer and registers the observer in the constructor, so a created
 * holder always has its observer subscribed.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleObserverHolder {
    public final Lifecycle lifecycle;
    public LifecycleEventObserver observer;

    public LifecycleObserverHolder(Lifecycle lifecycle, LifecycleEventObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        lifecycle.addObserver(observer);
    }
}
