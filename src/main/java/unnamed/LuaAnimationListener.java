/*
 * Animation listener that calls up to three Lua functions, for end, repeat and start, each with no
 * arguments. A null callback is skipped, so one listener can handle only the events it was given.
 */
package unnamed;

import android.view.animation.Animation;

import org.keplerproject.luajava.LuaObject;

public final class LuaAnimationListener implements Animation.AnimationListener {
    public final LuaObject endCallback;
    public final LuaObject repeatCallback;
    public final LuaObject startCallback;

    /**
     * Parameter order is end, repeat, start, which is not the order the events happen.
     */
    public LuaAnimationListener(LuaObject luaObject, LuaObject luaObject2, LuaObject luaObject3) {
        this.endCallback = luaObject;
        this.repeatCallback = luaObject2;
        this.startCallback = luaObject3;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        LuaObject luaObject = this.endCallback;
        if (luaObject == null) {
            return;
        }
        luaObject.callxNoErr();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        LuaObject luaObject = this.repeatCallback;
        if (luaObject == null) {
            return;
        }
        luaObject.callxNoErr();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        LuaObject luaObject = this.startCallback;
        if (luaObject == null) {
            return;
        }
        luaObject.callxNoErr();
    }
}
