package unnamed;

import java.util.ArrayList;

/**
 * The rows of a list (one HashMap per row, keyed by view id) and the adapter that shows them,
 * starting empty and null.
 */
public final class ListHolder {
    public final ArrayList items = new ArrayList();
    public Object adapter = null;
}
