/*
 * Selection listener that forwards onItemSelected and onNothingSelected to a script runtime chosen
 * by kind: 0 an EventDispatcher, 1 an Aid_jsCode, 2 a LuaCallback, 3 main's luaj, and any other
 * value main3's javaj. notifySelected and notifyNothing gate the two callbacks separately, so a
 * dispatcher can report only one of them. Event names come from EventKeyUtils.eventName with the
 * parent's id and "onitemselected" or "onnothingselected".
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valteza.app.Aid_jsCode;
import com.valteza.app.run.main;
import com.valteza.app.run.main2;
import com.valteza.app.run.main3;

public final class ItemSelectedDispatcher implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;
    public final boolean notifySelected;
    public final boolean notifyNothing;

    /**
     * Both constructors set the same fields and differ only in whether target or notifySelected
     * comes first.
     */
    public ItemSelectedDispatcher(Object target, boolean notifySelected, boolean notifyNothing, int kind) {
        this.kind = kind;
        this.target = target;
        this.notifySelected = notifySelected;
        this.notifyNothing = notifyNothing;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int pos, long id) {
        switch (kind) {

            case 0:
                if (notifySelected) {
                    int id3 = parent.getId();
                    EventDispatcher callback = (EventDispatcher) target;
                    // Arguments go in the order id, parent, view, position, row id, with the view
                    // before the position, unlike the item-click order.
                    callback.callEvent(EventKeyUtils.eventName(id3, "onitemselected"), id3, parent, view, pos, id);
                }
                break;
            case 1:
                // The cast happens before the flag check, so a target that is not an Aid_jsCode
                // throws even when notifySelected is false.
                Aid_jsCode jsCode = (Aid_jsCode) target;
                if (notifySelected) {
                    int id4 = parent.getId();
                    // The selected view is stored through main2.set under a key built from
                    // "^onitemselected", the task id, "st_vW2" and the parent id. The call
                    // receives the parent's view key, main2.set's return value in quotes, the
                    // position and the row id.
                    jsCode.callMethod(EventKeyUtils.eventName(id4, "onitemselected"), PredicateUtils.buildIntString(id4, ", '^view").append(jsCode.TaskId).append("st_vW").append(id4).append("', '").append(main2.set("^onitemselected" + jsCode.TaskId + "st_vW2" + id4, view)).append("', ").append(pos).append(", ").append(id).toString());
                }
                break;
            case 2:
                if (this.notifySelected) {
                    int id22 = parent.getId();
                    LuaCallback lc = (LuaCallback) target;
                    lc.callEvent(EventKeyUtils.eventName(id22, "onitemselected"), id22, parent, view, pos, id);
                }
                break;
            case 3:
                if (this.notifySelected) {
                    main m = (main) target;
                    int id25 = parent.getId();
                    m.luaj.callEvent(EventKeyUtils.eventName(id25, "onitemselected"), id25, parent, view, pos, id);
                }
                break;
            default:
                // This branch covers every kind other than 0 to 3.
                if (this.notifySelected) {
                    int id24 = parent.getId();
                    main3 mj = (main3) target;
                    mj.javaj.callEvent(EventKeyUtils.eventName(id24, "onitemselected"), id24, parent, view, pos, id);
                }
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        switch (kind) {
            case 0:
                if (this.notifyNothing) {
                    int id3 = parent.getId();
                    EventDispatcher callback = (EventDispatcher) target;
                    // onNothingSelected passes only the id and the parent.
                    callback.callEvent(EventKeyUtils.eventName(id3, "onnothingselected"), id3, parent);
                }
                break;
            case 1:
                Aid_jsCode jsCode = (Aid_jsCode) target;
                if (notifyNothing) {
                    int id4 = parent.getId();
                    // Only the parent's view key is passed, because there is no selected view.
                    jsCode.callMethod(EventKeyUtils.eventName(id4, "onnothingselected"), PredicateUtils.buildIntString(id4, ", '^view").append(jsCode.TaskId).append("st_vW").append(id4).append("'").toString());
                }
                break;
            case 2:
                if (this.notifyNothing) {
                    int id22 = parent.getId();
                    LuaCallback lc = (LuaCallback) target;
                    lc.callEvent(EventKeyUtils.eventName(id22, "onnothingselected"), id22, parent);
                }
                break;
            case 3:
                if (this.notifyNothing) {
                    main m = (main) target;
                    int id25 = parent.getId();
                    m.luaj.callEvent(EventKeyUtils.eventName(id25, "onnothingselected"), id25, parent);
                }
                break;
            default:
                if (this.notifyNothing) {
                    int id24 = parent.getId();
                    main3 mj = (main3) target;
                    mj.javaj.callEvent(EventKeyUtils.eventName(id24, "onnothingselected"), id24, parent);
                }
                break;

        }
    }

    public ItemSelectedDispatcher(boolean notifySelected, Object target, boolean notifyNothing, int kind) {
        this.kind = kind;
        this.notifySelected = notifySelected;
        this.target = target;
        this.notifyNothing = notifyNothing;
    }
}
