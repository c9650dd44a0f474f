/*
 * Immutable outcome marker holding a cancelled flag and an optional cause.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class ResultSentinel {
	public static ResultSentinel CANCELLED;
	public static ResultSentinel SUCCESS;
	public final boolean cancelled;
	public final Throwable cause;

	static {
		// When cancellation causes are generated, both shared sentinels stay null, so success and
		// cancellation have no shared instance and each needs a new one.
		if (AbstractResolvableFuture.GENERATE_CANCELLATION_CAUSES) {
			SUCCESS = null;
			CANCELLED = null;
		} else {
			SUCCESS = new ResultSentinel(null, false);
			CANCELLED = new ResultSentinel(null, true);
		}

	}

	public ResultSentinel(Throwable cause, boolean cancelled) {
		this.cancelled = cancelled;
		this.cause = cause;
	}
}
