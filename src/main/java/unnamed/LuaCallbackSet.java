/*
 * Forwards four callback hooks to optional Lua functions, one function per hook, and calls each
 * with no arguments through callxNoErr.
 */
package unnamed;

import org.keplerproject.luajava.LuaObject;

public final class LuaCallbackSet implements LuaCallbacks {
    /**
     * Any of the four may be null; the matching call then does nothing.
     */
    public final LuaObject refA;
    public final LuaObject refB;
    public final LuaObject refC;
    public final LuaObject refD;

    public LuaCallbackSet(LuaObject first, LuaObject second, LuaObject third, LuaObject fourth) {
        this.refA = first;
        this.refB = second;
        this.refC = third;
        this.refD = fourth;
    }

    @Override
    public final void callD() {
        LuaObject luaObject = this.refD;
        if (luaObject == null) {
            return;
        }
        luaObject.callxNoErr();
    }

    /**
     * The animator argument is not passed on to the Lua function, and neither is the one in callC.
     */
    @Override
    public final void callA(Animator3 animator) {
        LuaObject luaObject = this.refA;
        if (luaObject == null) {
            return;
        }
        luaObject.callxNoErr();
    }

    @Override
    public final void callC(Animator3 animator) {
        LuaObject luaObject = this.refC;
        if (luaObject == null) {
            return;
        }
        luaObject.callxNoErr();
    }

    @Override
    public final void callB() {
        LuaObject luaObject = this.refB;
        if (luaObject == null) {
            return;
        }
        luaObject.callxNoErr();
    }
}
