/*
 * Keeps one process-wide map that initCache creates lazily. initCache must run before
 * loadedClasses is read, and being synchronized stops two first callers from each making a map.
 */
package unnamed;

import java.util.HashMap;

/**
 * Classes ScriptTextUtils.resolveAndCast has loaded, by the name they were asked for. The map is
 * made on first use by initCache.
 */
public final class ClassCache {
    public static HashMap loadedClasses;

    private ClassCache() {
    }

    public static synchronized void initCache() {
        if (loadedClasses == null) {
            loadedClasses = new HashMap();
        }
    }
}
