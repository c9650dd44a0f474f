/*
 * Routes AdapterView selection events into one of two script runtimes, chosen by kind. Kind 0
 * pulls the handler script for the event from the string at index 2 of the view's tag array. It
 * binds the view, item view, position and id on a fresh Aid_YuCodeX runner, then runs the script
 * directly or through the event set named by data. Any other kind treats data as a String array of
 * two callback names. Index 0 is used on selection and index 1 on nothing-selected, and the
 * callback is invoked on Aid_jsCode with an argument string built from the view id and TaskId.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.Aid_jsCode;
import com.valteza.app.run.main2;

import java.io.Serializable;

public final class ItemSelectionListener
implements AdapterView.OnItemSelectedListener {
    /**
     * 0 selects the Aid_YuCodeX path and any other value selects the Aid_jsCode path. This also
     * decides whether data is cast to a String or a String[].
     */
    public final int kind;
    public final Serializable data;
    public final Object target;

    public ItemSelectionListener(Object object, Serializable serializable, int n) {
        this.kind = n;
        this.target = object;
        this.data = serializable;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int n, long l) {
        int kind = this.kind;
        Serializable data = this.data;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Aid_YuCodeX yuCode = (Aid_YuCodeX) target;
                // The tag must be an Object[] with at least three entries. When substringBetween
                // returns null, nothing runs.
                String script = UrlUtils.substringBetween(((Object[]) adapterView.getTag())[2].toString(), "<eventItme type=\"onitemselected\">", "</eventItme>");
                if (script != null) {
                    Aid_YuCodeX runner = new Aid_YuCodeX(yuCode.context, yuCode.activity);
                    runner.dim("st_vId", adapterView.getId());
                    runner.dim("st_vW", adapterView);
                    runner.dim("st_vW2", view);
                    runner.dim("st_pN", n);
                    runner.dim("st_iD", l);
                    String eventSet = (String) data;
                    // Without an event set name the script runs at once. Otherwise the event name
                    // is prefixed to the script, which is handed to goUIEventset together with the
                    // prepared runner.
                    if (eventSet == null) {
                        runner.YuGoX(script);
                    } else {
                        yuCode.goUIEventset(eventSet, "onitemselected".concat(script), runner);
                    }
                }
                return;
            }
            default: {
                Aid_jsCode code = (Aid_jsCode) target;
                String[] callbacks = (String[]) data;
                if (callbacks[0] != null) {
                    int id = adapterView.getId();
                    // The item view is stored with main2.set under a key that joins
                    // "^onitemselected", TaskId, "st_vW2" and the id. The result of that call goes
                    // into the argument string after the view reference, followed by the position
                    // and the id.
                    code.TheCallbackString(callbacks[0], PredicateUtils.buildIntString(id, ", '^view").append(code.TaskId).append("st_vW").append(id).append("', '").append(main2.set("^onitemselected" + code.TaskId + "st_vW2" + id, view)).append("', ").append(n).append(", ").append(l).toString());
                }
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int kind = this.kind;
        Serializable data = this.data;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Aid_YuCodeX yuCode = (Aid_YuCodeX) target;
                String script = UrlUtils.substringBetween(((Object[]) adapterView.getTag())[2].toString(), "<eventItme type=\"onnothingselected\">", "</eventItme>");
                if (script != null) {
                    // As on selection, but only the view id and the view are bound, since no item
                    // exists.
                    Aid_YuCodeX runner = new Aid_YuCodeX(yuCode.context, yuCode.activity);
                    runner.dim("st_vId", adapterView.getId());
                    runner.dim("st_vW", adapterView);
                    String eventSet = (String) data;
                    if (eventSet == null) {
                        runner.YuGoX(script);
                    } else {
                        yuCode.goUIEventset(eventSet, "onnothingselected".concat(script), runner);
                    }
                }
                return;
            }
            default: {
                Aid_jsCode code = (Aid_jsCode) target;
                String[] callbacks = (String[]) data;
                if (callbacks[1] != null) {
                    int id = adapterView.getId();
                    // The arguments are only the id and the quoted view reference.
                    code.TheCallbackString(callbacks[1], PredicateUtils.buildIntString(id, ", '^view").append(code.TaskId).append("st_vW").append(id).append("'").toString());
                }
                return;
            }
        }
    }
}
