/*
 * Pairs two names per animator event through default methods that forward to each other, guarded
 * by reflection, so an implementer overrides whichever name it prefers.
 */
package unnamed;

/**
 * Listener of an {@link Animator3}. The animator calls callA when it starts, callC when it ends
 * (also after a cancel), callD when it is cancelled and callB when it repeats.
 * <p>
 * The same four events also go by a second set of names: onOpen (start), onClose (repeat),
 * onError (end) and onCancel (cancel). Each name of a pair hands on to the other, so a listener
 * overrides one name of every pair it handles, and the animator may call either. A pair that the
 * listener overrides by neither name does nothing.
 */
public interface LuaCallbacks {
    default void callA(Animator3 animator) {
        // Forwarding only when the other name is overridden keeps the two defaults from calling
        // each other forever: with neither overridden, callA finds onOpen inherited and returns.
        if (overrides(this, "onOpen", LuaEvent.class)) {
            // A new LuaEvent wraps the animator on each call.
            onOpen(new LuaEvent(animator));
        }
    }

    default void callB() {
        if (overrides(this, "onClose")) {
            onClose();
        }
    }

    default void callC(Animator3 animator) {
        if (overrides(this, "onError", LuaEvent.class)) {
            onError(new LuaEvent(animator));
        }
    }

    default void callD() {
        if (overrides(this, "onCancel")) {
            onCancel();
        }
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

    /** Whether the listener's class, not this interface, holds the named method. */
    private static boolean overrides(LuaCallbacks listener, String name, Class<?>... types) {
        try {
            // getMethod also finds the interface's own default methods, whose declaring class is
            // LuaCallbacks; this lookup runs on every event.
            return listener.getClass().getMethod(name, types).getDeclaringClass() != LuaCallbacks.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
