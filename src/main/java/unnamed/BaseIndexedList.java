/*
 * An abstract list whose size() and remove(int) are fixed to call computeSize() and removeAt(int),
 * so a subclass supplies its storage only through those two hooks.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class BaseIndexedList extends AbstractList implements List, Indexed {
    public BaseIndexedList() {
    }

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

    public abstract Object removeAt(int index);

    public BaseIndexedList(int i) {
    }
}
