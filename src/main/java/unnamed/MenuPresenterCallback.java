/*
 * Menu presenter callback that passes menu close and submenu open events on to an
 * AppCompatDelegateImpl. On close it finds the panel whose menu is the closed menu's root and
 * closes that panel. On opening a root menu it notifies the window callback when the delegate's
 * flags allow it.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.AppCompatDelegateImpl$PanelFeatureState;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public final class MenuPresenterCallback implements MenuPresenter.Callback {
    public final AppCompatDelegateImpl activity;

    public MenuPresenterCallback(AppCompatDelegateImpl activity) {
        this.activity = activity;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
        int i;
        MenuBuilder rootMenu = menuBuilder.getRootMenu();
        // z2 is true when a submenu closed; the search then looks for the panel of the root menu
        // instead.
        boolean z2 = rootMenu != menuBuilder;
        if (z2) {
            menuBuilder = rootMenu;
        }
        AppCompatDelegateImpl delegate = this.activity;
        AppCompatDelegateImpl$PanelFeatureState[] panels = delegate.R_2;
        if (panels != null) {
            i = panels.length;
        } else {
            i = 0;
        }
        AppCompatDelegateImpl$PanelFeatureState panel = null;
        int i2 = 0;
        while (true) {
            if (i2 >= i) {
                break;
            }
            AppCompatDelegateImpl$PanelFeatureState candidate = panels[i2];
            // Null slots in the panel array are skipped, and when nothing matches no panel is
            // closed.
            if (candidate != null && candidate.h == menuBuilder) {
                panel = candidate;
                break;
            }
            i2++;
        }
        if (panel != null) {
            // A root menu closes its panel with the caller's flag; a submenu first calls
            // callOnPanelClosed with panel.a and the root menu, then closes the panel with true.
            if (!z2) {
                delegate.closePanel(panel, z);
                return;
            }
            delegate.callOnPanelClosed(panel.a, panel, rootMenu);
            delegate.closePanel(panel, true);
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        Window.Callback callback;
        // Only root menus trigger onMenuOpened, and only when delegate.L holds, the window has a
        // callback and delegate.W is false.
        if (menuBuilder == menuBuilder.getRootMenu()) {
            AppCompatDelegateImpl delegate = this.activity;
            if (delegate.L && (callback = delegate.q.getCallback()) != null && !delegate.W) {
                callback.onMenuOpened(108, menuBuilder);
            }
        }
        // Returns true whether or not the callback fired.
        return true;
    }
}
