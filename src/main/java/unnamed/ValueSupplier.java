/*
 * An interface for a Composable that also hands out a single value through getValue().
 */
package unnamed;

public interface ValueSupplier extends Composable {
    Object getValue();
}
