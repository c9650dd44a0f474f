/*
 * Menu popup with the overflow menu style, anchored to the end edge. On dismissal through a(), it
 * closes the MenuBuilder held in the presenter's h field and clears y before the base class runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.c;
import androidx.core.view.GravityCompat;

public final class OverflowMenuPopup extends MenuPopupHelper {
    public final c presenter;

    public OverflowMenuPopup(
            c presenter,
            Context context,
            MenuBuilder menu,
            View anchorView) {
        // The true argument makes MenuPopupHelper treat this as an overflow-only popup.
        super(context, menu, anchorView, true, R.attr.actionOverflowMenuStyle);
        this.presenter = presenter;
        setGravity(GravityCompat.END);
        setPresenterCallback(presenter.C);
    }

    @Override
    public final void a() {
        c presenter = this.presenter;
        MenuBuilder menu = presenter.h;
        // The presenter may hold no menu, so closing is skipped on null.
        if (menu != null) {
            menu.close();
        }
        presenter.y = null;
        super.a();
    }
}
