/*
 * Gives EventTracker's shared state and helpers a second set of names. Both scope maps are the
 * same HashMap objects as EventTracker's, so a write through either name is seen through the
 * other. Every method here only delegates.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

/**
 * EventTracker under the name the interpreter and some listeners use. The command table, the
 * scopes and the splitter are EventTracker's; the names below are the ones only callers of
 * EventArgs use.
 */
public class EventArgs extends EventTracker {

    /** The interface scope, EventTracker.ssValues. */
    public static final HashMap ssVariables = EventTracker.ssValues;
    /** The global scope, EventTracker.sssValues. */
    public static final HashMap sssVariables = EventTracker.sssValues;
    /** A shared name-to-value map; ConsoleLogChromeClient reads it before showing a message. */
    public static final HashMap registry = new HashMap();
    /** The dialog utw showed last; endutw dismisses it. */
    public static AlertDialog dialog;
    /** The debug level sdeg sets. */
    public static int degree;

    /** The activity the runner was built with, as host. */
    public final Activity environment;

    public EventArgs(Activity activity) {
        super(activity);
        // environment is the same activity EventTracker stores as host.
        this.environment = activity;
    }

    public EventArgs(Context context, Activity activity) {
        super(context, activity);
        this.environment = activity;
    }

    /** The command table (v4.commands). */
    public static String[] loadKeywords() {
        // The array itself is returned, not a copy, so changes to it change v4.commands.
        return v4.commands;
    }

    public static String[] splitEventArgs(String args) {
        // Same splitting rules as EventTracker.splitArgs.
        return splitArgs(args);
    }

    /** The text of a quoted literal without its quotes, with its escapes resolved. */
    public static String unescape(String text) {
        return ScriptTextUtils.unescape(text);
    }

    public static boolean fireEvent(EventArgs source, EventArgs event, String type, String markup) {
        // The same as EventTracker.runEvent, including its "[true]" result.
        return runEvent(source, event, type, markup);
    }

    public void onResult(String code) {
        // Goes through execute, so a null or blank result does nothing.
        execute(code);
    }
}
