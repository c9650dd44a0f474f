/*
 * Long-click listener for script-bound views. Kind 0 runs an Aid_YuCodeX "press" event with st_vId
 * and st_vW set, and any other kind calls an Aid_jsCode callback. payload is cast to a String for
 * kind 0 and to a String[] otherwise, and only element 0 of that array is used.
 */
package unnamed;

import android.view.View;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.Aid_jsCode;

import java.io.Serializable;

public final class LongClickDispatcher2 implements View.OnLongClickListener {
    public final Object target;
    public final Serializable payload;
    public final int kind;

    public LongClickDispatcher2(Object target, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View p) {
        boolean r/*result*/;
        switch (kind) {
            case 0:
                Aid_YuCodeX x2 = (Aid_YuCodeX) target;
                Aid_YuCodeX yuCodeX2 = new Aid_YuCodeX(x2.context, x2.activity);
                yuCodeX2.dim("st_vId", p.getId());
                yuCodeX2.dim("st_vW", p);
                // runEvent decides whether the long click is consumed; the event text is element
                // [2] of the view's Object[] tag.
                r = Aid_YuCodeX.runEvent(x2, (String) payload, yuCodeX2, "press", ((Object[]) p.getTag())[2].toString());
                break;
            default:
                int id5 = p.getId();
                Aid_jsCode jsCode = (Aid_jsCode) target;
                jsCode.TheCallbackString(((String[]) payload)[0], PredicateUtils.buildIntString(id5, ", '^view").append(jsCode.TaskId).append("st_vW").append(id5).append("'").toString());
                // Always false, so the long click is never consumed and the view's normal click
                // can still follow.
                r = false;
                break;
        }
        return r;
    }
}
