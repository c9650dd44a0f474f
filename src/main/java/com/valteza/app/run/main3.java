package com.valteza.app.run;

import android.os.Bundle;
import android.view.MenuItem;

import com.valteza.app.Aid_javaCode;

import bsh.EvalError;
import top.lsjt.xy.R;
import unnamed.AbstractFutureHelper;
import unnamed.EventDispatcher;

/**
 * The screen that runs an .ijava interface: a BeanShell script loaded by an EventDispatcher with
 * the variables "activity" (this screen) and "i" (its Aid_javaCode), as the interpreter's
 * call(..., "mjava", ...) runs .mjava files. The script builds its views into ui_run_mian_mian;
 * the screen's events call the script's methods of the same names as the .iyu interface events
 * (loading, start, resume, pause, stop, restart, destroy, downkey, upkey, onactivityresult,
 * onrequestpermissionsresult), when the script defines them.
 */
public class main3 extends iActivity {
    /** The BeanShell runtime of this screen; the view listeners call its methods. */
    public EventDispatcher javaj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fileName = interfaceName("main.ijava");
        setContentView(R.layout.ui_run_mian);
        javaj = new EventDispatcher(this);
        try {
            javaj.set("activity", this);
            javaj.set("i", new Aid_javaCode(this, this, javaj));
        } catch (EvalError e) {
            e.printStackTrace();
        }
        String script = readInterface(fileName);
        if (script == null) {
            return;
        }
        try {
            javaj.eval(script);
        } catch (EvalError e) {
            e.printStackTrace();
            AbstractFutureHelper.showMessage(this, "JavaErr：\n" + e);
            return;
        }
        javaj.callEvent("loading");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The context menu's items run onCreateContextMenu<view id>x<item id>, as its default
        // block runs onCreateContextMenu<view id>x0.
        javaj.callEvent("onCreateContextMenu" + item.getGroupId() + "x" + item.getItemId());
        return true;
    }

    @Override
    protected boolean scriptEvent(String name, Object... args) {
        return javaj.callEvent(name, args);
    }
}
