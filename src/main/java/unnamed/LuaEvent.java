/*
 * Immutable wrapper for the animator an event came from, created anew for each call.
 */
package unnamed;

/**
 * An animator event as LuaCallbacks.onOpen and onError receive it: the animator it comes from.
 */
public final class LuaEvent {
    public final Animator3 animator;

    public LuaEvent(Animator3 animator) {
        this.animator = animator;
    }
}
