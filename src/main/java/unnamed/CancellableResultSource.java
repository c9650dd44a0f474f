package unnamed;

/**
 * Hands out a result unless the work that makes it was cancelled.
 */
public interface CancellableResultSource {
    boolean isCancelled();

    Result getResult();
}
