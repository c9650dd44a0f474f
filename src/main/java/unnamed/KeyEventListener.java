/*
 * Turns key presses on a view into script events, choosing a back end by eventType. Type 0 treats
 * the target as an Aid_YuCodeX and the data as handler source, runs it with the view, key code,
 * action and repeat count as st_ variables, and returns its result. Any other type treats the
 * target as an Aid_jsCode and the data as a String[] whose first entry names the callback.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.Aid_jsCode;

import java.io.Serializable;

public final class KeyEventListener implements View.OnKeyListener {
    public final Serializable data;
    public final Object target;
    public final int eventType;

    @Override
    public boolean onKey(View vN, int kC, KeyEvent keyEvent) {
        Serializable ev = this.data;
        Object owner = this.target;
        switch (this.eventType) {
            case 0: {
                Aid_YuCodeX source = (Aid_YuCodeX)owner;

                Aid_YuCodeX eventCtx = new Aid_YuCodeX(source.context, source.activity);
                eventCtx.dim("st_vId", vN.getId());
                eventCtx.dim("st_vW", vN);
                eventCtx.dim("st_kC", kC);
                eventCtx.dim("st_eA", keyEvent.getAction());
                eventCtx.dim("st_eR", keyEvent.getRepeatCount());
                // Element 2 of the view's Object[] tag is passed along with the event kind
                // "keyboard".
                return Aid_YuCodeX.runEvent(source, (String)ev, eventCtx, "keyboard", ((Object[])vN.getTag())[2].toString());
            }
            default: {
                int viewId = vN.getId();
                Aid_jsCode sys = (Aid_jsCode)owner;

                String ev1 = ((String[])ev)[0];
                StringBuilder builder;
                builder = PredicateUtils.buildIntString(viewId, ", '^view");

                EventKeyUtils.appendParts(builder, sys.TaskId, "st_vW", viewId, "', ");

                sys.TheCallbackString
                        (
                                ev1,
                                (builder.append(kC)
                                        .append(", ")
                                        .append(keyEvent.getAction()).append(", ")
                                        .append(keyEvent.getRepeatCount())
                                        .toString())
                        );

                // Always reports the key as not consumed, so the view's normal key handling still
                // runs.
                return false;
            }
        }
    }

    public KeyEventListener(Object target, Serializable ev, int eventType) {
        this.target = target;
        this.data = ev;
        this.eventType = eventType;
    }

}
