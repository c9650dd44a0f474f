/*
 * Item-click listener that routes an AdapterView click to a script runtime or a widget's own click
 * handling, chosen by the kind fixed at construction and the type target is cast to. Script
 * targets receive the parent's id, the parent, the position and the row id, either as the
 * variables st_vId, st_vW, st_pN and st_iD or as call arguments. Several paths read the event body
 * from element [2] of the parent's Object[] tag, between the clickitem eventItme markers. The
 * remaining kinds drive a ListPopupWindow, ListFragment, MaterialAutoCompleteTextView or an
 * onItemClicked method, partly through HiddenMembers name lookups.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.ListFragment;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.Aid_jsCode;
import com.valteza.app.run.main;
import com.valteza.app.run.main2;
import com.valteza.app.run.main3;
import com.valteza.app.run.mian;

import org.keplerproject.luajava.LuaObject;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int kind;
    /**
     * Stays null from the two-argument constructor; only runItemClick reads it.
     */
    public final String eventSet;

    public ItemClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.eventSet = null;
    }

    /**
     * The interpreter's "clickitem" binding: kind 0 with an Aid_YuCodeX owner. A null eventSet
     * runs the body directly, otherwise it goes to that interface's event set.
     */
    public ItemClickDispatcher(Aid_YuCodeX owner, String eventSet, int kind) {
        this.kind = kind;
        this.target = owner;
        this.eventSet = eventSet;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int pos, long id) {
        // A target whose type does not match its kind fails with ClassCastException at the cast.
        switch (kind) {
            case 0:
                // Kind 0 with any target other than EventArgs goes to runItemClick, which casts
                // the target to Aid_YuCodeX.
                if (!(target instanceof EventArgs)) {
                    runItemClick(parent, pos, id);
                    break;
                }
                EventArgs d = (EventArgs) target;
                // A new EventArgs built from the same context and activity holds this click's four
                // variables, so they stay out of the owner's scope.
                EventArgs d2 = new EventArgs(d.context, d.activity);
                d2.putVariable("st_vId", parent.getId());
                d2.putVariable("st_vW", parent);
                d2.putVariable("st_pN", pos);
                d2.putVariable("st_iD", id);
                // The parent's tag must be an Object[] with at least three entries; the text
                // between the clickitem markers in entry [2] is run.
                d2.runCode(UrlUtils.substringBetween(((Object[]) parent.getTag())[2].toString(), "<eventItme type=\"clickitem\">", "</eventItme>"));
                break;
            case 1:
                int id1 = parent.getId();
                EventDispatcher callback = (EventDispatcher) target;
                // The event name comes from eventName(id, "clickitem"). Arguments go in the order
                // id, parent, position, row id, view.
                callback.callEvent(EventKeyUtils.eventName(id1, "clickitem"), id1, parent, pos, id, view);
                break;
            case 2:
                int id2 = parent.getId();
                Aid_jsCode jsCode = (Aid_jsCode) target;
                String method = EventKeyUtils.eventName(id2, "clickitem");
                // The JavaScript argument text starts from buildIntString with the id and ",
                // '^view", appendParts adds the task id, the st_vW key and the id, and then the
                // position and row id follow, separated by commas.
                StringBuilder builder = PredicateUtils.buildIntString(id2, ", '^view");
                EventKeyUtils.appendParts(builder, jsCode.TaskId, "st_vW", id2, "', ");
                jsCode.callMethod(method, builder.append(pos).append(", ").append(id).toString());
                break;
            case 3:
                int id3 = parent.getId();
                LuaCallback lc = (LuaCallback) target;
                lc.callEvent(EventKeyUtils.eventName(id3, "clickitem"), id3, parent, pos, id, view);
                break;
            case 4:
                int objectId = parent.getId();
                LuaObject[] callbacks = (LuaObject[]) target;
                LuaObject luaObject = callbacks[0];
                // Only the first LuaObject in the array is called, with id, parent, position, row
                // id and view.
                luaObject.callNoErr(objectId, parent, pos, id, view);
                break;
            case 5:
                ListPopupWindow popup = (ListPopupWindow) target;
                ((AdapterView) HiddenMembers.get(popup, "this$0")).setSelection(pos);
                if (((AdapterView) HiddenMembers.get(popup, "this$0")).getOnItemClickListener() != null) {
                    AdapterView dropdownListView = (AdapterView) HiddenMembers.get(popup, "this$0");
                    dropdownListView.performItemClick(view, pos, ((android.widget.ListAdapter) HiddenMembers.get(popup, "mAdapter")).getItemId(pos));
                }
                popup.dismiss();
                break;
            case 6:
                ((ListFragment) target).onListItemClick((ListView) parent, view, pos, id);
                break;
            case 7:
                MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) target;
                ListPopupWindow dropDown = (ListPopupWindow) HiddenMembers.get(materialAutoCompleteTextView, "modalListPopup");
                // A negative pos takes the drop-down's selected item instead of the adapter item.
                // Passing false to setText sets the text without starting a new filter.
                materialAutoCompleteTextView.setText((CharSequence) HiddenMembers.call(materialAutoCompleteTextView, "convertSelectionToString", pos < 0 ? dropDown.getSelectedItem() :
                    materialAutoCompleteTextView.getAdapter().getItem(pos)), false);
                AdapterView.OnItemClickListener onItemClickListener = materialAutoCompleteTextView.getOnItemClickListener();
                if (onItemClickListener != null) {
                    View drawable = view;
                    // With no view or no valid position, the drop-down's current selection
                    // supplies the view, position and id together, so the listener gets a matching
                    // set.
                    if (view == null || pos < 0) {
                        drawable = dropDown.getSelectedView();//选择当前视图
                        pos = dropDown.getSelectedItemPosition();//选择当前位置
                        id = dropDown.getSelectedItemId();//选择当前ID
                        
                    }
                    ListView listView = dropDown.getListView();
                    // The listener receives the drop-down's ListView as the parent, not the
                    // AdapterView that raised the event.
                    onItemClickListener.onItemClick(listView, drawable, pos, id);
                }
                dropDown.dismiss();
                break;
            case 8:
                // onItemClicked is called by name with pos, 0 and null.
                HiddenMembers.call(target, "onItemClicked", pos, 0, null);
                break;
            case 9:
                main m2 = (main) target;
                int id9 = parent.getId();
                // Same call and arguments as kind 1, through main's luaj.
                m2.luaj.callEvent(EventKeyUtils.eventName(id9, "clickitem"),id9,parent,pos,id,view);
                break;
            case 10:
                main2 mj = (main2) target;
                int id5 = parent.getId();
                String method2 = EventKeyUtils.eventName(id5, "clickitem");
                StringBuilder builder2 = PredicateUtils.buildIntString(id5, ", '^view");
                EventKeyUtils.appendParts(builder2, mj.TaskId, "st_vW", id5, "', ");
                // Builds the same argument text as kind 2, for a main2 target.
                mj.callMethod(method2, builder2.append(pos).append(", ").append(id).toString());
                break;
            case 11:
                main3 mj2 = (main3) target;
                int id6 = parent.getId();
                mj2.javaj.callEvent(EventKeyUtils.eventName(id6, "clickitem"), id6, parent, pos, id, view);
                break;
            default:
                mian m = (mian) target;
                // The static flag mian.sh picks between running the body through EventArgs and
                // sending it to goUIEventset with an Aid_YuCodeX scope.
                if (mian.sh) {
                    EventArgs d3 = new EventArgs(m);
                    d3.putVariable("st_vId",parent.getId());
                    d3.putVariable("st_vW",parent);
                    d3.putVariable("st_pN",pos);
                    d3.putVariable("st_iD",id);
                    d3.runCode(UrlUtils.substringBetween(((Object[])parent.getTag())[2].toString(),"<eventItme type=\"clickitem\">","</eventItme>"));
                } else {
                    Aid_YuCodeX yuCodeX = new Aid_YuCodeX(m);
                    yuCodeX.dim("st_vId",parent.getId());
                    yuCodeX.dim("st_vW",parent);
                    yuCodeX.dim("st_pN",pos);
                    yuCodeX.dim("st_iD",id);
                    // The "clickitem" prefix on the body is also used by runItemClick's event-set
                    // path.
                    m.goUIEventset("clickitem" + UrlUtils.substringBetween(((Object[])parent.getTag())[2].toString(),"<eventItme type=\"clickitem\">","</eventItme>"),yuCodeX);
                }
                break;
        }
    }

    private void runItemClick(AdapterView parent, int pos, long id) {
        Aid_YuCodeX owner = (Aid_YuCodeX) target;
        // Uses between rather than substringBetween, and a null result means the click runs
        // nothing.
        String body = UrlUtils.between(((Object[]) parent.getTag())[2].toString(), "<eventItme type=\"clickitem\">", "</eventItme>");
        if (body == null) {
            return;
        }
        // A fresh scope from the owner's context and activity holds the four variables for this
        // click only.
        Aid_YuCodeX scope = new Aid_YuCodeX(owner.context, owner.activity);
        scope.dim("st_vId", parent.getId());
        scope.dim("st_vW", parent);
        scope.dim("st_pN", pos);
        scope.dim("st_iD", id);
        if (eventSet == null) {
            scope.YuGoX(body);
        } else {
            // The body is passed with a "clickitem" prefix.
            owner.goUIEventset(eventSet, "clickitem" + body, scope);
        }
    }
}
