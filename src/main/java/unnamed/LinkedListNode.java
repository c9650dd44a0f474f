/*
 * Lock-free doubly linked list node whose links change only through compare-and-set on the three
 * field updaters. A new node links to itself in both directions. _next holds a node, a RemovedNode
 * that wraps the successor once this node is deleted, or an OperationDescriptor that any reader
 * finishes with perform before going on. Removal takes two steps: markRemoved swaps _next for a
 * RemovedNode, and then findPrevious on the successor walks back, unlinking removed nodes and
 * repairing _prev.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LinkedListNode {
   /**
    * The updaters find their fields by name string, so renaming _next, _prev or _removedRef makes
    * static initialization throw.
    */
   public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_next");
   public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_prev");
   public static final AtomicReferenceFieldUpdater REMOVED_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_removedRef");
   volatile Object _next = this;
   volatile Object _prev = this;
   /**
    * Cached RemovedNode that wraps this node, used when its predecessor gets marked removed;
    * markRemoved creates it on first need and reuses it on later attempts.
    */
   private volatile Object _removedRef = null;

   // Walks back from _prev to the live predecessor, unlinking removed nodes on the way; null if this node is removed
   public final LinkedListNode findPrevious() {
      OUT:
      while (true) {
         LinkedListNode oldPrev = (LinkedListNode)this._prev;
         LinkedListNode current = oldPrev;

         INN:
         while (true) {
            LinkedListNode last = null;
            while (true) {
               Object next = current._next;
               if (next == this) {
                  // A stale _prev is moved by CAS to the node just found; if another thread has
                  // already changed _prev, the whole search starts again.
                  if (oldPrev != current) {
                     AtomicReferenceFieldUpdater prevUpdater = PREV_UPDATER;

                     do {
                        if (prevUpdater.compareAndSet(this, oldPrev, current)) {
                           return current;
                        }
                     } while(prevUpdater.get(this) == oldPrev);

                     continue OUT;
                  }

                  return current;
               }

               // Once this node is itself removed, there is no live predecessor to return.
               if (this.isRemoved()) {
                  return null;
               }

               if (next == null) {
                  break;
               }

               // A pending operation is completed on current first, then the search restarts from
               // _prev because links may have moved.
               if (next instanceof OperationDescriptor) {
                  ((OperationDescriptor)next).perform(current);
                  continue OUT;
               }

               if (next instanceof RemovedNode) {
                  // current is removed: with a node before it, last._next is moved by CAS past
                  // current to the wrapped successor and the scan resumes from last; with none,
                  // the walk steps back through current._prev.
                  if (last != null) {
                     AtomicReferenceFieldUpdater nextUpdater = NEXT_UPDATER;
                     LinkedListNode replacement = ((RemovedNode)next).ref;

                     do {
                        if (nextUpdater.compareAndSet(last, current, replacement)) {
                           current = last;
                           continue INN;
                        }
                     } while(nextUpdater.get(last) == current);

                     continue OUT;
                  }

                  current = (LinkedListNode)current._prev;
                  continue;
               }

               LinkedListNode following = (LinkedListNode)next;
               last = current;
               current = following;
            }

            return current;
         }
      }
   }

   /**
    * Called on a predecessor to set next._prev to this node, retrying only while this node's
    * successor is still next; if this node is found removed after the CAS, next.findPrevious
    * repairs the link.
    */
   public final void removeNode(LinkedListNode next) {
      do {
         LinkedListNode prev = (LinkedListNode)next._prev;
         if (this.getNext() != next) {
            break;
         }

         AtomicReferenceFieldUpdater prevUpdater = PREV_UPDATER;

         do {
            if (prevUpdater.compareAndSet(next, prev, this)) {
               if (this.isRemoved()) {
                  next.findPrevious();
               }

               return;
            }
         } while(prevUpdater.get(next) == prev);
      } while(true);
   }

   /**
    * Finishes any OperationDescriptor found in _next and reads again, so the result is never an
    * OperationDescriptor.
    */
   public final Object getNext() {
      while (true) {
         Object next = this._next;
         if (!(next instanceof OperationDescriptor)) {
            return next;
         }

         ((OperationDescriptor)next).perform(this);
      }
   }

   /**
    * Unwraps a RemovedNode so the caller gets the successor even when this node is deleted.
    */
   public final LinkedListNode getNextNode() {
      Object next = this.getNext();
      RemovedNode removed;
      if (next instanceof RemovedNode) {
         removed = (RemovedNode)next;
      } else {
         removed = null;
      }

      return removed != null ? removed.ref : (LinkedListNode)next;
   }

   /**
    * When findPrevious returns null because this node is removed, this walks raw _prev links back
    * to the first node that is not removed, repairing nothing.
    */
   public final LinkedListNode findPrevAlive() {
      LinkedListNode candidate = this.findPrevious();
      LinkedListNode result;
      if (candidate == null) {
         candidate = (LinkedListNode)this._prev;

         do {
            result = candidate;
            if (!candidate.isRemoved()) {
               return result;
            }

            candidate = (LinkedListNode)candidate._prev;
         } while(true);
      } else {
         return candidate;
      }
   }

   public boolean isRemoved() {
      return this.getNext() instanceof RemovedNode;
   }

   public final void markRemoved() {
      Object next;
      while (true) {
         next = this.getNext();
         if (next instanceof RemovedNode) {
            return;
         }

         // A self-linked node, one with _next equal to itself, is left unchanged.
         if (next == this) {
            break;
         }

         // The successor's cached wrapper is reused or created here; lazySet publishes it without
         // a full barrier, so two racing threads may each build their own wrapper around the same
         // node.
         LinkedListNode nextNode = (LinkedListNode)next;
         RemovedNode removed = (RemovedNode)nextNode._removedRef;
         if (removed == null) {
            removed = new RemovedNode(nextNode);
            REMOVED_UPDATER.lazySet(nextNode, removed);
         }

         AtomicReferenceFieldUpdater nextUpdater = NEXT_UPDATER;

         do {
            // After a successful CAS, findPrevious on the successor unlinks this node and fixes
            // its _prev; if _next changed in the meantime, the outer loop reads it again.
            if (nextUpdater.compareAndSet(this, next, removed)) {
               nextNode.findPrevious();
               return;
            }
         } while(nextUpdater.get(this) == next);
      }

      LinkedListNode self = (LinkedListNode)next;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(getClass().getSimpleName());
      builder.append('@');
      // Output is the simple class name and an identity-based hex value from IdentityHashes, never
      // the list contents.
      builder.append(IdentityHashes.hexAddress(this));
      return builder.toString();
   }
}
