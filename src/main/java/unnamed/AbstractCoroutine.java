package unnamed;

public abstract class AbstractCoroutine extends CancellableJob implements Resumable, ScopeProvider {

  public final CoroutineContext coroutineContext;

  @Override
  public final String cancellationMessage() {
    return this.getClass().getSimpleName().concat(" was cancelled");
  }

  @Override
  public final void handleCompletionException(UncheckedException exception) {
    BridgeUtils.handleCoroutineException(this.coroutineContext, exception);
  }

  public AbstractCoroutine(CoroutineContext parameterContext, boolean initParentJob) {
    super(initParentJob);
    // The parent is read from the incoming context before this job is added into coroutineContext.
    this.attachParent((Stateful) parameterContext.get(ContextKey.STATEFUL));
    this.coroutineContext = parameterContext.plus(this);
  }

  @Override
  public final CoroutineContext getContext() {
    return this.coroutineContext;
  }

  @Override
  public final CoroutineContext getCoroutineContext() {
    return this.coroutineContext;
  }

  @Override
  public final void resume(Object result) {
    Throwable e = ResultUtils.exceptionOf(result);
    // A failed result is wrapped as CompletedWithException. afterCompletion runs only when
    // tryComplete did not return PENDING.
    result = tryComplete(e == null ? result : new CompletedWithException(e, false));
    if (result != AbstractFutureHelper.PENDING) {
      afterCompletion(result);
    }
  }
}
