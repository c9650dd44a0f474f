/*
 * Sends a view's focus changes into one of two script runtimes, chosen by kind. Kind 0 builds a
 * fresh Aid_YuCodeX from the target's context and activity, stores the view id, the view and the
 * focus flag, and runs the focuschange block cut out of the view's tag. Other kinds call back into
 * an Aid_jsCode with a string that names the view and ends with the flag.
 */
package unnamed;

import android.view.View;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.Aid_jsCode;

import java.io.Serializable;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Serializable payload;
    public final Object target;

    public FocusChangeListener(Object obj, Serializable serializable, int i) {
        this.kind = i;
        this.target = obj;
        this.payload = serializable;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.kind;
        Serializable serializable = this.payload;
        Object obj = this.target;
        switch (i) {
            case 0:
                Aid_YuCodeX aid_YuCodeX = (Aid_YuCodeX) obj;
                Aid_YuCodeX aid_YuCodeX2 = new Aid_YuCodeX(aid_YuCodeX.context, aid_YuCodeX.activity);
                aid_YuCodeX2.dim("st_vId", view.getId());
                aid_YuCodeX2.dim("st_vW", view);
                aid_YuCodeX2.dim("st_hF", z);
                // A null payload runs the block directly. Otherwise the original target runs it
                // under the payload name, with "focuschange" placed before the block text.
                String str = (String) serializable;
                if (str == null) {
                    // The tag must be an Object[] whose third element holds markup containing the
                    // eventItme element of type focuschange.
                    aid_YuCodeX2.YuGoX(UrlUtils.substringBetween(((Object[]) view.getTag())[2].toString(), "<eventItme type=\"focuschange\">", "</eventItme>"));
                    return;
                } else {
                    aid_YuCodeX.goUIEventset(str, "focuschange" + UrlUtils.substringBetween(((Object[]) view.getTag())[2].toString(), "<eventItme type=\"focuschange\">", "</eventItme>"), aid_YuCodeX2);
                    return;
                }
            default:
                Aid_jsCode aid_jsCode = (Aid_jsCode) obj;
                StringBuilder buildIntString = PredicateUtils.buildIntString(view.getId(), ", '^view");
                EventKeyUtils.appendViewKey(buildIntString, aid_jsCode.TaskId, "st_vW", view.getId(), "', ");
                // The payload is a String[] whose first entry names the callback, and the argument
                // string ends with the focus flag, for example true.
                aid_jsCode.TheCallbackString(((String[]) serializable)[0], buildIntString.append(z).toString());
                return;
        }
    }
}
