/*
 * Gives EventTracker's global map and argument splitter other names; variables is the same map
 * object, so changes show through both names.
 */
package unnamed;

import java.util.HashMap;

/**
 * The argument splitter and the global scope under the names some interpreter handlers use.
 */
public final class ArgUtils {
    /** The global (sss) scope, EventTracker.sssValues. */
    public static final HashMap variables = EventTracker.sssValues;

    private ArgUtils() {
    }

    public static String[] split(String args) {
        return EventTracker.splitArgs(args);
    }
}
