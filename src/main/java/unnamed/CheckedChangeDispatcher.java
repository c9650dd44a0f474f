/*
 * Forwards a compound button's checked-state change to one of four callback targets, chosen by
 * kind. Every path does nothing while enabled is false. Otherwise it builds an event key from the
 * stored button's id and "oncheckedchanged" and calls callEvent with that key, the id, a view and
 * the new state.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.valteza.app.run.iActivity;
import com.valteza.app.run.main;
import com.valteza.app.run.main3;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final CompoundButton button;

    public CheckedChangeDispatcher(iActivity activity, boolean enabled, CompoundButton button, int kind) {
        this.kind = kind;
        this.target = activity;
        this.enabled = enabled;
        this.button = button;
    }

    public CheckedChangeDispatcher(boolean enabled, CompoundButton button, Object target, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.button = button;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
        int kind = this.kind;
        Object target = this.target;
        View view = this.button;
        boolean enabled = this.enabled;
        // Kind 0 and any kind other than 1 or 2 pass the button that raised the event, while kinds
        // 1 and 2 pass the button stored at construction; the target must match the type its kind
        // casts to, or a ClassCastException is thrown.
        switch (kind) {
            case 0:
                if (!enabled) return;

                int id = view.getId();
                ((JavaCallback) target).callEvent(EventKeyUtils.eventKey(id, "oncheckedchanged"), id, checkbox, isChecked);

                return;
            case 1:
                if (!enabled) return;

                id = view.getId();
                ((LuaCallback) target).callEvent(EventKeyUtils.eventKey(id, "oncheckedchanged"), id, view, isChecked);
                return;
            case 2:
                if (!enabled) return;

                id = view.getId();
                ((main) target).luaj.callEvent(EventKeyUtils.eventKey(id, "oncheckedchanged"), id, view, isChecked);
                return;
            default:
                if (!enabled) return;

                id= view.getId();
                ((main3) target).javaj.callEvent(EventKeyUtils.eventKey(id, "oncheckedchanged"), id, checkbox, isChecked);
                return;
        }
    }
}
