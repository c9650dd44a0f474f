/*
 * A menu presenter callback that does nothing when a menu closes and never handles a submenu, so
 * onOpenSubMenu always returns false.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public final class EmptyMenuCallback implements MenuPresenter.Callback {

    public EmptyMenuCallback() {
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        return false;
    }

}
