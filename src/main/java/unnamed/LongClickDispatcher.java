/*
 * Forwards a view's long press to one of several script or event runtimes, using the stored target
 * and a kind code that selects how to call it. Most branches build the event name from the view id
 * and "press" and pass the id and the view. The EventArgs and Aid_YuCodeX branches instead read
 * the handler key from the third element of the view's Object[] tag. The returned boolean tells
 * Android whether the long click was consumed.
 */
package unnamed;

import android.view.View;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.Aid_jsCode;
import com.valteza.app.run.main;
import com.valteza.app.run.main2;
import com.valteza.app.run.main3;
import com.valteza.app.run.mian;

import org.keplerproject.luajava.LuaObject;

// Dispatches a long click to the "press" event handler selected by kind
public final class LongClickDispatcher implements View.OnLongClickListener {
    /**
     * Selects the branch; any kind outside 0 to 7 takes the default branch.
     */
    public final int kind;
    /**
     * Must be the type that the selected branch casts to, otherwise the cast throws.
     */
    public final Object target;

    public LongClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                // Builds new arguments from the stored host and scope and sets st_vId and st_vW
                // for the handler; the view tag must be an Object[] with at least three elements.
                EventArgs eventArgs = new EventArgs(((EventArgs) target).host, ((EventArgs) target).scope);
                eventArgs.setVariable("st_vId", view.getId());
                eventArgs.setVariable("st_vW", view);
                return EventArgs.fireEvent((EventArgs) target, eventArgs, "press", ((Object[]) view.getTag())[2].toString());
            }
            case 1:
                int id1 = view.getId();
                return ((EventDispatcher) target).invoke(EventKeyUtils.eventName(id1, "press"), id1, view);
            case 2:
                int id2 = view.getId();
                Aid_jsCode jsCode = (Aid_jsCode) target;
                // The JavaScript call receives its arguments as one string built from the id,
                // TaskId and the id again; this branch returns false, so the click is never
                // consumed.
                jsCode.callMethod(
                        EventKeyUtils.eventName(id2, "press"), PredicateUtils.buildIntString(id2, ", '^view").append(jsCode.TaskId).append("st_vW").append(id2).append("'").toString());
                return false;
            case 3:
                int id3 = view.getId();
                return ((LuaCallback) target).invoke(EventKeyUtils.eventName(id3, "press"), id3, view);
            case 4:
                int id4 = view.getId();
                // Calls the first Lua function in the array directly with the id and view, without
                // an event name.
                return ((LuaObject[]) target)[0].callBoolNoErr(id4, view);
            case 5:
                int id5 = view.getId();
                return ((main) target).luaj.invoke(EventKeyUtils.eventName(id5, "press"), id5, view);
            case 6:
                int id6 = view.getId();
                main2 main2Instance = (main2) target;
                main2Instance.callMethod(
                        EventKeyUtils.eventName(id6, "press"), PredicateUtils.buildIntString(id6, ", '^view").append(main2Instance.TaskId).append("st_vW").append(id6).append("'").toString());
                return false;
            case 7:
                int id7 = view.getId();
                return ((main3) target).javaj.invoke(EventKeyUtils.eventName(id7, "press"), id7, view);
            default:
                mian mianInstance = (mian) target;
                // The static flag chooses between the EventArgs route and the Aid_YuCodeX route;
                // both expose the id and view as st_vId and st_vW.
                if (mian.sh) {
                    EventArgs eventArgs8 = new EventArgs(mianInstance);
                    eventArgs8.setVariable("st_vId", view.getId());
                    eventArgs8.setVariable("st_vW", view);
                    return mian.runEvent(eventArgs8, "press", ((Object[]) view.getTag())[2].toString());
                }
                Aid_YuCodeX yuCodeX = new Aid_YuCodeX(mianInstance);
                yuCodeX.dim("st_vId", view.getId());
                yuCodeX.dim("st_vW", view);
                return mianInstance.runYuEvent("press", ((Object[]) view.getTag())[2].toString(), yuCodeX);
        }
    }
}
