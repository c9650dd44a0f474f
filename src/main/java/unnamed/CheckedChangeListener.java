/*
 * Turns a compound button's checked change into a named script event carrying the view id as
 * st_vId, the view as st_vW and the new state as st_iC. Kind 0 copies the context and activity of
 * an EventArgs target into a fresh EventArgs and executes the event by name. Any other kind treats
 * the target as a mian activity. Depending on the static flag mian.sh it either does the same
 * through EventArgs or fills an Aid_YuCodeX and hands it to the activity under "oncheckedchanged"
 * plus the event name.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.run.mian;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    public final String eventName;
    public final View view;

    public CheckedChangeListener(View view, int kind, String eventName, Object target) {
        this.kind = kind;
        this.target = target;
        this.eventName = eventName;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        int kind = this.kind;
        String eventName = this.eventName;
        View view = this.view;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // A null event name means no handler, so the change is ignored.
                if (eventName == null) {
                    return;
                }

                final EventArgs source = (EventArgs) target;
                final EventArgs eventArgs = new EventArgs(source.context, source.activity);
                eventArgs.setVariable("st_vId", view.getId());
                eventArgs.setVariable("st_vW", view);
                eventArgs.setVariable("st_iC", isChecked);
                eventArgs.execute(eventName);
                return;
            }
            default: {
                mian activity = (mian) target;
                // The stored view must be a CompoundButton here or the cast throws; the values
                // come from it, not from v.
                final View button = (CompoundButton) view;
                if (eventName != null) {
                    if (mian.sh) {
                        EventArgs eventArgs2 = new EventArgs(activity);
                        eventArgs2.setVariable("st_vId", button.getId());
                        eventArgs2.setVariable("st_vW", button);
                        eventArgs2.setVariable("st_iC", isChecked);
                        eventArgs2.execute(eventName);
                        return;
                    }
                    Aid_YuCodeX yuCode = new Aid_YuCodeX(activity);
                    yuCode.dim("st_vId", button.getId());
                    yuCode.dim("st_vW", button);
                    yuCode.dim("st_iC", isChecked);
                    activity.goUIEventset("oncheckedchanged" + eventName, yuCode);
                }
                return;
            }
        }
    }
}
