/*
 * Runs a script event when a compound button's checked state changes. A fresh Aid_YuCodeX, built
 * from the host's context and activity, receives the view id, the view and the new state.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.valteza.app.Aid_YuCodeX;

public final class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {


    public final String eventSuffix;
    public final Aid_YuCodeX host;
    public final String handlerName;
    public final View view;


    public CheckedChangeListener2(View view, Aid_YuCodeX host, String eventSuffix, String handlerName) {
        this.host = host;
        this.eventSuffix = eventSuffix;
        this.view = view;
        this.handlerName = handlerName;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // A null eventSuffix makes the listener do nothing.
        if (this.eventSuffix != null) {
            Aid_YuCodeX script = new Aid_YuCodeX(this.host.context, this.host.activity);
            // The id and view come from the stored view, not from the button argument.
            script.dim("st_vId", this.view.getId());
            script.dim("st_vW", this.view);
            script.dim("st_iC", isChecked);
            // Without a handler name the suffix itself runs as script text; otherwise the host
            // dispatches "oncheckedchanged" plus the suffix, e.g. suffix "_a" gives
            // "oncheckedchanged_a".
            if (this.handlerName == null) {
                script.YuGoX(this.eventSuffix);
            } else {
                this.host.goUIEventset(this.handlerName, "oncheckedchanged" + this.eventSuffix, script);
            }
        }
    }
}
