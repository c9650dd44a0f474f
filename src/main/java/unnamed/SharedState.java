package unnamed;

/**
 * The state kept once for the whole app in SharedInstanceHolder.instance.
 */
public final class SharedState {
}
