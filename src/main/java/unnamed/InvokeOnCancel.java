package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a cancellation handler (a one-argument function) to Kotlin's Function1; the argument must be a Throwable
 * or null, and the result is always UNIT.
 */
public final class InvokeOnCancel implements Function1, FunctionInvoker {
	public final FunctionInvoker function;

	public InvokeOnCancel(FunctionInvoker function) {
		this.function = function;
	}

	@Override
	public final Object invoke(Object other) {
		Throwable cause = (Throwable) other;
		this.function.invoke((Object) cause);
		return kotlin.Unit.INSTANCE;
	}

	@Override
	public final String toString() {
		return "InvokeOnCancel[@" + IdentityHashes.hexAddress(this) + "]";
	}
}
