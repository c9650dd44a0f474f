package unnamed;

/**
 * Marks a dispatcher that can itself run work after a delay (LimitedDispatcher looks for it on the
 * dispatcher it wraps).
 */
public interface Delay {
    /** The delay, in milliseconds, of a dispatcher with no Delay of its own: none. */
    int DEFAULT = 0;
}
