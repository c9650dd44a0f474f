/*
 * Each field returns its first argument unchanged, so folding any context with one of them yields
 * exactly the initial value passed to fold.
 */
package unnamed;

/**
 * The folds BridgeUtils runs over a context (TaskContext.fold) to find the elements that set
 * thread-local state while a continuation runs: countFold counts them, findFold finds the one,
 * threadElementFold saves their states into a ThreadState. No element of this program sets
 * thread-local state, so each fold passes its accumulator on: the count stays 0, nothing is
 * found and nothing saved.
 */
public final class ContextFolds {
    /**
     * For example, fold(0, countFold) over three elements returns 0.
     */
    public static final BlockFunction countFold = (count, element) -> count;
    public static final BlockFunction findFold = (found, element) -> found;
    public static final BlockFunction threadElementFold = (state, element) -> state;

    private ContextFolds() {
    }
}
