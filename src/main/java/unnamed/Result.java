package unnamed;

/**
 * The result a CancellableResultSource hands out.
 */
public final class Result {
}
