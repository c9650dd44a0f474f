/*
 * Makes every thread that performs the operation finish it with the same answer. The decision
 * field starts at a private sentinel and is set by a single compare-and-set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * An OperationDescriptor decided once: the first thread to perform it asks tryCancel whether it
 * may go on (null yes, a marker such as CONDITION_FALSE no), and every thread then finishes it
 * with that decision through tryLink.
 */
public abstract class ConditionalOp extends OperationDescriptor {
    public static final NamedSymbol CONDITION_FALSE = new NamedSymbol("CONDITION_FALSE", 1);
    private static final NamedSymbol NO_DECISION = new NamedSymbol("NO_DECISION", 1);
    private static final AtomicReferenceFieldUpdater<ConditionalOp, Object> DECISION =
            AtomicReferenceFieldUpdater.newUpdater(ConditionalOp.class, Object.class, "decision");

    /**
     * NO_DECISION is private, so no subclass's tryCancel result can equal it.
     */
    private volatile Object decision = NO_DECISION;

    /** Null when the operation may go on, otherwise why not. */
    public abstract NamedSymbol tryCancel(Object node);

    /** Finishes the operation on node; failure is null when it went on. */
    public abstract void tryLink(Object node, Object failure);

    @Override
    public final Object perform(Object affected) {
        Object result = decision;
        if (result == NO_DECISION) {
            // Racing threads may each run tryCancel, but only the first compare-and-set sticks.
            // Losers reread the field and use the winner's answer.
            DECISION.compareAndSet(this, NO_DECISION, tryCancel(affected));
            result = decision;
        }
        tryLink(affected, result);
        return result;
    }
}
