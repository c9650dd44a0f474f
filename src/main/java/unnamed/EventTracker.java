/*
 * The base script runner that EventArgs extends. Its static maps hold the state every runner
 * shares: user functions, cached code, the ss and sss scopes, and the context menu's item codes.
 * It also splits argument lists and collects clickable view ids. Its many instance methods are
 * aliases that end in dim, YuGoX or YuGo of Aid_YuCodeX. sharedValues and sssValues are the same
 * map, so writes through either name land in the global scope.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valteza.app.Aid_YuCodeX;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The script runner the listeners use when mian.sh is set: an Aid_YuCodeX that also holds the
 * state every runner shares (the ss and sss scopes, the user function table, the command table)
 * and the one argument splitter. EventArgs and the interpreter reach the same state through this
 * class.
 */
public class EventTracker extends Aid_YuCodeX {

    /**
     * User functions by lower-cased "namespace.name" followed by the parameter count, for
     * example "util.add2". Each value is the header line "name(params)" followed by a newline and
     * the body code; AssetFiles.loadFunctions fills it from .myu libraries.
     */
    public static final HashMap functions = new HashMap();
    /** Normalised script text by key; degclear empties it. */
    public static final HashMap codeCache = new HashMap();
    /** The interface scope: variables written as "ss name" or read as "ss.name". */
    public static final HashMap ssValues = new HashMap();
    /** The global scope: variables written as "sss name" or read as "sss.name". */
    public static final HashMap sssValues = new HashMap();
    /**
     * The global scope under the name call() uses to hand arguments and results to Lua and
     * JavaScript functions, which read and write them as sss variables.
     */
    public static final HashMap sharedValues = sssValues;
    /** Code of each context menu item by item id, for the menu built last. */
    public static final HashMap menuItemCodes = new HashMap();
    /** The runner that built the current context menu; its items run in it. */
    public static EventTracker contextMenuTracker;
    /** The command table, see v4.commands. */
    public static String[] keywords = v4.commands;

    /** The context the runner was built with (the same object as context). */
    public final Context owner;
    /** The activity the runner was built with (the same object as activity). */
    public final Activity host;
    /**
     * scope and parentScope always hold the same activity as host, whichever constructor builds
     * the runner.
     */
    public final Activity scope;
    public final Activity parentScope;

    public EventTracker(Activity activity) {
        super(activity);
        // With a single activity, owner and host are the same object.
        this.owner = activity;
        this.host = activity;
        this.scope = activity;
        this.parentScope = activity;
    }

    public EventTracker(Context context, Activity activity) {
        super(context, activity);
        this.owner = context;
        this.host = activity;
        this.scope = activity;
        this.parentScope = activity;
    }

    /**
     * Splits an argument list on the commas that are outside double quotes, outside
     * (), [] and {} pairs, and not escaped with a backslash. Pieces are trimmed and empty pieces
     * are dropped, so "" and "  " give an empty array and "a(1,2), \"x,y\"" gives two pieces.
     * Quotes and escapes stay in the pieces for parseValue to read.
     */
    public static String[] splitArgs(String args) {
        ArrayList<String> pieces = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        int depth = 0;
        // quote 0 means outside a quoted run. Only double quotes open one, so a comma inside
        // single quotes still splits.
        char quote = 0;
        int length = args.length();
        for (int i = 0; i < length; i++) {
            char c = args.charAt(i);
            // A backslash and the character after it are copied together, so an escaped comma or
            // quote neither splits nor toggles. A backslash at the very end is copied as an
            // ordinary character.
            if (c == '\\' && i + 1 < length) {
                current.append(c).append(args.charAt(++i));
                continue;
            }
            if (quote != 0) {
                // Inside quotes, brackets and commas are plain text until the closing quote.
                if (c == quote) {
                    quote = 0;
                }
            } else if (c == '"') {
                quote = c;
            } else if (c == '(' || c == '[' || c == '{') {
                depth++;
            } else if ((c == ')' || c == ']' || c == '}') && depth > 0) {
                depth--;
            } else if (c == ',' && depth == 0) {
                addPiece(pieces, current);
                continue;
            }
            current.append(c);
        }
        // Flushes the text after the last comma, so "a," gives just "a".
        addPiece(pieces, current);
        return pieces.toArray(new String[0]);
    }

