// Stand-in for LuaJava's org.keplerproject.luajava.LuaException (LuaJava is not served); written
// on LuaJ (org.luaj:luaj-jse), whose errors it carries.
package org.keplerproject.luajava;

/**
 * A Lua error (syntax or runtime) or a failed Java call made for Lua, as thrown to Java callers.
 */
public class LuaException extends Exception {

    public LuaException(String message) {
        super(message);
    }

    /** Wraps an exception; the message is the cause's own message. */
    public LuaException(Exception cause) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
    }
}
