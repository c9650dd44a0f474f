package unnamed;

/**
 * The Lua runtime as the click listener calls it. LuaCallback is that runtime and implements
 * this; callEvent calls the Lua function of that name, as LuaCallback.callEvent does.
 */
public interface Callback_LuaActivity {
    boolean callEvent(String name, Object... args);
}
