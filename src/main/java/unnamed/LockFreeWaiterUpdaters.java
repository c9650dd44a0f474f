/*
 * Provides the atomic field operations an AbstractResolvableFuture relies on, through five
 * AtomicReferenceFieldUpdater instances supplied by the caller. These cover ordered writes of a
 * waiter's thread and next link, and compare-and-set of the future's waiters list, value holder
 * and object value.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LockFreeWaiterUpdaters extends AbstractFutureHelper {
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater objectValueUpdater;

    /**
     * Takes the thread updater before the next updater, the reverse of the field order, so callers
     * must pass them in this order.
     */
    public LockFreeWaiterUpdaters(
            AtomicReferenceFieldUpdater threadUpdater,
            AtomicReferenceFieldUpdater nextUpdater,
            AtomicReferenceFieldUpdater waitersUpdater,
            AtomicReferenceFieldUpdater valueUpdater,
            AtomicReferenceFieldUpdater objectValueUpdater
    ) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.valueUpdater = valueUpdater;
        this.objectValueUpdater = objectValueUpdater;
    }

    @Override
    public final void setNext(Waiter waiter, Waiter newValue) {
        // lazySet stores without a full fence, so other threads may see the write only after a
        // later volatile write, such as a successful casWaiters.
        this.nextUpdater.lazySet(waiter, newValue);
    }

    @Override
    public final void setThread(Waiter waiter, Thread newValue) {
        this.threadUpdater.lazySet(waiter, newValue);
    }

    @Override
    public final boolean casValue(AbstractResolvableFuture future, ValueHolder expect, ValueHolder update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.valueUpdater;
            // Retries only while the field still equals expect, so false means another value is
            // really there rather than a transient failure.
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while(updater.get(future) == expect);

        return false;
    }

    @Override
    public final boolean casObject(AbstractResolvableFuture future, Object expect, Object update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.objectValueUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while(updater.get(future) == expect);

        return false;
    }

    @Override
    public final boolean casWaiters(AbstractResolvableFuture future, Waiter expect, Waiter update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.waitersUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while(updater.get(future) == expect);

        return false;
    }
}
