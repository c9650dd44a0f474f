/*
 * Wires a DrawerLayout's script events. It reads the event markup from element 2 of the view's
 * Object[] tag, cuts out the three bodies with UrlUtils.between, and installs a DrawerToggle that
 * runs them. Construction does all the work, and the binder keeps no state of its own.
 */
package unnamed;

import android.app.Activity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.valteza.app.Aid_YuCodeX;

/**
 * Binds a DrawerLayout's "ondrawerclosed", "ondraweropened" and "onoptionsitemselected" events,
 * read from its tag, through a DrawerToggle without a toolbar that becomes the drawer's listener.
 */
public final class DrawerEventBinder {
    public DrawerEventBinder(DrawerLayout drawer, Activity activity) {
        // A null eventName makes the bodies run directly instead of through an interface's event
        // set.
        this(drawer, activity, null);
    }

    public DrawerEventBinder(DrawerLayout drawer, Activity activity, String eventName) {
        // The tag must be an Object[] with at least three elements. The "eventItme" spelling in
        // the markers must match the markup exactly.
        String events = ((Object[]) drawer.getTag())[2].toString();
        String onClosed = UrlUtils.between(events, "<eventItme type=\"ondrawerclosed\">", "</eventItme>");
        String onOpened = UrlUtils.between(events, "<eventItme type=\"ondraweropened\">", "</eventItme>");
        String onOptionsItem = UrlUtils.between(events, "<eventItme type=\"onoptionsitemselected\">", "</eventItme>");
        // The drawer is passed twice: once as the layout the base toggle watches, once as the view
        // the scripts see. No toolbar is given.
        drawer.setDrawerListener(new DrawerToggle(new Aid_YuCodeX(activity), activity, drawer, null, onClosed, drawer, eventName, onOpened, onOptionsItem));
    }
}
