/*
 * Static wrapper that turns group dividers on or off for a Menu.
 */
package unnamed;

import android.view.Menu;

import androidx.annotation.DoNotInline;

public abstract class MenuDividerHelper {
    @DoNotInline
    public static void setDividerEnabled(Menu menu, boolean enabled) {
        menu.setGroupDividerEnabled(enabled);
    }
}
