package unnamed;

/**
 * Listener of an {@link Animator3}. The animator calls callA when it starts, callC when it ends
 * (also after a cancel), callD when it is cancelled and callB when it repeats.
 * <p>
 * The same four events also go by a second set of names: onOpen (start), onClose (repeat),
 * onError (end) and onCancel (cancel). Each name of a pair hands on to the other, so a listener
 * overrides one name of every pair it handles, and the animator may call either.
 */
public interface LuaCallbacks {
    default void callA(Animator3 animator) {
        onOpen(new LuaEvent(animator));
    }

    default void callB() {
        onClose();
    }

    default void callC(Animator3 animator) {
        onError(new LuaEvent(animator));
    }

    default void callD() {
        onCancel();
    }

    default void onOpen(LuaEvent event) {
        callA(event.animator);
    }

    default void onClose() {
        callB();
    }

    default void onError(LuaEvent event) {
        callC(event.animator);
    }

    default void onCancel() {
        callD();
    }
}
