/*
 * Two-method interface that exposes an int maximum and an int minimum.
 */
package unnamed;

public interface BoundedRange {
	public int getMax();

	int getMin();

}
