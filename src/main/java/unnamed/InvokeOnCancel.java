package unnamed;

/**
 * Adapts a ContextAvailableCallback to a one-argument function; the argument must be a Throwable
 * or null, and the result is always UNIT.
 */
public final class InvokeOnCancel implements Function1Type, FunctionInvoker {
	public final ContextAvailableCallback function;

	public InvokeOnCancel(ContextAvailableCallback function) {
		this.function = function;
	}

	@Override
	public final Object invoke(Object other) {
		Throwable cause = (Throwable) other;
		this.function.invoke((Object) cause);
		return AnimatorConstants.UNIT;
	}

	@Override
	public final String toString() {
		return "InvokeOnCancel[@" + BitmapUtil.hexHash(this) + "]";
	}
}
