/*
 * Touch listener that forwards each event to a handler chosen by kind, casting target to the type
 * that kind expects, so a mismatched target throws ClassCastException. Most kinds pass the view,
 * its id, the action and the local and raw coordinates, either as named variables for a script, as
 * arguments to a callEvent-style method keyed by the view id and "touchmonitor", or as one
 * argument string. Kind 5 instead times a delayed action for a ListPopupWindow, and kind 6 feeds a
 * GestureDetector.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.Aid_jsCode;
import com.valteza.app.run.main;
import com.valteza.app.run.main2;
import com.valteza.app.run.main3;
import com.valteza.app.run.mian;

import org.keplerproject.luajava.LuaObject;

public final class OnTouchDispatcher implements View.OnTouchListener {
   public final int kind;
   public final Object target;

   public OnTouchDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      boolean handled;
      switch(kind) {
      case 0:
         EventTracker source = (EventTracker)this.target;
         // A fresh tracker is built for each event from the source's host and scope, and it
         // receives these seven st_ variables.
         EventTracker tracker = new EventTracker(source.host, source.scope);
         tracker.defineVariable("st_vId", view.getId());
         tracker.defineVariable("st_vW", view);
         tracker.defineVariable("st_eA", event.getAction());
         tracker.defineVariable("st_eX", event.getX());
         tracker.defineVariable("st_eY", event.getY());
         tracker.defineVariable("st_rX", event.getRawX());
         tracker.defineVariable("st_rY", event.getRawY());
         // The script text comes from the third element of the view's tag, which must be an Object
         // array with at least three entries.
         return EventTracker.runEvent(source, tracker, "touchmonitor", ((Object[])view.getTag())[2].toString());
      case 6:
         handled = false;
         // The view must implement Checkable; while it is unchecked, the event is not passed on
         // and false leaves it unconsumed.
         if (((Checkable)view).isChecked()) {
            handled = ((GestureDetector)this.target).onTouchEvent(event);
            return handled;
         }

         return handled;
      case 9:
         int javaViewId = view.getId();
         return ((main3)target).javaj.callEvent(EventKeyUtils.eventName(javaViewId, "touchmonitor"), javaViewId, view, event.getAction(), event.getX(), event.getY(), event.getRawX(), event.getRawY());
      case 8:
         int mainViewId = view.getId();
         main2 mainActivity = (main2)target;
         String mainFunction = EventKeyUtils.eventName(mainViewId, "touchmonitor");
         StringBuilder mainArgs = PredicateUtils.buildIntString(mainViewId, ", '^view");
         EventKeyUtils.appendParts(mainArgs, mainActivity.TaskId, "st_vW", mainViewId, "', ");
         // The argument string ends with the action and four coordinates joined by ", ", for
         // example "0, 12.5, 30.0, 112.5, 230.0" for a down at (12.5, 30.0); this kind always
         // returns false.
         mainActivity.callMethod(mainFunction, mainArgs.append(event.getAction()).append(", ").append(event.getX()).append(", ").append(event.getY()).append(", ").append(event.getRawX()).append(", ").append(event.getRawY()).toString());
         return false;
      case 7:
         int luaViewId = view.getId();
         return ((main)this.target).luaj.callEvent(EventKeyUtils.eventName(luaViewId, "touchmonitor"), luaViewId, view, event.getAction(), event.getX(), event.getY(), event.getRawX(), event.getRawY());
      case 4:
         int luaObjectViewId = view.getId();
         // Only the first LuaObject in the array is called, and without an event name, unlike the
         // callEvent kinds.
         return ((LuaObject[])this.target)[0].callBoolNoErr(luaObjectViewId, view, event.getAction(), event.getX(), event.getY(), event.getRawX(), event.getRawY());
      case 3:
         int focusViewId = view.getId();
		 return ((LuaCallback)target).callEvent(EventKeyUtils.eventName(focusViewId, "touchmonitor"), focusViewId, view, event.getAction(), event.getX(), event.getY(), event.getRawX(), event.getRawY());
      case 5:
         ListPopupWindow listPopup = (ListPopupWindow)this.target;
         PopupResizeRunnable resizeRunnable = new PopupResizeRunnable(listPopup);
         Handler handler = resizeRunnable.handler();
         PopupWindow popupWindow = resizeRunnable.window();
         handled = false;
         int action = event.getAction();
         int x = (int)event.getX();
         int y = (int)event.getY();
         // Only a down (action 0) inside the showing popup's bounds schedules the runnable 250 ms
         // later; coordinates are truncated, so with width 300 an x of 299.7 counts as 299 and
         // falls inside.
         if (action == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
            handler.postDelayed(resizeRunnable, 250L);
            return handled;
         } else {
            // An up (action 1) removes pending callbacks for this event's runnable; every path of
            // this kind returns false.
            if (action == 1) {
               handler.removeCallbacks(resizeRunnable);
            }

            return handled;
         }
      case 2:
         int jsViewId = view.getId();
         Aid_jsCode jsCode = (Aid_jsCode)this.target;
         String jsFunction = EventKeyUtils.eventName(jsViewId, "touchmonitor");
         StringBuilder jsArgs = PredicateUtils.buildIntString(jsViewId, ", '^view");
         EventKeyUtils.appendParts(jsArgs, jsCode.TaskId, "st_vW", jsViewId, "', ");
         // Uses the same argument layout as kind 8, sent through the Aid_jsCode target.
         jsCode.callMethod(jsFunction, jsArgs.append(event.getAction()).append(", ").append(event.getX()).append(", ").append(event.getY()).append(", ").append(event.getRawX()).append(", ").append(event.getRawY()).toString());
         return false;
      case 1:
         int eventViewId = view.getId();
         handled = ((EventDispatcher)this.target).callEvent(EventKeyUtils.eventName(eventViewId, "touchmonitor"), eventViewId, view, event.getAction(), event.getX(), event.getY(), event.getRawX(), event.getRawY());
         return handled;
      default:
         mian activity = (mian)this.target;
         // The static flag mian.sh picks the EventTracker path or the Aid_YuCodeX path; both
         // define the same seven st_ names and read the script from tag element 2.
         if (mian.sh) {
            EventTracker activityTracker = new EventTracker(activity);
            activityTracker.defineVariable("st_vId", view.getId());
            activityTracker.defineVariable("st_vW", view);
            activityTracker.defineVariable("st_eA", event.getAction());
            activityTracker.defineVariable("st_eX", event.getX());
            activityTracker.defineVariable("st_eY", event.getY());
            activityTracker.defineVariable("st_rX", event.getRawX());
            activityTracker.defineVariable("st_rY", event.getRawY());
            handled = mian.runEvent(activityTracker, "touchmonitor", ((Object[])view.getTag())[2].toString());
            return handled;
         } else {
            Aid_YuCodeX code = new Aid_YuCodeX(activity);
            code.dim("st_vId", view.getId());
            code.dim("st_vW", view);
            code.dim("st_eA", event.getAction());
            code.dim("st_eX", event.getX());
            code.dim("st_eY", event.getY());
            code.dim("st_rX", event.getRawX());
            code.dim("st_rY", event.getRawY());
            handled = activity.runYuEvent("touchmonitor", ((Object[])view.getTag())[2].toString(), code);
            return handled;
         }
      }
   }
}
