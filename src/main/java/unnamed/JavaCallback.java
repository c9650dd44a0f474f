/*
 * A single entry point that runs a named script method with varargs and returns a boolean.
 */
package unnamed;

/**
 * The Java (BeanShell) runtime as the checked-change listener calls it. EventDispatcher is that
 * runtime and implements this; callEvent calls the script method of that name, as
 * EventDispatcher.callEvent does.
 */
public interface JavaCallback {
    boolean callEvent(String name, Object... args);
}
