/*
 * Runs queued tasks on an underlying dispatcher with at most parallelism of them running at once.
 * dispatch and dispatchYield queue the task and, while a slot is free, submit this object as a
 * worker that drains the shared queue. runningWorkers counts the taken slots and changes only
 * under lock.
 */
package unnamed;

public final class LimitedDispatcher extends TaskDispatcher implements Runnable, Delay {
   private volatile int runningWorkers;
   public final TaskDispatcher dispatcher;
   public final int parallelism;
   public final LockFreeTaskQueue queue;
   public final Object lock;

   public LimitedDispatcher(TaskDispatcher dispatcher, int parallelism) {
      this.dispatcher = dispatcher;
      this.parallelism = parallelism;
      if ((dispatcher instanceof Delay ? (Delay)dispatcher : null) == null) {
         // reads the default delay when the dispatcher provides none
         int defaultDelay = Delay.DEFAULT;
      }

      this.queue = new LockFreeTaskQueue();
      this.lock = new Object();
   }

   public final boolean tryAcquireWorker() {
      synchronized(this.lock) {
         if (this.runningWorkers < this.parallelism) {
            ++this.runningWorkers;
            return true;
         }
      }

      return false;
   }

   @Override
   public final void dispatch(TaskContext context, Runnable block) {
      this.queue.addTask(block);
      // This unlocked read only skips the lock when all slots look taken; tryAcquireWorker makes
      // the binding check.
      if (this.runningWorkers < this.parallelism) {
         if (this.tryAcquireWorker()) {
            this.dispatcher.dispatch(this, this);
            return;
         }
      }

   }

   @Override
   public final void dispatchYield(TaskContext context, Runnable block) {
      this.queue.addTask(block);
      if (this.runningWorkers >= this.parallelism) {
         return;
      }

      if (this.tryAcquireWorker()) {
         this.dispatcher.dispatchYield(this, this);
      }

   }

   @Override
   public final TaskDispatcher limitedParallelism(int requested) {
      TaskDispatcher.checkParallelism(requested);
      // A limit at or above the current one changes nothing, so with parallelism 4 a request of 8
      // returns this and a request of 2 goes to the superclass.
      return requested >= this.parallelism ? this : super.limitedParallelism(requested);
   }

   @Override
   public final void run() {
      while(true) {
         int processed = 0;

         while(true) {
            Runnable task = (Runnable)this.queue.removeFirst();
            if (task == null) {
               break;
            }

            try {
               task.run();
            } catch (Throwable e) {
               // A failing task is passed to BridgeUtils.handleCoroutineException and the loop continues with the next task.
               BridgeUtils.handleCoroutineException(EmptyElementContext.INSTANCE, e);
            }

            // after a batch of tasks, hand the worker back to the underlying dispatcher if it wants it
            if (++processed >= 16 && this.dispatcher.isDispatchNeeded(this)) {
               // The worker keeps its slot and resubmits itself, so runningWorkers is not
               // decremented on this path.
               this.dispatcher.dispatch(this, this);
               return;
            }
         }

         synchronized(this.lock) {
            // Releasing the slot and rechecking the queue under the same lock catches a task added
            // after removeFirst returned null whose dispatch saw no free slot; the slot is then
            // taken back and draining continues.
            --this.runningWorkers;
            if (this.queue.size() == 0) {
               return;
            }

            ++this.runningWorkers;
         }
      }
   }
}
