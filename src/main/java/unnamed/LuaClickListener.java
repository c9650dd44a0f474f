/*
 * A dialog click listener that calls the held LuaObject through callxNoErr with no arguments on
 * each click. The level given at construction selects a switch case, and every case, the default
 * included, makes the same call; the dialog and the button index are not passed on.
 */
package unnamed;

import android.content.DialogInterface;

import org.keplerproject.luajava.LuaObject;

public final class LuaClickListener implements DialogInterface.OnClickListener {
    public final LuaObject entity;
    public final int level;

    public LuaClickListener(LuaObject entity, int level) {
        this.entity = entity;
        this.level = level;
    }

    @Override
    public final void onClick(DialogInterface obj, int i) {
        switch (this.level) {
            case 0:
                this.entity.callxNoErr();
                return;
            case 1:
                this.entity.callxNoErr();
                return;
            case 2:
                this.entity.callxNoErr();
                return;
            case 3:
                this.entity.callxNoErr();
                return;
            case 4:
                this.entity.callxNoErr();
                return;
            default:
                this.entity.callxNoErr();
                return;
        }
    }
}
