/*
 * Relays menu presenter callbacks to the callback returned by the wrapped toolbar object. Closing
 * a submenu also closes the root menu above it. Opening a submenu records that submenu's item id
 * before the event is forwarded.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

public final class ActionMenuCallbackWrapper implements MenuPresenter.Callback {

  public final androidx.appcompat.widget.c toolbar;

  public ActionMenuCallbackWrapper(androidx.appcompat.widget.c toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public final void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
    if (menuBuilder instanceof SubMenuBuilder) {
      // Closing only the submenu would leave its parent open, so the root menu is closed as well
      // before the callback hears of it.
      menuBuilder.getRootMenu().close(false);
    }

    MenuPresenter.Callback cb = this.toolbar.getCallback();
    if (cb != null) {
      cb.onCloseMenu(menuBuilder, allMenusAreClosing);
    }
  }

  @Override
  public final boolean onOpenSubMenu(MenuBuilder subMenu) {
    androidx.appcompat.widget.c toolbar = this.toolbar;
    // When the submenu is the menu held in field h, false is returned at once and neither D nor
    // the callback is touched.
    if (subMenu == toolbar.h) {
      return false;
    } else {
      // The cast holds for every other submenu passed here, since it is read as a SubMenuBuilder
      // to get its item id.
      toolbar.D = ((SubMenuBuilder) subMenu).getItem().getItemId();
      MenuPresenter.Callback cb = toolbar.getCallback();
      return cb != null ? cb.onOpenSubMenu(subMenu) : false;
    }
  }
}
