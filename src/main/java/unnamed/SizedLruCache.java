/*
 * LruCache with a fixed maxSize; with no sizeOf override, each entry counts as one.
 */
package unnamed;

import androidx.collection.LruCache;

public final class SizedLruCache extends LruCache {
    public SizedLruCache(final int maxSize) {
        super(maxSize);
    }
}
