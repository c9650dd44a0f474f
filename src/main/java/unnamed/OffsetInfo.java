/*
 * An immutable pair of a byte offset and a byte length, both fixed at construction.
 */
package unnamed;

/**
 * Where a block lies in a file: start offset and length in bytes.
 */
public final class OffsetInfo {
    public final long start;
    public final long length;

    public OffsetInfo(long start, long length) {
        this.start = start;
        this.length = length;
    }
}
