/*
 * Runs a stored block once as a two-step continuation. The first resume rethrows any failure, then
 * calls the block with the receiver and this continuation. The second resume returns its result
 * after the same failure check, and any further resume fails.
 */
package unnamed;

public final class SuspendLambdaImpl extends ContinuationImpl {
    public int label;
    public final BlockFunction block;
    public final Resumable receiver;

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.label) {
            case 0:
                // The label advances before the call so a later resume lands in case 1.
                this.label = 1;
                ResultHelpers.throwOnFailure(result);
                BlockFunction block = this.block;
                java.util.Objects.requireNonNull(block);
                return block.invoke(this.receiver, this);
            case 1:
                this.label = 2;
                ResultHelpers.throwOnFailure(result);
                return result;
            default:
                PaddingInsetsListener.fail("This coroutine had already completed");
                return null;
        }
    }

    public SuspendLambdaImpl(Resumable completion, TaskContext context, BlockFunction block, Resumable receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }
}
