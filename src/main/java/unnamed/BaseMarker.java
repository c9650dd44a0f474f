package unnamed;

/**
 * A marker type; ExtendableMarker is one kind of it.
 */
public interface BaseMarker {
}
