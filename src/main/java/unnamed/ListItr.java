/*
 * A two-way cursor that reads and writes only through the list's own get, set, add and remove. It
 * records the list's modification count and compares it before each move or change.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * The list iterator of ObjectArrayList and BackedSubList. A change made to the list other than
 * through this iterator makes its next call throw ConcurrentModificationException.
 */
public final class ListItr implements ListIterator {
    /**
     * Must be an ObjectArrayList or a BackedSubList; any other list makes modCount fail with
     * ClassCastException.
     */
    private final List list;
    private int index;
    /**
     * The element last returned by next or previous. It is -1 before any move and after remove or
     * add, and remove and set refuse to run while it is -1.
     */
    private int lastIndex = -1;
    private int expectedModCount;

    public ListItr(List list, int index) {
        this.list = list;
        this.index = index;
        this.expectedModCount = modCount();
    }

    private int modCount() {
        return list instanceof ObjectArrayList ? ObjectArrayList.getModCount((ObjectArrayList) list)
                : BackedSubList.modCountOf((BackedSubList) list);
    }

    private void check() {
        if (modCount() != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public Object next() {
        check();
        if (index >= list.size()) {
            throw new NoSuchElementException();
        }
        lastIndex = index++;
        return list.get(lastIndex);
    }

    @Override
    public Object previous() {
        check();
        if (index <= 0) {
            throw new NoSuchElementException();
        }
        lastIndex = --index;
        return list.get(lastIndex);
    }

    @Override
    public void remove() {
        check();
        if (lastIndex < 0) {
            throw new IllegalStateException("Call next() or previous() before removing element from the iterator.");
        }
        list.remove(lastIndex);
        // After next moves the cursor from 2 to 3 and element 2 is removed, the cursor goes back
        // to 2, where the old element 3 now sits; after previous, lastIndex already equals index.
        index = lastIndex;
        lastIndex = -1;
        // Its own change bumps the list's count, so the count is read again to keep this iterator
        // usable.
        expectedModCount = modCount();
    }

    @Override
    public void set(Object element) {
        check();
        if (lastIndex < 0) {
            throw new IllegalStateException("Call next() or previous() before replacing element from the iterator.");
        }
        list.set(lastIndex, element);
    }

    @Override
    public void add(Object element) {
        check();
        // Inserted before the cursor, so next still returns the element it would have returned,
        // and previous returns the new one.
        list.add(index++, element);
        lastIndex = -1;
        expectedModCount = modCount();
    }
}
