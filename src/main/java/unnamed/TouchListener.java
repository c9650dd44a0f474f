/*
 * Sends touch events to a script handler chosen by mode. Mode 0 binds the event fields in a new
 * Aid_YuCodeX scope and returns runEvent's result as the consumed flag. Every other mode flattens
 * the fields into argument text for Aid_jsCode.TheCallbackString and returns false.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.Aid_jsCode;

import java.io.Serializable;

public final class TouchListener implements View.OnTouchListener {
    public final int mode;
    /**
     * An Aid_YuCodeX for mode 0, otherwise an Aid_jsCode.
     */
    public final Object target;
    /**
     * A String passed to runEvent in mode 0; otherwise a String[] whose first element is the
     * callback name.
     */
    public final Serializable payload;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                Aid_YuCodeX source = (Aid_YuCodeX)target;
                // A new scope is built for each touch from the source's context and activity, so
                // the dim calls below set values on it and not on the source.
                Aid_YuCodeX scope = new Aid_YuCodeX(source.context, source.activity);
                scope.dim("st_vId", view.getId());
                scope.dim("st_vW", view);
                scope.dim("st_eA", event.getAction());
                scope.dim("st_eX", event.getX());
                scope.dim("st_eY", event.getY());
                scope.dim("st_rX", event.getRawX());
                scope.dim("st_rY", event.getRawY());
                // The view's tag must be an Object[] with at least three entries; its third
                // element goes to runEvent with the name "touchmonitor".
                return Aid_YuCodeX.runEvent(source, (String)payload, scope, "touchmonitor", ((Object[])view.getTag())[2].toString());
            default:
                int viewId = view.getId();
                Aid_jsCode code = (Aid_jsCode)target;
                String callbackName = ((String[])payload)[0];
                // The argument text is view id, then the view reference pieces, then action, x, y,
                // raw x and raw y, separated by ", ".
                StringBuilder sb = PredicateUtils.buildIntString(viewId, ", '^view");
                EventKeyUtils.appendParts(sb, code.TaskId, "st_vW", viewId, "', ");
                sb.append(event.getAction());
                sb.append(", ");
                sb.append(event.getX());
                sb.append(", ");
                sb.append(event.getY());
                sb.append(", ");
                sb.append(event.getRawX());
                sb.append(", ");
                sb.append(event.getRawY());
                code.TheCallbackString(callbackName, sb.toString());
                // Returning false lets the view's own touch handling go on.
                return false;
        }
    }

    public TouchListener(Object target, Serializable payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }
}
