/*
 * Focus-change handler that forwards each focus event to one of several script or event back ends,
 * picked by kind; the real type of target depends on that kind. Kind 0 and the default read a
 * script from the view tag and run it with st_vId, st_vW and st_hF set. Kinds 1 to 3 and 6 to 8
 * call a named event keyed by EventKeyUtils.eventKey from the view id and focuschange, and kind 4
 * calls a Lua object directly; these branches pass along the id, the view and the focus flag. Kind
 * 5 hands the event back to a SearchView's own focus listener.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.Aid_jsCode;
import com.valteza.app.run.main;
import com.valteza.app.run.main2;
import com.valteza.app.run.main3;
import com.valteza.app.run.mian;

import org.keplerproject.luajava.LuaObject;

public final class FocusChangeListener2 implements View.OnFocusChangeListener {
   public final int kind;
   public final Object target;

   public FocusChangeListener2(
      Object target, int kind
   ) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      int kind = this.kind;
      Object target = this.target;
      // A target whose type does not match the kind throws ClassCastException at the cast in that
      // branch.
      switch (kind) {
         case 0: {
            EventTracker source = (EventTracker)target;
            // A new tracker is built from the source's context and activity, so the variables set
            // below go into it and not into the source tracker.
            EventTracker tracker = new EventTracker(source.context, source.activity);
            tracker.putVariable("st_vId", view.getId());
            tracker.putVariable("st_vW", view);
            tracker.putVariable("st_hF", hasFocus);
            // view.getTag() must be an Object array with at least three items; the text of the
            // third between the focuschange eventItme tags is the script that runs.
            tracker.execute(UrlUtils.substringBetween(((Object[])view.getTag())[2].toString(), "<eventItme type=\"focuschange\">", "</eventItme>"));
            break;
         }
         case 1: {
            int id = view.getId();
            ((EventDispatcher)target).callEvent(EventKeyUtils.eventKey(id, "focuschange"), id, view, hasFocus);
            break;
         }
         case 2: {
            int id = view.getId();
            Aid_jsCode code = (Aid_jsCode)target;
            String method = EventKeyUtils.eventKey(id, "focuschange");
            // The argument string is built from the id, TaskId, st_vW and the id again, and the
            // focus flag is appended last as true or false.
            StringBuilder builder = PredicateUtils.buildIntString(id, ", '^view");
            EventKeyUtils.appendParts(builder, code.TaskId, "st_vW", id, "', ");
            code.callMethod(method, builder.append(hasFocus).toString());
            return;
         }
         case 3: {
            int id = view.getId();
            ((LuaCallback)target).callEvent(EventKeyUtils.eventKey(id, "focuschange"), id, view, hasFocus);
            break;
         }
         case 4: {
            int id = view.getId();
            ((LuaObject[])target)[0].callNoErr(id, view, hasFocus);
            break;
         }
         case 5: {
            SearchView searchView = (SearchView)target;
            // The SearchView's listener field is read by name through HiddenMembers; when it is
            // null the event is dropped, and otherwise the SearchView itself is passed as the
            // source, not the view whose focus changed.
            View.OnFocusChangeListener listener = (View.OnFocusChangeListener) HiddenMembers.get(searchView, "mOnQueryTextFocusChangeListener");
            if (listener != null) {
               listener.onFocusChange(searchView, hasFocus);
            }
            break;
         }
         case 6: {
            int id = view.getId();
            ((main)target).luaj.callEvent(EventKeyUtils.eventKey(id, "focuschange"), id, view, hasFocus);
            break;
         }
         case 7: {
            int id = view.getId();
            main2 activity = (main2)target;
            String method = EventKeyUtils.eventKey(id, "focuschange");
            StringBuilder builder = PredicateUtils.buildIntString(id, ", '^view");
            EventKeyUtils.appendParts(builder, activity.TaskId, "st_vW", id, "', ");
            activity.callMethod(method, builder.append(hasFocus).toString());
            return;
         }
         case 8: {
            int id = view.getId();
            ((main3)target).javaj.callEvent(EventKeyUtils.eventKey(id, "focuschange"), id, view, hasFocus);
            break;
         }
         default: {
            mian activity = (mian)target;
            // The static flag mian.sh picks the runner: an EventTracker that runs the script
            // directly, or an Aid_YuCodeX that passes focuschange plus the script to goUIEventset.
            if (mian.sh) {
               EventTracker tracker = new EventTracker(activity);
               tracker.putVariable("st_vId", view.getId());
               tracker.putVariable("st_vW", view);
               tracker.putVariable("st_hF", hasFocus);
               tracker.execute(UrlUtils.substringBetween(((Object[])view.getTag())[2].toString(), "<eventItme type=\"focuschange\">", "</eventItme>"));
            } else {
               Aid_YuCodeX code = new Aid_YuCodeX(activity);
               code.dim("st_vId", view.getId());
               code.dim("st_vW", view);
               code.dim("st_hF", hasFocus);
               StringBuilder event = new StringBuilder("focuschange");
               event.append(UrlUtils.substringBetween(((Object[])view.getTag())[2].toString(), "<eventItme type=\"focuschange\">", "</eventItme>"));
               activity.goUIEventset(event.toString(), code);
            }
         }
      }
   }
}
