/*
 * Linked-list node that a CancellableJob can also hold directly as its whole state, and that then
 * reports itself active with no list. dispose detaches it from the job in its job field, which
 * must be set before dispose, getJob or toString runs; subclasses supply onCancellation.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class JobNode extends LinkedListNode implements DisposableHandle, Incomplete, FunctionInvoker {
   public CancellableJob job;

   public abstract void onCancellation(Throwable cause);

   @Override
   public final boolean isActive() {
      return true;
   }

   @Override
   public final LinkedListNode getList() {
      return null;
   }

   /**
    * Swaps the job's state from this node to CancellableJob.EMPTY_ACTIVE, and only while this node is the whole state.
    * If the state is another Incomplete with a non-null getList(), markRemoved() is called instead.
    */
   @Override
   public final void dispose() {
      CancellableJob owner = this.getJob();

      while(true) {
         Object state = owner.getState();
         if (!(state instanceof JobNode)) {
            if (state instanceof Incomplete) {
               if (((Incomplete)state).getList() != null) {
                  this.markRemoved();
               }
            }

            return;
         }

         if (state != this) {
            return;
         }

         AtomicReferenceFieldUpdater updater = CancellableJob.STATE;
         Object removedState;
         // The compare-and-set is retried only while the state still holds this node; once another
         // thread changes it, the outer loop reads the state again and classifies it anew.
         do {
            removedState = CancellableJob.EMPTY_ACTIVE;
            if (updater.compareAndSet(owner, state, removedState)) {
               return;
            }
         } while(updater.get(owner) == state);
      }
   }

   public final CancellableJob getJob() {
      CancellableJob current = this.job;
      if (current != null) {
         return current;
      } else {
         kotlin.UninitializedPropertyAccessException error = new kotlin.UninitializedPropertyAccessException("lateinit property job has not been initialized");
         // The error goes to BridgeUtils.trimStackTraceAbove with this class's name before it is
         // thrown.
         BridgeUtils.trimStackTraceAbove(error, JobNode.class.getName());
         throw error;
      }
   }

   @Override
   public final String toString() {
      // Calls getJob, so printing a node before job is set also throws.
      return this.getClass().getSimpleName() + '@' + IdentityHashes.hexAddress(this) + "[job@" + IdentityHashes.hexAddress(getJob()) + ']';
   }
}
