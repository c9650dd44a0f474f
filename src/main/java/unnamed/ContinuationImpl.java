/*
 * Drives a chain of steps from a single resume call. Each step's outcome becomes the input of the
 * next enclosing step, and the first completion that is not a ContinuationImpl receives the final
 * outcome. The context is fixed at construction.
 */
package unnamed;

/**
 * A step of a suspending computation as a continuation: resume runs invokeSuspend with the result
 * and hands what it returns on to completion (an enclosing ContinuationImpl is run the same way, in
 * a loop rather than recursively); invokeSuspend returning SUSPENDED means the step waits to be
 * resumed again. An exception from invokeSuspend is handed on as a ResultFailure.
 */
public abstract class ContinuationImpl implements Resumable {
    public static final NamedSymbol SUSPENDED = new NamedSymbol("COROUTINE_SUSPENDED", 1);

    public final Resumable completion;
    private final TaskContext context;

    public ContinuationImpl(Resumable completion, TaskContext context) {
        this.completion = completion;
        // Falls back to the completion's context. A null context with a null completion throws
        // here, so at least one of them must be given.
        this.context = context != null ? context : completion.getContext();
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public TaskContext getContext() {
        return context;
    }

    @Override
    public final void resume(Object result) {
        ContinuationImpl current = this;
        Object param = result;
        // Walking up the chain in a loop keeps the stack depth the same however deeply steps are
        // nested.
        while (true) {
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                // A suspended step stops the whole walk. The enclosing steps run only after this
                // step is resumed again.
                if (outcome == SUSPENDED) {
                    return;
                }
            } catch (Throwable e) {
                // Errors as well as exceptions become a failure outcome, and the enclosing step
                // receives it as its input.
                outcome = new ResultFailure(e);
            }
            if (!(current.completion instanceof ContinuationImpl)) {
                current.completion.resume(outcome);
                return;
            }
            current = (ContinuationImpl) current.completion;
            param = outcome;
        }
    }
}
