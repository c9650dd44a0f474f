package unnamed;

/**
 * A contract type; ExtendedContract is one kind of it.
 */
public interface BaseContract {
}
