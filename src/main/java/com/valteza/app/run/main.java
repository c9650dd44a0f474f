package com.valteza.app.run;

import android.os.Bundle;
import android.view.MenuItem;

import com.valteza.app.Aid_luaCode;

import org.keplerproject.luajava.LuaException;

import top.lsjt.xy.R;
import unnamed.AbstractFutureHelper;
import unnamed.LuaCallback;

/**
 * The screen that runs an .ilua interface: a Lua script run in a LuaCallback with the globals
 * "activity" (this screen) and "i" (its Aid_luaCode), after require 'import', as the
 * interpreter's call(..., "mlua", ...) runs Lua. The script builds its views into
 * ui_run_mian_mian; the screen's events call the script's global functions of the same names as
 * the .iyu interface events (loading, start, resume, pause, stop, restart, destroy, downkey,
 * upkey, onactivityresult, onrequestpermissionsresult), when the script defines them.
 */
public class main extends iActivity {
    /** The Lua runtime of this screen; the view listeners call its functions. */
    public LuaCallback luaj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fileName = interfaceName("main.ilua");
        setContentView(R.layout.ui_run_mian);
        luaj = new LuaCallback(this);
        luaj.setGlobal(this, "activity");
        luaj.setGlobal(new Aid_luaCode(this, this, luaj), "i");
        luaj.openLibraries();
        String script = readInterface(fileName);
        if (script == null) {
            AbstractFutureHelper.showMessage(this, "LuaErr：\n" + fileName);
            return;
        }
        try {
            luaj.doString("require 'import'\n" + script);
        } catch (LuaException e) {
            e.printStackTrace();
            AbstractFutureHelper.showMessage(this, "LuaErr：\n" + e.getMessage());
            return;
        }
        luaj.callEvent("loading");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The context menu's items run onCreateContextMenu<view id>x<item id>, as its default
        // block runs onCreateContextMenu<view id>x0.
        luaj.callEvent("onCreateContextMenu" + item.getGroupId() + "x" + item.getItemId());
        return true;
    }

    @Override
    protected boolean scriptEvent(String name, Object... args) {
        return luaj.callEvent(name, args);
    }
}
