/*
 * Implements an array-backed FIFO queue whose head, tail and status flags live in one 64-bit word
 * that is changed only by compare-and-set, so producers and consumers never lock. allocateNext
 * freezes a buffer and copies its live entries into one of twice the capacity, reached through
 * _next. Callers of a frozen buffer get 1 from tryAddLast or removedSentinel from
 * removeFirstOrNull, and move on to that copy. close stops further additions.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LockFreeRingBuffer {
    public static final NamedSymbol removedSentinel;

    private volatile Object _next;
    public final int capacity;
    public final boolean singleConsumer;
    public final AtomicReferenceArray slots;
    public final int mask;
    /**
     * The low 30 bits hold the head and the next 30 bits the tail. Bit 60 is set by allocateNext
     * to freeze the buffer and bit 61 by close; the numeric masks in the methods select these
     * fields.
     */
    private volatile long _state;
    public static final AtomicReferenceFieldUpdater nextUpdater;
    public static final AtomicLongFieldUpdater stateUpdater;

    /**
     * Returns 0 when stored, 1 when the buffer is full or frozen and the caller should go on in
     * the next buffer, and 2 when closed.
     */
    public final int tryAddLast(Object value) {
        while(true) {
            long stateCur = _state;
            if ((stateCur & 3458764513820540928L) != 0L) {
                return (stateCur & 2305843009213693952L) != 0L ? 2 : 1;
            }

            int head = (int)(stateCur & 1073741823L);
            int tail = (int)((stateCur & 1152921503533105152L) >> 30);
            int mask = this.mask;
            // Two slots are always kept free: with capacity 8, head 0 and tail 6, (6 + 2) & 7 is
            // 0, which equals the head, so at most six elements fit.
            if ((tail + 2 & mask) == (head & mask)) {
                return 1;
            }

            // The slot is reserved by moving the tail first and filled afterwards. In
            // multi-consumer mode, a non-null slot means a consumer has not yet cleared it, so it
            // can't be reused.
            if (singleConsumer || this.slots.get(tail & mask) == null) {
                int newTail = tail + 1 & 1073741823;
                long updatedState = (long)newTail << 30 | -1152921503533105153L & stateCur;
                if (stateUpdater.compareAndSet(this, stateCur, updatedState)) {
                    slots.set(tail & mask, value);

                    // the queue may have been frozen and copied meanwhile; put the element into the copies too
                    LockFreeRingBuffer cur = this;
                    while ((cur._state & 1152921504606846976L) != 0L) {
                        cur = cur.allocateNext();
                        AtomicReferenceArray nextSlots = cur.slots;
                        int index = cur.mask & tail;
                        Object oldV = nextSlots.get(index);
                        if (oldV instanceof IndexHolder && ((IndexHolder) oldV).value == tail) {
                            nextSlots.set(index, value);
                        } else {
                            cur = null;
                        }

                        if (cur == null) {
                            break;
                        }
                    }

                    return 0;
                }

                continue;
            }

            // While such a slot is still occupied, the loop retries only for capacities of 1024 or
            // more with at most half in use; otherwise it reports full.
            if (this.capacity < 1024 || (tail - head & 1073741823) > capacity >> 1) {
                break;
            }
        }

        return 1;
    }

    public final boolean close() {
        while(true) {
            long stateCur = _state;
            if ((stateCur & 2305843009213693952L) != 0L) {
                return true;
            }

            if ((stateCur & 1152921504606846976L) != 0L) {
                return false;
            }

            long newState = stateCur | 2305843009213693952L;
            if (stateUpdater.compareAndSet(this, stateCur, newState)) {
                return true;
            }
        }
    }

    public final int size() {
        long state = this._state;
        // Masking the difference handles wrap-around: head 1073741822 and tail 1 give a size of 3.
        return ((int)((state & 1152921503533105152L) >> 30) - (int)(state & 1073741823L)) & 1073741823;
    }

    public final boolean isEmpty() {
        long state = _state;
        return (int)(state & 1073741823L) == (int)((state & 1152921503533105152L) >> 30);
    }

    public final LockFreeRingBuffer allocateNext() {
        long oldState;
        while(true) {
            oldState = _state;
            if ((oldState & 1152921504606846976L) != 0L) {
                break;
            }

            long newState = oldState | 1152921504606846976L;
            if (stateUpdater.compareAndSet(this, oldState, newState)) {
                oldState = newState;
                break;
            }

        }

        LockFreeRingBuffer next;
        while(true) {
            next = (LockFreeRingBuffer)_next;
            if (next != null) {
                break;
            }

            AtomicReferenceFieldUpdater updater = nextUpdater;
            // Copies the slots from head to tail into a buffer of twice the capacity. A slot that
            // was reserved but not yet written becomes an IndexHolder for its index, so the late
            // producer can fill the copy.
            LockFreeRingBuffer newNext = new LockFreeRingBuffer(this.capacity * 2, this.singleConsumer);

            int head = (int)(oldState & 1073741823L);
            int tail = (int)((oldState & 1152921503533105152L) >> 30);

            int i;
            for (i = head; (i & mask) != (tail & mask); ++i) {
                Object oldV = slots.get(i & this.mask);
                Object weakV = oldV != null ? oldV : new IndexHolder(i);
                newNext.slots.set(i & newNext.mask, weakV);
            }

            // The copy keeps the head, the tail and the closed bit, but not the frozen bit.
            long newState = oldState & -1152921504606846977L;
            newNext._state = newState;
            // Retries publishing only while _next is still null; whichever buffer is stored first
            // is the one every caller then returns.
            while (!updater.compareAndSet(this, null, newNext) && updater.get(this) == null) {
            }
        }

        return next;
    }

    public final Object removeFirstOrNull() {
        while(true) {
            long stateCur = _state;
            if ((stateCur & 1152921504606846976L) != 0L) {
                return removedSentinel;
            }

            int head = (int)(stateCur & 1073741823L);
            int tail = (int)((stateCur & 1152921503533105152L) >> 30);
            int mask = this.mask;
            if ((tail & mask) == (head & mask)) {
                return null;
            }

            Object value = slots.get(head & mask);

            // Null means a producer moved the tail but has not written yet: a single consumer
            // gives up, while several consumers spin until the value appears.
            if (value == null) {
                if (singleConsumer) {
                    return null;
                }
                continue;
            }

            if (value instanceof IndexHolder) {
                return null;
            }

            long newHead = ((head + 1) & 1073741823L);
            long newState = (stateCur & -1073741824L) | newHead;

            if (stateUpdater.compareAndSet(this, stateCur, newState)) {
                slots.set(this.mask & head, null);
                return value;
            }

            if (!singleConsumer) {
                continue;
            }

            // only this consumer moves the head: finish the removal here or in the frozen copies
            LockFreeRingBuffer cur = this;
            while(true) {
                long curState = cur._state;
                int curHead = (int)(curState & 1073741823L);
                if ((curState & 1152921504606846976L) != 0L) {
                    cur = cur.allocateNext();
                } else {
                    // Applies the same newHead to the first unfrozen buffer in the chain and
                    // clears the slot there.
                    if (!stateUpdater.compareAndSet(cur, curState, (curState & -1073741824L) | newHead)) {
                        continue;
                    }

                    cur.slots.set(cur.mask & curHead, null);
                    cur = null;
                }

                if (cur == null) {
                    return value;
                }
            }
        }
    }

    public LockFreeRingBuffer(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.mask = this.capacity - 1;

        this._next = null;
        this._state = 0L;
        slots = new AtomicReferenceArray<Object>(capacity);
        // Capacity must be a power of two whose mask fits in 30 bits; for example, 8 gives mask 7,
        // and 8 & 7 is 0.
        if (this.mask > 1073741823) {
            PaddingInsetsListener.fail("Check failed.");
            throw null;
        }

        if ((this.capacity & this.mask) != 0) {
            PaddingInsetsListener.fail("Check failed.");
            throw null;
        }
    }

    static {
        removedSentinel = new NamedSymbol("REMOVE_FROZEN", 1);
        nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeRingBuffer.class, Object.class, "_next");
        stateUpdater = AtomicLongFieldUpdater.newUpdater(LockFreeRingBuffer.class, "_state");
    }
}
