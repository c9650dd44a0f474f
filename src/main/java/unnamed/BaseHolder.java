/*
 * Abstract subclass of AbstractHolder that adds no members of its own.
 */
package unnamed;

public abstract class BaseHolder extends AbstractHolder {
}
