/*
 * Lets touches on a view drive one of several popups, chosen by kind: 0 a target whose field f
 * holds the popup state, 1 an ActivityChooserView, 2 a ListPopupWindow, 3 a PopupMenu. getPopup, b
 * and c each switch on kind to fetch, show or dismiss that target's popup.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.ForwardingListener;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.PopupMenu;

public final class PopupForwardingListener extends ForwardingListener {
    public final int kind;
    public final Object target;

    public PopupForwardingListener(View view, int kind, Object target) {
        super(view);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ShowableListMenu getPopup() {
        Object obj = target;
        switch (kind) {
            case 0:
                // Returns null while f.y is null.
                MenuPopupHelper popup = ((androidx.appcompat.widget.a) obj).f.y;
                return popup == null ? null : popup.getPopup();
            case 1:
                return ((ActivityChooserView) obj).a();
            case 2:
                return (ListPopupWindow) obj;
            // Any kind other than 0 to 2 is treated as a PopupMenu here, while b and c send only
            // kind 3 to it.
            default:
                return ((PopupMenu) obj).d.getPopup();
        }
    }

    @Override
    public boolean b() {
        Object obj = target;
        switch (kind) {
            case 0:
                ((androidx.appcompat.widget.a) obj).f.d();
                return true;
            case 1:
                ((ActivityChooserView) obj).showPopup();
                return true;
            case 3:
                ((PopupMenu) obj).show();
                return true;
            default:
                // Kind 2 and unknown kinds fall back to the ForwardingListener behaviour.
                return super.b();
        }
    }

    @Override
    public boolean c() {
        Object obj = target;
        switch (kind) {
            case 0:
                androidx.appcompat.widget.c c = ((androidx.appcompat.widget.a) obj).f;
                // Kind 0 does not dismiss while f.A is set, and returns false.
                if (c.A != null) {
                    return false;
                }
                c.b();
                return true;
            case 1:
                ((ActivityChooserView) obj).dismissPopup();
                return true;
            case 3:
                ((PopupMenu) obj).dismiss();
                return true;
            default:
                return super.c();
        }
    }
}
