/*
 * Static bounds checks that throw before a list touches its storage; each message carries the
 * offending index and size.
 */
package unnamed;

/**
 * The index checks of the list classes (ObjectArrayList, BackedSubList, SubList); each throws
 * IndexOutOfBoundsException for an index outside the list.
 */
public class IndexChecks {
    /** index in [0, size). */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /** index in [0, size], a position between elements. */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /** 0 <= fromIndex <= toIndex <= size; a reversed range is an IllegalArgumentException. */
    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        // Bounds are tested before order, so (5, 3, 2) fails here on toIndex although it is also
        // reversed, while (4, 3, 3) passes this test and fails the next one.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }
}
