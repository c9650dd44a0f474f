/*
 * Holds one int index and nothing more; equals is not overridden, so instances match only by
 * identity.
 */
package unnamed;

/**
 * An action told apart by its index; BridgeUtils keeps one shared instance per index
 * (actionCase0 to actionCase3). No code calls them, so the index is all an instance holds.
 */
public final class IndexedAction {
    public final int index;

    public IndexedAction(int index) {
        this.index = index;
    }
}
