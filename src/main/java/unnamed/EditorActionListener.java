/*
 * Editor action listener shared by several script hosts: the kind decides how the target is cast
 * and where an action on a TextView is sent. Each branch passes the view id, the view and the
 * action id. When a KeyEvent exists, it also passes the event's action, repeat count and key code;
 * without one, those three values are null. Branches that return the handler's result let the
 * handler decide whether the action is consumed. The branches that build a call string always
 * return false, so default handling still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.Aid_jsCode;
import com.valteza.app.run.main;
import com.valteza.app.run.main2;
import com.valteza.app.run.main3;
import com.valteza.app.run.mian;

import org.keplerproject.luajava.LuaObject;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Selects the branch in onEditorAction: 0 to 8 each have their own target type, and any other
     * value treats the target as mian.
     */
    public final int kind;
    /**
     * Its runtime type must match the kind, or the cast in that branch throws ClassCastException.
     */
    public final Object target;

    public EditorActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                EventTracker tracker = (EventTracker) target;
                // The variables are set on a fresh tracker built from the stored tracker's owner
                // and scope, not on the stored tracker itself.
                EventTracker eventTracker = new EventTracker(tracker.owner, tracker.scope);
                eventTracker.setVar("st_vId", view.getId());
                eventTracker.setVar("st_vW", view);
                eventTracker.setVar("st_aI", actionId);
                // Android passes a null KeyEvent when the action did not come from an enter key,
                // so the three key variables are then set to null explicitly.
                if (keyEvent != null) {
                    eventTracker.setVar("st_eA", keyEvent.getAction());
                    eventTracker.setVar("st_eR", keyEvent.getRepeatCount());
                    eventTracker.setVar("st_eK", keyEvent.getKeyCode());
                } else {
                    eventTracker.setVar("st_eA", null);
                    eventTracker.setVar("st_eR", null);
                    eventTracker.setVar("st_eK", null);
                }

                // The view's tag must be an Object[] of at least three elements whose third
                // element names the handler; a null tag throws when it is indexed.
                return EventTracker.runEvent(tracker, eventTracker, "editormonitor", ((Object[]) view.getTag())[2].toString());
            case 1:
                int id = view.getId();
                EventDispatcher javaj = (EventDispatcher) target;
                if (keyEvent != null) {
                    // The handler key is built from the view id and editormonitor, and the
                    // KeyEvent itself is passed last, even when null.
                    return javaj.call(EventKeyUtils.eventKey(id, "editormonitor"), id, view, actionId, keyEvent.getAction(), keyEvent.getRepeatCount(), keyEvent.getKeyCode(), keyEvent);
                } else {
                    return javaj.call(EventKeyUtils.eventKey(id, "editormonitor"), id, view, actionId, null, null, null, keyEvent);
                }
            case 2:
                id = view.getId();
                Aid_jsCode jsCode = (Aid_jsCode) target;
                if (keyEvent != null) {
                    String name = EventKeyUtils.eventKey(id, "editormonitor");
                    // The arguments are built as one string: the id, a view reference from
                    // appendViewRef for this TaskId and st_vW, the action id and the three key
                    // values. With action id 6 and no key event, it ends in 6, null, null, null.
                    StringBuilder builder = PredicateUtils.buildIntString(id, ", '^view");
                    EventKeyUtils.appendViewRef(builder, jsCode.TaskId, "st_vW", id, "', ");
                    jsCode.callMethod(name, builder.append(actionId).append(", ").append(keyEvent.getAction()).append(", ").append(keyEvent.getRepeatCount()).append(", ").append(keyEvent.getKeyCode()).toString());
                } else {
                    String name = EventKeyUtils.eventKey(id, "editormonitor");
                    StringBuilder builder = PredicateUtils.buildIntString(id, ", '^view");
                    EventKeyUtils.appendViewRef(builder, jsCode.TaskId, "st_vW", id, "', ");
                    jsCode.callMethod(name, builder.append(actionId).append(", null, null, null").toString());
                }

                // The script call's result is not read, so this branch never reports the action as
                // consumed.
                return false;
            case 3:
                id = view.getId();
                LuaCallback luaj = (LuaCallback) target;
                if (keyEvent != null) {
                    return luaj.call(EventKeyUtils.eventKey(id, "editormonitor"), id, view, actionId, keyEvent.getAction(), keyEvent.getRepeatCount(), keyEvent.getKeyCode(), keyEvent);
                } else {
                    return luaj.call(EventKeyUtils.eventKey(id, "editormonitor"), id, view, actionId, null, null, null, keyEvent);
                }
            case 4:
                id = view.getId();
                LuaObject[] callbacks = (LuaObject[]) target;
                if (keyEvent != null) {
                    // Only the first callback in the array is called, and its callBoolNoErr result
                    // becomes the consumed flag.
                    return callbacks[0].callBoolNoErr(id, view, actionId, keyEvent.getAction(), keyEvent.getRepeatCount(), keyEvent.getKeyCode(), keyEvent);
                } else {
                    return callbacks[0].callBoolNoErr(id, view, actionId, null, null, null, keyEvent);
                }
            case 5:
                SearchView searchView = (SearchView) target;
                // Calls the search view's onSubmitQuery by name, so the editor action submits the
                // query; returning true consumes it.
                HiddenMembers.call(searchView, "onSubmitQuery");
                return true;
            case 6:
                id = view.getId();
                // Same dispatch as kind 3, through the luaj field of the main instance.
                LuaCallback mainLuaj = ((main) target).luaj;
                if (keyEvent != null) {
                    return mainLuaj.call(EventKeyUtils.eventKey(id, "editormonitor"), id, view, actionId, keyEvent.getAction(), keyEvent.getRepeatCount(), keyEvent.getKeyCode(), keyEvent);
                } else {
                    return mainLuaj.call(EventKeyUtils.eventKey(id, "editormonitor"), id, view, actionId, null, null, null, keyEvent);
                }
            case 7:
                id = view.getId();
                // Builds the same argument string as kind 2, using main2's TaskId.
                main2 mainScript = (main2) target;
                if (keyEvent != null) {
                    String name = EventKeyUtils.eventKey(id, "editormonitor");
                    StringBuilder builder = PredicateUtils.buildIntString(id, ", '^view");
                    EventKeyUtils.appendViewRef(builder, mainScript.TaskId, "st_vW", id, "', ");
                    mainScript.callMethod(name, builder.append(actionId).append(", ").append(keyEvent.getAction()).append(", ").append(keyEvent.getRepeatCount()).append(", ").append(keyEvent.getKeyCode()).toString());
                } else {
                    String name = EventKeyUtils.eventKey(id, "editormonitor");
                    StringBuilder builder = PredicateUtils.buildIntString(id, ", '^view");
                    EventKeyUtils.appendViewRef(builder, mainScript.TaskId, "st_vW", id, "', ");
                    mainScript.callMethod(name, builder.append(actionId).append(", null, null, null").toString());
                }

                return false;
            case 8:
                id = view.getId();
                // Same dispatch as kind 1, through main3's javaj field.
                EventDispatcher mainJavaj = ((main3) target).javaj;
                if (keyEvent != null) {
                    return mainJavaj.call(EventKeyUtils.eventKey(id, "editormonitor"), id, view, actionId, keyEvent.getAction(), keyEvent.getRepeatCount(), keyEvent.getKeyCode(), keyEvent);
                } else {
                    return mainJavaj.call(EventKeyUtils.eventKey(id, "editormonitor"), id, view, actionId, null, null, null, keyEvent);
                }
            default:
                mian app = (mian) target;
                // The static mian.sh flag picks between an EventTracker route and an Aid_YuCodeX
                // route. Both routes set the same six variables and read the handler name from the
                // third element of the view tag.
                if (mian.sh) {
                    EventTracker tracker2 = new EventTracker(app);
                    tracker2.setVar("st_vId", view.getId());
                    tracker2.setVar("st_vW", view);
                    tracker2.setVar("st_aI", actionId);
                    if (keyEvent != null) {
                        tracker2.setVar("st_eA", keyEvent.getAction());
                        tracker2.setVar("st_eR", keyEvent.getRepeatCount());
                        tracker2.setVar("st_eK", keyEvent.getKeyCode());
                    } else {
                        tracker2.setVar("st_eA", null);
                        tracker2.setVar("st_eR", null);
                        tracker2.setVar("st_eK", null);
                    }

                    return mian.runEvent(tracker2, "editormonitor", ((Object[]) view.getTag())[2].toString());
                } else {
                    Aid_YuCodeX yucodex = new Aid_YuCodeX(app);
                    yucodex.dim("st_vId", view.getId());
                    yucodex.dim("st_vW", view);
                    yucodex.dim("st_aI", actionId);
                    if (keyEvent != null) {
                        yucodex.dim("st_eA", keyEvent.getAction());
                        yucodex.dim("st_eR", keyEvent.getRepeatCount());
                        yucodex.dim("st_eK", keyEvent.getKeyCode());
                    } else {
                        yucodex.dim("st_eA", null);
                        yucodex.dim("st_eR", null);
                        yucodex.dim("st_eK", null);
                    }

                    return app.runYuEvent("editormonitor", ((Object[]) view.getTag())[2].toString(), yucodex);
                }
        }
    }
}
