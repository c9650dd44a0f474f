/*
 * Holds one int index and nothing else; two instances with the same index are still unequal, as
 * equals is not overridden.
 */
package unnamed;

/**
 * A function object told apart by its index; BridgeUtils keeps one shared instance per index
 * (lambdaCase0 to lambdaCase20). No code calls them, so the index is all an instance holds.
 */
public final class IndexedLambda {
    public final int index;

    public IndexedLambda(int index) {
        this.index = index;
    }
}
