/*
 * Presents a contiguous slice of an ObjectArrayList's backing array as a mutable List, either
 * directly over the root (parent null) or nested inside another slice. Reads index the cached
 * elements array at offset + index. Structural changes are passed up the parent chain to the root,
 * and each level on the way adjusts its own size and modCount. Each checked access compares the
 * root's modCount with this view's snapshot and throws ConcurrentModificationException when they
 * differ. The root's isReadOnly flag blocks every mutator.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class BackedSubList extends BaseIndexedList implements RandomAccess, Serializable {
	/**
	 * Null when this view sits directly on root; otherwise structural changes are routed through
	 * this ancestor first.
	 */
	public final BackedSubList parent;
	public final ObjectArrayList root;
	/**
	 * Absolute start of the slice in root's array; every public index is shifted by it.
	 */
	public final int offset;
	public int size;
	/**
	 * Cached reference to root's array, re-read after inserts because the root may swap arrays
	 * when it grows.
	 */
	public Object[] elements;
	
	public BackedSubList(Object[] buffer, int offset, int size, BackedSubList parent, ObjectArrayList root) {
		super(0);
		elements = buffer;
		this.offset = offset;
		this.size = size;
		this.parent = parent;
		this.root = root;
		// Snapshot of the root's count; any later mismatch makes checkForComodification throw.
		modCount = ObjectArrayList.getModCount(root);
	}

	public static final int modCountOf(BackedSubList list) {
		return list.modCount;
	}

	@Override
	public final int computeSize() {
		checkForComodification();
		return size;
	}

	@Override
	public final void add(int index, Object element) {
		checkIsMutable();
		checkForComodification();
		// checkPositionIndex accepts index == size, so adding at the end is allowed.
		ListCompanion.checkPositionIndex(index, size);
		insertInternal(offset + index, element);
	}

	@Override
	public final boolean add(Object element) {
		checkIsMutable();
		checkForComodification();
		insertInternal(offset + size, element);
		return true;
	}

	@Override
	public final boolean addAll(Collection c) {
		checkIsMutable();
		checkForComodification();
		int n = c.size();
		insertAllInternal(offset + size, c, n);
		// The result depends on c.size() read before insertion: an empty collection returns false.
		return n > 0;
	}

	@Override
	public final boolean addAll(int index, Collection c) {
		checkIsMutable();
		checkForComodification();
		ListCompanion.checkPositionIndex(index, size);
		int n = c.size();
		insertAllInternal(offset + index, c, n);
		return n > 0;
	}

	@Override
	public final Object removeAt(int index) {
		checkIsMutable();
		checkForComodification();
		// checkElementIndex requires 0 <= index < size, unlike the position check used by add.
		ListCompanion.checkElementIndex(index, size);
		return removeAtInternal(offset + index);
	}

	@Override
	public final void clear() {
		checkIsMutable();
		checkForComodification();
		// Arguments are the absolute start and the element count, so the whole slice is removed
		// from root.
		removeRangeInternal(offset, size);
	}
	
	public final void insertAllInternal(int index, Collection current, int n) {
		// Each view in the chain bumps its own count, so the views that routed the change stay
		// matched to the root.
		++modCount;
		ObjectArrayList root = this.root;
		BackedSubList parent = this.parent;
		if(parent != null) {
			parent.insertAllInternal(index, current, n);
		} else {
			ObjectArrayList shared = ObjectArrayList.EMPTY;
			root.insertAllAt(index, current, n);
		}
		// Refreshed after the root insert in case the backing array was replaced while growing.
		elements = root.elements;
		size += n;
	}
	
	public final void insertInternal(int index, Object v) {
		++modCount;
		ObjectArrayList root = this.root;
		BackedSubList parent = this.parent;
		if(parent != null) {
			parent.insertInternal(index, v);
		} else {
			ObjectArrayList shared = ObjectArrayList.EMPTY;
			root.insertAt(index, v);
		}
		elements = root.elements;
		++size;
	}

	@Override
	public final boolean equals(Object other) {
		checkForComodification();
		if(other != this) {
			// Any List of equal size matches when each pair is equal under
			// BridgeUtils.objectsEqual; the other list is read through get(i).
			if(other instanceof List) {
				List list = (List) other;
				Object[] elements = this.elements;
				int size = this.size;
				if(size == list.size()) {
					for(int i = 0; i < size; i++) {
						if(!BridgeUtils.objectsEqual(elements[offset + i], list.get(i))) {
							return false;
						}
					}
					return true;
				}
			}
			return false;
		}
		return true;
	}
	
	public final void checkForComodification() {
		if(ObjectArrayList.getModCount(root) != modCount) {
			throw new ConcurrentModificationException();
		}
	}

	public final void checkIsMutable() {
		if(root.isReadOnly) {
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public final Object get(int index) {
		checkForComodification();
		ListCompanion.checkElementIndex(index, size);
		return elements[offset + index];
	}
	
	/**
	 * Unlike the insert paths, elements is not re-read here; removal returns the element reported
	 * by the root or the parent.
	 */
	public final Object removeAtInternal(int index) {
		++modCount;
		Object removed;
		BackedSubList parent = this.parent;
		if(parent != null) {
			removed = parent.removeAtInternal(index);
		} else {
			ObjectArrayList shared = ObjectArrayList.EMPTY;
			removed = root.removeElementAt(index);
		}
		--size;
		return removed;
	}

	@Override
	public final int hashCode() {
		checkForComodification();
		Object[] elements = this.elements;
		int size = this.size;
		int hash = 1;
		for(int i = 0; i < size; i++) {
			Object element = elements[offset + i];
			// Follows the List.hashCode formula: for a one-element slice [x] the result is 31 * 1
			// + x.hashCode(), and null counts as 0.
			hash = hash * 31 + (element != null ? element.hashCode() : 0);
		}
		return hash;
	}
	
	// the second argument is the number of elements to remove, starting at rangeOffset
	public final void removeRangeInternal(int rangeOffset, int rangeLength) {
		// A zero-length range leaves modCount alone, but the call still reaches the root.
		if(rangeLength > 0) {
			++modCount;
		}
		BackedSubList parent = this.parent;
		if(parent != null) {
			parent.removeRangeInternal(rangeOffset, rangeLength);
		} else {
			ObjectArrayList shared = ObjectArrayList.EMPTY;
			root.removeRange(rangeOffset, rangeLength);
		}
		size -= rangeLength;
	}

	@Override
	public final int indexOf(Object element) {
		checkForComodification();
		// Returned indexes are relative to the slice, not to root.
		for(int i = 0; i < size; ++i) {
			if(BridgeUtils.objectsEqual(elements[offset + i], element)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public final boolean isEmpty() {
		checkForComodification();
		return size == 0;
	}

	@Override
	public final Iterator iterator() {
		return listIterator(0);
	}

	@Override
	public final int lastIndexOf(Object element) {
		checkForComodification();
		int n = size;
		// Scans backwards so the highest matching relative index is found first.
		for(int i = n - 1; i >= 0; --i) {
			if(BridgeUtils.objectsEqual(elements[offset + i], element)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public final ListIterator listIterator() {
		return listIterator(0);
	}

	@Override
	public final ListIterator listIterator(int index) {
		checkForComodification();
		ListCompanion.checkPositionIndex(index, size);
		// index may equal size, which puts the iterator past the last element.
		return new ListItr(this, index);
	}

	@Override
	public final boolean remove(Object element) {
		checkIsMutable();
		checkForComodification();
		// indexOf and removeAt each run their own comodification check before anything is removed.
		int i = indexOf(element);
		if(i >= 0) {
			removeAt(i);
		}
		return i >= 0;
	}
	
	public final int removeOrRetainRange(int rangeOffset, int rangeLength, Collection c, boolean retain) {
		int subRemove;
		BackedSubList parent = this.parent;
		if(parent != null) {
			subRemove = parent.removeOrRetainRange(rangeOffset, rangeLength, c, retain);
		} else {
			ObjectArrayList shared = ObjectArrayList.EMPTY;
			// batchRemove reports how many elements it dropped; each level subtracts that count
			// from its size and bumps modCount only when the count is non-zero.
			subRemove = root.batchRemove(rangeOffset, rangeLength, c, retain);
		}
		if(subRemove > 0) {
			++modCount;
		}
		size -= subRemove;
		return subRemove;
	}

	@Override
	public final boolean removeAll(Collection c) {
		checkIsMutable();
		checkForComodification();
		int size = this.size;
		// retain false drops the elements contained in c; retainAll passes true to keep only
		// those.
		int subRemove = removeOrRetainRange(offset, size, c, false);
		return subRemove > 0;
	}

	@Override
	public final boolean retainAll(Collection c) {
		checkIsMutable();
		checkForComodification();
		int size = this.size;
		int subRemove = removeOrRetainRange(offset, size, c, true);
		return subRemove > 0;
	}

	@Override
	public final Object set(int index, Object element) {
		checkIsMutable();
		checkForComodification();
		ListCompanion.checkElementIndex(index, size);
		// Writes straight into the shared array without touching modCount, so other views over the
		// same range see the new value.
		Object[] array = elements;
		index += offset;
		Object previous = array[index];
		array[index] = element;
		return previous;
	}

	@Override
	public final List subList(int fromIndex, int toIndex) {
		ListCompanion.checkRangeIndexes(fromIndex, toIndex, size);
		// The child's offset is absolute: a slice at offset 2 calling subList(1, 4) yields offset
		// 3 and size 3.
		return new BackedSubList(elements, offset + fromIndex, toIndex - fromIndex, this, root);
	}
	
	@Override
	public final Object[] toArray() {
		checkForComodification();
		Object[] collection = elements;
		int n = size;
		int start = offset;
		return ArraysKt.copyOfRange(collection, start, n + start);
	}
	
	@Override
	public final Object[] toArray(Object[] array) {
		checkForComodification();
		int sizeofArray = array.length;
		int n = size;
		Object[] collection = elements;
		int start = offset;
		Object[] result;
		// A too-small array is replaced by a new one of its runtime type; otherwise the slice is
		// copied to its front, and the slot just after the last element is nulled when there is
		// room, e.g. size 2 into length 5 sets index 2 to null.
		if(sizeofArray < n) {
			result = Arrays.copyOfRange(collection, start, n + start, array.getClass());
		} else {
			ArraysKt.copyInto(collection, array, 0, start, n + start);
			result = array;
			n = size;
			if(n < result.length) {
				result[n] = null;
			}
		}
		return result;
	}

	@Override
	public final String toString() {
		checkForComodification();
		Object[] array = elements;
		int startIndex = offset;
		return BridgeUtils.arrayToString(array, startIndex, size, this);
	}

}
