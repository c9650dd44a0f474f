/*
 * Lets a drag that starts on an AppCompatSpinner be forwarded to its dropdown popup. getPopup
 * hands the ForwardingListener base class the DropdownPopup given at construction. b opens the
 * spinner's k popup with the spinner's text direction and alignment.
 */
package unnamed;

import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ForwardingListener;

public final class AppCompatSpinnerForwardingListener extends ForwardingListener {
    public final AppCompatSpinner spinner;
    public final DropdownPopup popup;

    public AppCompatSpinnerForwardingListener(AppCompatSpinner spinner, AppCompatSpinner source, DropdownPopup dropdown) {
        super(source);
        this.spinner = spinner;
        this.popup = dropdown;
    }

    @Override
    public final ShowableListMenu getPopup() {
        return popup;
    }

    @Override
    public final boolean b() {
        // show is called only when k is not already showing, so a repeated forward does not reopen
        // it. The method returns true either way.
        if (!spinner.k.isShowing()) {
            spinner.k.show(
                spinner.getTextDirection(),
                spinner.getTextAlignment()
            );
        }
        return true;
    }
}
