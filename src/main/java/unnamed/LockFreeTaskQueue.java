/*
 * A task queue made of chained LockFreeRingBuffer segments reached through _cur; the first segment
 * holds 8 entries. Each operation works on the current segment. When that segment cannot serve,
 * the thread tries to move _cur to cur.allocateNext() with compare-and-set and then retries on
 * whichever segment is current.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeTaskQueue 
{
    /**
     * Updates _cur atomically in place, without a separate AtomicReference object.
     */
    public static final AtomicReferenceFieldUpdater<LockFreeTaskQueue, Object> curUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class, "_cur");

    private volatile Object _cur = new LockFreeRingBuffer(8, false);

    public final int size() {
        return ((LockFreeRingBuffer)_cur).size();
    }

    public final Object removeFirst() {
        while (true) {
            LockFreeRingBuffer cur = (LockFreeRingBuffer)_cur;
            Object result = cur.removeFirstOrNull();
            // Every result other than removedSentinel, null included, goes straight back to the
            // caller.
            if (result != LockFreeRingBuffer.removedSentinel) {
                return result;
            }
            AtomicReferenceFieldUpdater<LockFreeTaskQueue, Object> updater = curUpdater;
            LockFreeRingBuffer next = cur.allocateNext();
            // Move on to the next buffer unless another thread already did
            while (!updater.compareAndSet(this, cur, next) && updater.get(this) == cur) {
            }
        }
    }

    public final boolean addTask(Runnable task) {
        do {
            LockFreeRingBuffer cur = (LockFreeRingBuffer)_cur;
            // Codes: 0 means added and returns true, 1 moves to the next segment and retries, 2
            // stops and returns false; any other value retries the same segment.
            int val = cur.tryAddLast(task);
            if (val == 0) {
            	return true;
            }
            if (val == 1) {
                AtomicReferenceFieldUpdater<LockFreeTaskQueue, Object> updater = curUpdater;
                LockFreeRingBuffer next = cur.allocateNext();
                while (!updater.compareAndSet(this, cur, next) && updater.get(this) == cur) {
                }
            }
            else if (val == 2) {
                break;
            }
        } while (true);
        return false;
    }

    public final void close() {
    	while (true) {
    		LockFreeRingBuffer cur = (LockFreeRingBuffer)_cur;
    		// When the segment cannot be closed, the queue moves to the next segment and closes
    		// that one instead.
    		if (cur.close()) {
    			return;
    		}
    		AtomicReferenceFieldUpdater<LockFreeTaskQueue, Object> updater = curUpdater;
    		LockFreeRingBuffer next = cur.allocateNext();
    		while (!updater.compareAndSet(this, cur, next) && updater.get(this) == cur) {
    		}
    	}
    }
}
