package unnamed;

/**
 * A part of a composed value or callback; BaseListener, ComposableHost and ValueSupplier are kinds of it.
 */
public interface Composable {
}
