/*
 * A Comparator that sorts PackedHeader entries in ascending ptr order, for building a resource
 * table.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders color resources (PackedHeader) by entry id, the order a resource table lists them in.
 */
public final class ResourceEntryComparator implements Comparator<PackedHeader> {
    /** The kind number it is made with (BridgeUtils.entryComparator uses 2). */
    public final int kind;

    public ResourceEntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(PackedHeader first, PackedHeader second) {
        // Subtraction cannot overflow here, since ptr is a short widened to int.
        return first.ptr - second.ptr;
    }
}
