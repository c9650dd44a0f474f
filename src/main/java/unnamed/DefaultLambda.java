/*
 * An empty function object with no state or behaviour.
 */
package unnamed;

/**
 * The function object BridgeUtils keeps as defaultLambda. No code calls it.
 */
public final class DefaultLambda {
    public DefaultLambda() {
    }
}
