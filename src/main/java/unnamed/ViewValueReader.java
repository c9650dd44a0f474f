/*
 * Base for a named value reader: each subclass defines getValue to pull that value out of the
 * object it is given.
 */
package unnamed;

/** A named value that can be read from an object, such as a view's scroll offset. */
public abstract class ViewValueReader {
    public final String name;

    public ViewValueReader(String name) {
        this.name = name;
    }

    public abstract Object getValue(Object obj);
}
