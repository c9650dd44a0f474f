package unnamed;

/**
 * The base of holder classes (BaseHolder).
 */
public abstract class AbstractHolder {
}
