/*
 * An ActionBarDrawerToggle that forwards drawer open, drawer close and options-item callbacks to
 * script bodies. Each callback first lets the base class update its own state. It then builds a
 * new scope from the owner's context and activity, holding the drawer's id and view, and adds the
 * callback's own variable. Finally it hands the body to EventKeyUtils.runEvent with eventName.
 */
package unnamed;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valteza.app.Aid_YuCodeX;

import top.lsjt.xy.R;

/**
 * A drawer toggle (with the toolbar's hamburger icon when a toolbar is given) that runs the
 * drawer's "ondrawerclosed" and "ondraweropened" bodies (st_vId, st_vW the drawer layout, st_dW
 * the drawer view) and "onoptionsitemselected" (st_vId, st_vW, st_iM the menu item). A null body
 * skips its event. With an interface name the body goes to that interface's event set.
 */
public final class DrawerToggle extends ActionBarDrawerToggle {
    private final Aid_YuCodeX owner;
    private final String onClosed;
    private final DrawerLayout drawer;
    private final String eventName;
    private final String onOpened;
    private final String onOptionsItem;

    public DrawerToggle(Aid_YuCodeX owner, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, String onClosed, DrawerLayout drawer, String eventName, String onOpened, String onOptionsItem) {
        // The same app_name string serves as both the open and the close description.
        super(activity, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        this.owner = owner;
        this.onClosed = onClosed;
        this.drawer = drawer;
        this.eventName = eventName;
        this.onOpened = onOpened;
        this.onOptionsItem = onOptionsItem;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // super runs first and runs even when there is no body, so the toggle's indicator always
        // follows the drawer.
        super.onDrawerClosed(drawerView);
        if (onClosed != null) {
            // A new scope is built for each call, so the drawer values are set again every time.
            Aid_YuCodeX scope = scope();
            scope.dim("st_dW", drawerView);
            EventKeyUtils.runEvent(scope, eventName, "ondrawerclosed", onClosed);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        if (onOpened != null) {
            Aid_YuCodeX scope = scope();
            scope.dim("st_dW", drawerView);
            EventKeyUtils.runEvent(scope, eventName, "ondraweropened", onOpened);
        }
    }

    /** Runs the body and leaves the item unconsumed, so the toggle and activity still see it. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (onOptionsItem != null) {
            Aid_YuCodeX scope = scope();
            scope.dim("st_iM", item);
            EventKeyUtils.runEvent(scope, eventName, "onoptionsitemselected", onOptionsItem);
        }
        // The body runs before super, and super's result is returned, so whether the item counts
        // as handled is decided only by the base toggle.
        return super.onOptionsItemSelected(item);
    }

    private Aid_YuCodeX scope() {
        // The scope is built from the owner's context and activity, not from the owner object
        // itself.
        Aid_YuCodeX scope = new Aid_YuCodeX(owner.context, owner.activity);
        scope.dim("st_vId", drawer.getId());
        scope.dim("st_vW", drawer);
        return scope;
    }
}
