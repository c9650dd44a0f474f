/*
 * Implements a growable, array-backed mutable List whose items sit in elements[0, size), with
 * slots past size kept null after removals. Every mutator first calls checkMutable, so a read-only
 * instance such as EMPTY throws UnsupportedOperationException, and structural changes bump
 * modCount, which getModCount exposes. Insertions go through ensureGap, which grows the array by
 * half and shifts the tail right; removals shift the tail left and null the freed slots. equals
 * and hashCode follow the List contract, so this list equals any List with equal elements in the
 * same order.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractMutableList implements RandomAccess, Serializable {
    /**
     * Shared read-only instance of capacity 0; reads work, but any mutator throws.
     */
    public static final ObjectArrayList EMPTY;
    public boolean isReadOnly;
    /**
     * Capacity is elements.length; only the first size entries are live.
     */
    public Object[] elements;
    public int size;

    static {
        ObjectArrayList objectArrayList = new ObjectArrayList(0);
        objectArrayList.isReadOnly = true;
        EMPTY = objectArrayList;
    }

    public ObjectArrayList(int capacity) {
        super(0);
        // A capacity of 0 is allowed and grows on the first insert.
        if (capacity < 0) {
            Preconditions.failWith("capacity must be non-negative.");
            throw null;
        }
        this.elements = new Object[capacity];
    }

    public static final int getModCount(ObjectArrayList arrayList) {
        return arrayList.modCount;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final void add(int index, Object obj) {
        checkMutable();
        IndexChecks indexChecks = ListCompanion.Companion;
        int size = this.size;
        indexChecks.getClass();
        // index may equal size, which appends.
        IndexChecks.checkPositionIndex(index, size);
        insertAt(index, obj);
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        collection.getClass();
        checkMutable();
        IndexChecks indexChecks = ListCompanion.Companion;
        int size = this.size;
        indexChecks.getClass();
        IndexChecks.checkPositionIndex(index, size);
        int count = collection.size();
        insertAllAt(index, collection, count);
        // True only when the collection had elements; insertAllAt runs even for 0 and still bumps
        // modCount.
        return count > 0;
    }

    @Override
    public final Object removeAt(int index) {
        checkMutable();
        IndexChecks indexChecks = ListCompanion.Companion;
        int size = this.size;
        indexChecks.getClass();
        // Unlike add, index must be below size.
        IndexChecks.checkElementIndex(index, size);
        return removeElementAt(index);
    }

    @Override
    public final void clear() {
        checkMutable();
        removeRange(0, this.size);
    }

    @Override
    public final Object[] toArray() {
        // Returns a copy sized exactly to size, so callers never see the spare capacity.
        return ArraysKt.copyOfRange(this.elements, 0, this.size);
    }

    /**
     * count must equal the number of elements the iterator yields, because ensureGap has already
     * grown size by count before any element is written.
     */
    public final void insertAllAt(int index, Collection collection, int count) {
        this.modCount++;
        ensureGap(index, count);
        Iterator it = collection.iterator();
        for (int offset = 0; offset < count; offset++) {
            this.elements[index + offset] = it.next();
        }
    }

    public final void insertAt(int index, Object obj) {
        this.modCount++;
        ensureGap(index, 1);
        this.elements[index] = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        Object[] array = this.elements;
        int size = this.size;
        // Lists of different length are unequal without comparing elements.
        if (size != list.size()) {
            return false;
        }
        for (int index = 0; index < size; index++) {
            if (!BridgeUtils.objectsEqual(array[index], list.get(index))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object[] array = this.elements;
        int size = this.size;
        int hash = 1;
        for (int index = 0; index < size; index++) {
            Object obj = array[index];
            // Same formula as List.hashCode: [null] gives 31, and [x] gives 31 + x.hashCode().
            hash = (hash * 31) + (obj != null ? obj.hashCode() : 0);
        }
        return hash;
    }

    public final void checkMutable() {
        if (this.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    // Grows the backing array if needed and shifts the tail to open count slots at index.
    public final void ensureGap(int index, int count) {
        // size + count overflows to a negative value past Integer.MAX_VALUE, which is reported as
        // OutOfMemoryError.
        int required = this.size + count;
        if (required < 0) {
            throw new OutOfMemoryError();
        }
        Object[] array = this.elements;
        if (required > array.length) {
            IndexChecks indexChecks = ListCompanion.Companion;
            int length = array.length;
            indexChecks.getClass();
            // Grows by half, so a full array of 10 needing 11 gets 15. A 0-length array gives 0,
            // and the required size is used instead.
            int newCapacity = length + (length >> 1);
            if (newCapacity - required < 0) {
                newCapacity = required;
            }
            // Caps capacity at 2147483639, or at Integer.MAX_VALUE when even that is too small.
            // Subtractions are used so the comparisons still hold when the growth step overflows.
            if (newCapacity - 2147483639 > 0) {
                if (required > 2147483639) {
                    newCapacity = Integer.MAX_VALUE;
                } else {
                    newCapacity = 2147483639;
                }
            }
            Object[] current = this.elements;
            current.getClass();
            this.elements = Arrays.copyOf(current, newCapacity);
        }
        Object[] grown = this.elements;
        // Moves [index, size) right by count. For [a,b,c], inserting 2 at 1 puts b and c at slots
        // 3 and 4, and slots 1 and 2 keep old values until the caller writes them.
        ArraysKt.copyInto(grown, grown, index + count, index, this.size);
        this.size += count;
    }

    @Override
    public final Object get(int index) {
        IndexChecks indexChecks = ListCompanion.Companion;
        int size = this.size;
        indexChecks.getClass();
        IndexChecks.checkElementIndex(index, size);
        return this.elements[index];
    }

    public final Object removeElementAt(int index) {
        this.modCount++;
        Object[] array = this.elements;
        Object obj = array[index];
        // Shifts everything after index one slot left, then nulls the duplicated last slot so the
        // array keeps no stale reference.
        ArraysKt.copyInto(array, array, index, index + 1, this.size);
        Object[] shifted = this.elements;
        int last = this.size - 1;
        shifted.getClass();
        shifted[last] = null;
        this.size--;
        return obj;
    }

    /**
     * count is a length, not an end index; clear passes (0, size).
     */
    public final void removeRange(int start, int count) {
        // An empty range is not counted as a modification.
        if (count > 0) {
            this.modCount++;
        }
        Object[] array = this.elements;
        ArraysKt.copyInto(array, array, start, start + count, this.size);
        Object[] shifted = this.elements;
        int size = this.size;
        shifted.getClass();
        // Nulls the count slots vacated at the tail.
        for (int index = size - count; index < size; index++) {
            shifted[index] = null;
        }
        this.size -= count;
    }

    @Override
    public final int indexOf(Object obj) {
        for (int index = 0; index < this.size; index++) {
            if (BridgeUtils.objectsEqual(this.elements[index], obj)) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        for (int index = this.size - 1; index >= 0; index--) {
            if (BridgeUtils.objectsEqual(this.elements[index], obj)) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator(int index) {
        IndexChecks indexChecks = ListCompanion.Companion;
        int size = this.size;
        indexChecks.getClass();
        // index may equal size, giving an iterator positioned after the last element.
        IndexChecks.checkPositionIndex(index, size);
        return new ListItr(this, index);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        checkMutable();
        return batchRemove(0, this.size, collection, true) > 0;
    }

    @Override
    public final Object set(int index, Object obj) {
        checkMutable();
        IndexChecks indexChecks = ListCompanion.Companion;
        int size = this.size;
        indexChecks.getClass();
        IndexChecks.checkElementIndex(index, size);
        Object[] array = this.elements;
        Object previous = array[index];
        array[index] = obj;
        return previous;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        IndexChecks indexChecks = ListCompanion.Companion;
        int size = this.size;
        indexChecks.getClass();
        IndexChecks.checkRangeIndexes(fromIndex, toIndex, size);
        // The sublist gets the current backing array, the start, the length toIndex - fromIndex,
        // and this list.
        return new BackedSubList(this.elements, fromIndex, toIndex - fromIndex, null, this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        array.getClass();
        // A too-small array is not filled; a new array of the same runtime component type is
        // returned instead.
        if (array.length < this.size) {
            Object[] copy = Arrays.copyOfRange(this.elements, 0, this.size, array.getClass());
            copy.getClass();
            return copy;
        }
        ArraysKt.copyInto(this.elements, array, 0, 0, this.size);
        int size = this.size;
        // When the array has room, the slot after the last element is set to null, as the
        // Collection.toArray contract specifies.
        if (size < array.length) {
            array[size] = null;
        }
        return array;
    }

    @Override
    public final String toString() {
        return BridgeUtils.arrayToString(this.elements, 0, this.size, this);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final boolean remove(Object obj) {
        checkMutable();
        // Removes only the first equal element; removeAt checks bounds and mutability again.
        int index = indexOf(obj);
        if (index >= 0) {
            removeAt(index);
        }
        if (index >= 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        checkMutable();
        // retain=false keeps only the elements that are not in the collection.
        return batchRemove(0, this.size, collection, false) > 0;
    }

    // Keeps elements whose membership in collection equals retain; returns the number removed.
    public final int batchRemove(int start, int count, Collection collection, boolean retain) {
        int checked = 0;
        int kept = 0;
        while (true) {
            Object[] array = this.elements;
            // After the scan, the untouched tail after start+count moves down behind the kept
            // elements and the vacated end slots are nulled. For removeAll({2,4}) on [1,2,3,4],
            // removed is 2 and size drops from 4 to 2.
            if (checked >= count) {
                int removed = count - kept;
                ArraysKt.copyInto(array, array, start + kept, count + start, this.size);
                Object[] shifted = this.elements;
                int size = this.size;
                shifted.getClass();
                for (int index = size - removed; index < size; index++) {
                    shifted[index] = null;
                }
                if (removed > 0) {
                    this.modCount++;
                }
                this.size -= removed;
                return removed;
            }
            int source = start + checked;
            // Kept elements are compacted forward in place; in that example 1 and 3 end at slots 0
            // and 1, with kept=2.
            if (collection.contains(array[source]) == retain) {
                Object[] current = this.elements;
                int nextKept = kept + 1;
                current[kept + start] = current[source];
                kept = nextKept;
            }
            checked++;
        }
    }

    @Override
    public boolean add(Object object) {
        checkMutable();
        // Appending is inserting at size, so no tail needs shifting.
        insertAt(this.size, object);
        return true;
    }

    @Override
    public boolean addAll(Collection collection) {
        collection.getClass();
        checkMutable();
        int size = collection.size();
        insertAllAt(this.size, collection, size);
        return size > 0;
    }
}
