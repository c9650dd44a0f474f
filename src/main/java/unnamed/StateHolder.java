/*
 * Mutable box for the next step of a started StateBlock.
 */
package unnamed;

/**
 * Holds the state a StateBlock was started into (BridgeUtils.createStateHolder): the step that
 * runs next.
 */
public final class StateHolder {
    public Object state;

    public StateHolder() {
    }
}