    private static void addPiece(ArrayList<String> pieces, StringBuilder current) {
        // Trimming before the empty check means "a, ,b" gives only "a" and "b".
        String piece = current.toString().trim();
        if (piece.length() > 0) {
            pieces.add(piece);
        }
        current.setLength(0);
    }

    /** The text a message callback receives in st_msG: byte arrays as signed numbers. */
    public static Object toValue(EventTracker owner, Object message) {
        // Delegates to Aid_YuCodeX.toText.
        return Aid_YuCodeX.toText(message);
    }

    /**
     * Runs the eventItme of the given type from the markup in the runner that holds the event's
     * variables, and returns true when the body starts with "[true]" (the event is consumed).
     */
    public static boolean runEvent(EventTracker source, EventTracker event, String type, String markup) {
        // Passes no interface name, so the body runs in the event runner directly.
        return Aid_YuCodeX.runEvent(source, null, event, type, markup);
    }

    /**
     * Adds the ids of the clickable or long-clickable views below and including view, children
     * first, skipping ids of 0 or less and ids listed in excluded as ",id,".
     */
    public static void collectTaggedViews(ArrayList<Integer> ids, StringBuffer excluded, View view) {
        // Children are visited before the view itself, so a clickable container's id comes after
        // its children's ids.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTaggedViews(ids, excluded, group.getChildAt(i));
            }
        }
        int id = view.getId();
        // excluded must hold each id wrapped in commas, for example ",5,7," excludes 5 and 7.
        // Children of an excluded or id-less view were already visited above, so they can still be
        // added.
        if (id <= 0 || excluded.indexOf("," + id + ",") != -1) {
            return;
        }
        // A view with a valid id that is neither clickable nor long-clickable is skipped.
        if (view.isClickable() || view.isLongClickable()) {
            ids.add(id);
        }
    }

    /** Stores a variable; a "ss." or "sss." prefix picks the shared scopes, as dim does. */
    public void setVariable(String name, Object value) {
        dim(name, value);
    }

    /**
     * putVariable, defineVariable and setVar all go through setVariable to dim.
     */
    public void putVariable(String name, Object value) {
        setVariable(name, value);
    }

    public void defineVariable(String name, Object value) {
        setVariable(name, value);
    }

    public void setVar(String name, Object value) {
        setVariable(name, value);
    }

    /** Runs event code taken from markup (&amp;lt; and &amp;gt; decoded); null or blank does nothing. */
    public void execute(String code) {
        YuGoX(code);
    }

    /**
     * runEvent, runCode, run and runScript are aliases of execute.
     */
    public void runEvent(String code) {
        execute(code);
    }

    public void runCode(String code) {
        execute(code);
    }

    public void run(String code) {
        execute(code);
    }

    public void runScript(String code) {
        execute(code);
    }

    /** Runs normalised script code as it is, as a thread body, button or message code. */
    public int dispatch(String code) {
        // YuGo's int result is returned here; handle, runAction and runMessage drop it.
        return YuGo(code);
    }

    public void handle(String code) {
        dispatch(code);
    }

    public void runAction(String code) {
        dispatch(code);
    }

    public void runMessage(String code) {
        dispatch(code);
    }

    /** The id base of the named interface, as nextId. */
    public int idBaseFor(String name) {
        return nextId(name);
    }

    /** Builds the named interface into group, as openRestoreinterface. */
    public void inflateLayout(String layout, ViewGroup group, int idOffset, Object tag) {
        openRestoreinterface(layout, group, idOffset, tag);
    }
}
