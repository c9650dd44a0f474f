package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Conditional link step: the node swap happens only while the source state still equals sourceRef.
 */
public final class CompletionNode extends ConditionalOp
{
    public final JobStateHolder sourceState;
    public final StateMarker sourceRef;
    public final ThrowableHandler terminalNode;
    public NodeHandle nextHandle;

    public CompletionNode(ThrowableHandler terminalNode, JobStateHolder sourceState, StateMarker sourceRef)
    {
        this.terminalNode = terminalNode;
        this.sourceState = sourceState;
        this.sourceRef = sourceRef;
    }

    @Override
    public final void tryLink(Object node, Object nextNode)
    {
        // A null nextNode means the preparation succeeded, so the terminal node is linked in;
        // otherwise nextHandle is restored.
        final boolean setResult = nextNode == null;

        final LinkedNode nextTarget;
        final LinkedNode resultToSet;
        LinkedNode target = (LinkedNode) node;
        LinkedNode current = (LinkedNode) terminalNode;
        if (!setResult) {
            nextTarget = nextHandle;
        }
        else {
            nextTarget = current;
        }
        resultToSet = nextTarget;
        if (resultToSet != null) {
            final AtomicReferenceFieldUpdater updater = LinkedNode.nextUpdater;
            do {
                // Retries while target still points at this op; if another thread has already
                // replaced it, the loop gives up without writing.
                if (updater.compareAndSet(target, this, resultToSet)) {
                    if (setResult)
                    {
                        final NodeHandle handle = nextHandle;
                        current.completeAdd(handle);
                    }
                    return;
                }
            } while (updater.get(target) == this);
        }
    }

    @Override
    public final OpResult tryCancel(Object node)
    {
        LinkedNode target = (LinkedNode) node;
        JobStateHolder source = sourceState;
        // Null lets the operation proceed; the false marker aborts it when the state has moved on.
        return source.getState() == this.sourceRef ? null : OpMarkers.CONDITION_FALSE;
    }
}
