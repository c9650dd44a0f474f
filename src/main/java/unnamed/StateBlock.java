package unnamed;

/**
 * The body a StateHolder is made from (BridgeUtils.createStateHolder).
 */
public interface StateBlock {
    /**
     * Prepares the body to run for receiver, with completion told when it ends, and returns the
     * step that runs first; nothing runs yet.
     */
    Object start(StateHolder receiver, StateHolder completion);
}
