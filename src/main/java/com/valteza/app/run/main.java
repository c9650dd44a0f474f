package com.valteza.app.run;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.annotation.NonNull;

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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (luaj.callEvent("downkey", keyCode, event.getAction(), event.getRepeatCount(), event)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && fullscreenContainer != null) {
            onHideCustomViewX();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (luaj.callEvent("upkey", keyCode, event.getAction(), event.getRepeatCount(), event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResult(int requestCode, int resultCode, Intent data) {
        luaj.callEvent("onactivityresult", requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        luaj.callEvent("onrequestpermissionsresult", requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        luaj.callEvent("start");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        luaj.callEvent("restart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        luaj.callEvent("resume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        luaj.callEvent("pause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        luaj.callEvent("stop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        luaj.callEvent("destroy");
    }
}
