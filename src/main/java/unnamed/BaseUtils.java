package unnamed;

/**
 * The base of the static collection helpers (CollectionUtils).
 */
public abstract class BaseUtils {
}
