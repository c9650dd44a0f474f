package unnamed;

import java.util.ArrayList;

/**
 * Mutable pair of a list and a current value, starting empty and null.
 */
public final class ListHolder {
    public final ArrayList items = new ArrayList();
    public Object current = null;
}
