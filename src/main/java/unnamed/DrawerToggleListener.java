/*
 * Drawer toggle that passes drawer and menu events to Lua: callbacks[0] on close, [1] on open, [2]
 * on an options item. Each call gets the stored view's id, that view, and the drawer view or menu
 * item. A null slot skips the call, and the array needs at least three entries.
 */
package unnamed;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import org.keplerproject.luajava.LuaObject;

import top.lsjt.xy.R;

public final class DrawerToggleListener extends ActionBarDrawerToggle {

    public final LuaObject[] callbacks;
    public final View view;
    public DrawerToggleListener(Activity activity, DrawerLayout drawerLayout, LuaObject[] callbacks, View view) {
        // No toolbar is passed, and app_name serves as both the open and the close string.
        super(activity, drawerLayout, null,
                R.string.app_name, R.string.app_name);
        this.callbacks = callbacks;
        this.view = view;
    }
    @Override
    public void onDrawerClosed(View v) {
        LuaObject callback = this.callbacks[0];
        if (callback != null) {
            callback.callNoErr(this.view.getId(), this.view, v);
        }
    }

    @Override
    public void onDrawerOpened(View v) {
        LuaObject callback = this.callbacks[1];
        if (callback != null) {
            callback.callNoErr(this.view.getId(), this.view, v);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LuaObject callback = this.callbacks[2];
        if (callback != null) {
            // The Lua boolean becomes the result; with no callback, false reports the item as not
            // handled.
            return callback.callBoolNoErr(this.view.getId(), this.view, item);
        }
        return false;
    }
}
