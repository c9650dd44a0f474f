/*
 * A conditional step on a linked list that swaps a target node's next pointer away from this node
 * using compare-and-set on LinkedListNode.NEXT_UPDATER. tryCancel decides whether the step may
 * proceed, by checking that the source job's state is unchanged. tryLink writes the outcome.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CompletionNode extends ConditionalOp
{
    public final CancellableJob sourceState;
    public final Object sourceRef;
    public final FunctionInvoker terminalNode;
    public LinkedListNode nextHandle;

    public CompletionNode(FunctionInvoker terminalNode, CancellableJob sourceState, Object sourceRef)
    {
        this.terminalNode = terminalNode;
        this.sourceState = sourceState;
        this.sourceRef = sourceRef;
    }

    @Override
    public final void tryLink(Object node, Object nextNode)
    {
        // A null nextNode means success, so next becomes terminalNode and nextHandle is then
        // removed from it. Otherwise next is restored to nextHandle.
        final boolean setResult = nextNode == null;

        final LinkedListNode nextTarget;
        final LinkedListNode resultToSet;
        LinkedListNode target = (LinkedListNode) node;
        LinkedListNode current = (LinkedListNode) terminalNode;
        if (!setResult) {
            nextTarget = nextHandle;
        }
        else {
            nextTarget = current;
        }
        resultToSet = nextTarget;
        if (resultToSet != null) {
            final AtomicReferenceFieldUpdater updater = LinkedListNode.NEXT_UPDATER;
            // Retries only while the target's next still points at this node. If another thread
            // has replaced it, the loop ends without writing.
            do {
                if (updater.compareAndSet(target, this, resultToSet)) {
                    if (setResult)
                    {
                        final LinkedListNode handle = nextHandle;
                        current.removeNode(handle);
                    }
                    return;
                }
            } while (updater.get(target) == this);
        }
    }

    @Override
    public final NamedSymbol tryCancel(Object node)
    {
        LinkedListNode target = (LinkedListNode) node;
        CancellableJob source = sourceState;
        // Identity check. null lets the step proceed while the source state is the very object
        // sourceRef. Any other state yields CONDITION_FALSE.
        return source.getState() == this.sourceRef ? null : ConditionalOp.CONDITION_FALSE;
    }
}
