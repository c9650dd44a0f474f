/*
 * Static helpers for script events. They build a handler's name from an event and a view id,
 * concatenate argument text, make a filled drawable, apply a view state, and run an event body
 * either directly or through an interface's event set. Several names are aliases of one method.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.valteza.app.Aid_YuCodeX;

/**
 * Names and argument texts for script event handlers. A handler is named after its event and the
 * view id, as the Lua, Java and JavaScript interfaces define them: "clickitem" and 12 give
 * "clickitem12".
 */
public final class EventKeyUtils {

    private EventKeyUtils() {
    }

    /** The handler name of event for the view id. */
    public static String eventName(int viewId, String event) {
        // There is no separator, so event "item1" with id 2 and event "item" with id 12 both give
        // "item12".
        return event + viewId;
    }

    /**
     * eventKey, key and handlerName all return eventName's result.
     */
    public static String eventKey(int viewId, String event) {
        return eventName(viewId, event);
    }

    public static String key(int viewId, String event) {
        return eventName(viewId, event);
    }

    public static String handlerName(int viewId, String event) {
        return eventName(viewId, event);
    }

    /** Appends the four parts in order, as the JavaScript callers build their argument lists. */
    public static StringBuilder appendParts(StringBuilder builder, Object a, Object b, Object c, Object d) {
        // StringBuilder.append(Object) uses String.valueOf, so a null part appears as "null".
        return builder.append(a).append(b).append(c).append(d);
    }

    /**
     * appendViewRef, appendAll, appendViewKey and append are the same as appendParts.
     */
    public static StringBuilder appendViewRef(StringBuilder builder, Object a, Object b, Object c, Object d) {
        return appendParts(builder, a, b, c, d);
    }

    public static StringBuilder appendAll(StringBuilder builder, Object a, Object b, Object c, Object d) {
        return appendParts(builder, a, b, c, d);
    }

    public static StringBuilder appendViewKey(StringBuilder builder, Object a, Object b, Object c, Object d) {
        return appendParts(builder, a, b, c, d);
    }

    public static StringBuilder append(StringBuilder builder, Object a, Object b, Object c, Object d) {
        return appendParts(builder, a, b, c, d);
    }

    /** A drawable filled with color, which ngde then gives corners and a stroke. */
    public static GradientDrawable fillDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        // Only the color is set, so the shape stays GradientDrawable's default rectangle.
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Applies a fragment operation's final state to its view: 1 removes the view from its parent,
     * 2 makes it visible, 3 gone, 4 invisible.
     */
    public static void applyState(int state, View view) {
        switch (state) {
            case 1:
                // A view with no ViewGroup parent is left alone.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case 2:
                view.setVisibility(View.VISIBLE);
                break;
            case 3:
                view.setVisibility(View.GONE);
                break;
            case 4:
                view.setVisibility(View.INVISIBLE);
                break;
            // Any other state, 0 included, leaves the view unchanged.
            default:
                break;
        }
    }

    /**
     * Runs an event body in scope: as it is without an interface name, else through that interface's
     * event set, with the event type in front of the body.
     */
    public static void runEvent(Aid_YuCodeX scope, String eventName, String type, String body) {
        if (eventName == null) {
            // With an interface name the type is put straight in front of the body with nothing
            // between, for example "ondrawerclosed" followed by the body text.
            scope.YuGoX(body);
        } else {
            scope.goUIEventset(eventName, type + body, scope);
        }
    }
}
