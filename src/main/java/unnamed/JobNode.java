package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A node whose owning job must be set before dispose or toString, or getJob throws.
 */
public abstract class JobNode extends x40 implements qp, b00, mx {
   public v10 job;

   public abstract void onCancellation(Throwable cause);

   @Override
   public final boolean a() {
      return true;
   }

   @Override
   public final s90 d() {
      return null;
   }

   /**
    * Swaps the job's state from this node to bm0.o, and only while this node is the whole state.
    * If the state is another b00 with a non-null d(), l() is called instead.
    */
   @Override
   public final void dispose() {
      v10 owner = this.getJob();

      while(true) {
         Object state = owner.r();
         if (!(state instanceof JobNode)) {
            if (state instanceof b00) {
               if (((b00)state).d() != null) {
                  this.l();
               }
            }

            return;
         }

         if (state != this) {
            return;
         }

         AtomicReferenceFieldUpdater updater = v10.f;
         ms removedState;
         do {
            removedState = bm0.o;
            if (updater.compareAndSet(owner, state, removedState)) {
               return;
            }
         } while(updater.get(owner) == state);
      }
   }

   public final v10 getJob() {
      v10 current = this.job;
      if (current != null) {
         return current;
      } else {
         dk error = new dk("lateinit property job has not been initialized");
         y00.K(error, y00.class.getName());
         throw error;
      }
   }

   @Override
   public final String toString() {
      return this.getClass().getSimpleName() + '@' + nn.L(this) + "[job@" + nn.L(getJob()) + ']';
   }
}
