package unnamed;

/**
 * Holds a shared {@link SharedState} instance.
 */
public abstract class SharedInstanceHolder
{
	/**
	 * The shared {@link SharedState} instance.
	 */
	public static final SharedState instance = new SharedState();

}
