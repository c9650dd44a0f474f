package unnamed;

/**
 * Marker interface extending {@link Composable}.
 */
public interface BaseListener extends Composable {
}
