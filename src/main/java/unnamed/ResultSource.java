/*
 * Wraps a Result that is already available: it reports that it was never cancelled and returns the
 * stored value on every request.
 */
package unnamed;

public final class ResultSource implements CancellableResultSource {
    public final Result value;

    public ResultSource(Result value) {
        this.value = value;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final Result getResult() {
        return this.value;
    }
}
