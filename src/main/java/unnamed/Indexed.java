package unnamed;

/**
 * Marks a list whose elements can be changed by index (BaseIndexedList).
 */
public interface Indexed {
}
