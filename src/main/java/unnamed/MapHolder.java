/*
 * Mutable holder for one raw HashMap reference, which starts out null.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder {
    public HashMap map;
}
