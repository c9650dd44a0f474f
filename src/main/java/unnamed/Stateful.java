/*
 * A callback type that also reports through isReady whether it is ready.
 */
package unnamed;

public interface Stateful extends BaseCallback {
    public boolean isReady();
}
