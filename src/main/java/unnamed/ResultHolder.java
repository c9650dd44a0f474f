/*
 * Mutable holder of an item list that starts empty and of one value that starts as null.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultHolder {

    public final ArrayList items;
    public Object value;

    public ResultHolder() {
        super();
        this.items = new ArrayList();
        this.value = null;
    }
}
