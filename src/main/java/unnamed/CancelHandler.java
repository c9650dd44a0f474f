package unnamed;

/**
 * Told when the work it is registered for is cancelled; invoke(cause) calls onCancellation.
 */
public abstract class CancelHandler implements FunctionInvoker {
    public abstract void onCancellation(Throwable cause);
}
