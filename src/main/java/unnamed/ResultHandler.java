/*
 * Gives empty default bodies for every LuaCallbacks method plus cancel and onTransitionEnd, so a
 * subclass writes only the callbacks it needs.
 */
package unnamed;

/**
 * An animator listener whose callbacks do nothing, for listeners that want only some of them.
 */
public abstract class ResultHandler implements LuaCallbacks {
    @Override
    public void callA(Animator3 animator) {
    }

    @Override
    public void callB() {
    }

    @Override
    public void callC(Animator3 animator) {
    }

    @Override
    public void callD() {
    }

    public void cancel() {
    }

    public void onTransitionEnd(Animator3 animator) {
    }
}
