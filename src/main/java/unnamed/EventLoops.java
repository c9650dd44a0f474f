/*
 * Keeps one EventLoops per thread in a ThreadLocal. It counts uses in a long, with unconfined uses
 * in the high 32 bits and others in the low 32, and holds a FIFO queue of DispatchedTasks. A
 * caller marks an unconfined run with incrementUseCount(true), queues nested resumes with enqueue,
 * drains them with processNextUnconfined until it returns false, and ends with decrementUseCount.
 * No locking is needed because every instance is reached only from its own thread.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * The event loop of a thread (current()), for continuations resumed on it without a dispatch.
 * While one such resume runs, further ones on the same thread are queued (enqueue) and run one
 * after another (processNextUnconfined) instead of nesting deeper on the stack.
 */
public final class EventLoops {
    /** incrementUseCount(true) adds this, so useCount at or above it means such a loop runs. */
    private static final long UNCONFINED = 1L << 32;

    private static final ThreadLocal<EventLoops> LOOPS = new ThreadLocal<>();

    /** Unconfined uses in the high 32 bits, other uses in the low 32. */
    public long useCount;
    private ArrayDeque<DispatchedTask> unconfinedQueue;

    private EventLoops() {
    }

    /** This thread's event loop, made on first use. */
    public static EventLoops current() {
        EventLoops loop = LOOPS.get();
        if (loop == null) {
            loop = new EventLoops();
            LOOPS.set(loop);
        }
        return loop;
    }

    public void incrementUseCount(boolean unconfined) {
        // For example one unconfined use and two plain uses give useCount = 4294967296 + 2 =
        // 4294967298: the high part is 1 and the low part is 2.
        useCount += unconfined ? UNCONFINED : 1;
    }

    /** Ends a use begun with incrementUseCount(true). */
    public void decrementUseCount() {
        // Only the unconfined part is lowered; plain uses have no decrement in this class.
        useCount -= UNCONFINED;
    }

    public void enqueue(DispatchedTask task) {
        if (unconfinedQueue == null) {
            // The queue is created lazily, so a thread that never queues anything allocates none.
            unconfinedQueue = new ArrayDeque<>();
        }
        unconfinedQueue.addLast(task);
    }

    /** Runs the next queued task; false when there is none. */
    public boolean processNextUnconfined() {
        // Tasks are added with addLast and taken with pollFirst, so they run in the order queued.
        DispatchedTask task = unconfinedQueue == null ? null : unconfinedQueue.pollFirst();
        if (task == null) {
            return false;
        }
        // The task runs on the calling thread. Tasks it queues go to the tail and run on later
        // calls.
        task.run();
        return true;
    }
}
