/*
 * Builds the popup for an overflow submenu using actionOverflowMenuStyle, wired to the presenter's
 * C callback. When the submenu's item is not an action button, the popup is anchored to the
 * presenter's o view, or to m when o is null. Its a() clears the presenter's z reference and
 * resets D to 0 before the base implementation runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.SubMenuBuilder;

public final class OverflowPopupHelper extends MenuPopupHelper {
    public final androidx.appcompat.widget.c presenter;

    public OverflowPopupHelper(androidx.appcompat.widget.c presenter, Context context, SubMenuBuilder subMenuBuilder, View view) {
        super(context, subMenuBuilder, view, false, R.attr.actionOverflowMenuStyle);
        this.presenter = presenter;
        if (!((MenuItemImpl) subMenuBuilder.getItem()).isActionButton()) {
            View anchor = presenter.o;
            setAnchorView(anchor == null ? (View) presenter.m : anchor);
        }
        setPresenterCallback(presenter.C);
    }

    @Override // androidx.appcompat.view.menu.MenuPopupHelper
    public final void a() {
        androidx.appcompat.widget.c presenter = this.presenter;
        if (presenter.z != null) {
            presenter.z = null;
        }
        presenter.D = 0;
        super.a();
    }
}
