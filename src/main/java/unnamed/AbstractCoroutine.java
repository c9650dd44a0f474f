/*
 * Base coroutine that is also a cancellable job. It attaches to the job found in the given context
 * as its parent and builds its own context with itself added. It turns each resume result into a
 * normal or failed completion. Exceptions raised on completion are passed to
 * BridgeUtils.handleCoroutineException along with that context.
 */
package unnamed;

public abstract class AbstractCoroutine extends CancellableJob implements Resumable, ScopeProvider {

  public final TaskContext coroutineContext;

  @Override
  public final String cancellationMessage() {
    return this.getClass().getSimpleName().concat(" was cancelled");
  }

  @Override
  public final void handleCompletionException(UncheckedException exception) {
    BridgeUtils.handleCoroutineException(this.coroutineContext, exception);
  }

  public AbstractCoroutine(TaskContext parameterContext, boolean initParentJob) {
    super(initParentJob);
    // The parent is taken from the incoming context's job element and attached before
    // coroutineContext is built from the same incoming context.
    this.attachParent((Stateful) parameterContext.get(ContextKey.job));
    this.coroutineContext = parameterContext.plus(this);
  }

  @Override
  public final TaskContext getContext() {
    return this.coroutineContext;
  }

  @Override
  public final TaskContext getCoroutineContext() {
    return this.coroutineContext;
  }

  @Override
  public final void resume(Object result) {
    Throwable e = ResultHelpers.exceptionOrNull(result);
    // A failed result is wrapped in a non-handled FailedState; afterCompletion runs only when
    // tryComplete returns something other than PENDING.
    result = tryComplete(e == null ? result : new FailedState(e, false));
    if (result != CancellableJob.PENDING) {
      afterCompletion(result);
    }
  }
}
