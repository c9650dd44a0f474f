/*
 * Passes menu-item expand and collapse callbacks on to another listener. Each item is first passed
 * through wrapper.a, and the listener's boolean result is returned unchanged.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

public final class ActionExpandListenerWrapper
implements MenuItem.OnActionExpandListener {
    public final MenuItemWrapperICS wrapper;
    public final MenuItem.OnActionExpandListener listener;

    public ActionExpandListenerWrapper(MenuItemWrapperICS wrapper, MenuItem.OnActionExpandListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        // Expand and collapse map the item the same way, so the listener always gets what
        // wrapper.a returns, never the raw item.
        MenuItem wrapped = wrapper.a(item);
        return listener.onMenuItemActionCollapse(wrapped);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        MenuItem wrapped = wrapper.a(item);
        return listener.onMenuItemActionExpand(wrapped);
    }
}
