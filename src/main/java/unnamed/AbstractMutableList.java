/*
 * Routes the list's size and index removal to the abstract getSize and removeAt, and makes both
 * final, so subclasses change those results only through the two abstract methods.
 */
package unnamed;

import java.util.AbstractList;

/**
 * A modifiable list whose subclasses give getSize and removeAt; size and remove(int) go to them.
 */
public abstract class AbstractMutableList extends AbstractList {
    /** The number is not used; ObjectArrayList passes 0. */
    protected AbstractMutableList(int unused) {
    }

    public abstract int getSize();

    public abstract Object removeAt(int index);

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }
}
