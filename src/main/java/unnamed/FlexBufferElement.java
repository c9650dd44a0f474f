/*
 * Forms the base for values read from a FlexBuffer. Each one keeps the reader, its end offset and
 * its scalar width, and readUInt reads scalars of that width.
 */
package unnamed;

/**
 * A value inside a FlexBuffer: the buffer, the offset its data ends at (end) and the width in
 * bytes of its scalars.
 */
public abstract class FlexBufferElement {
    public final BinaryReader buffer;
    public final int end;
    public final int byteWidth;

    public FlexBufferElement(BinaryReader buffer, int end, int byteWidth) {
        this.buffer = buffer;
        this.end = end;
        this.byteWidth = byteWidth;
    }

    /** The unsigned little-endian number of byteWidth (1, 2, 4 or 8) bytes at offset; -1 otherwise. */
    public static long readUInt(BinaryReader buffer, int offset, int byteWidth) {
        switch (byteWidth) {
            // The masks stop sign extension, so a byte 0xFF reads as 255, not -1.
            case 1: return buffer.get(offset) & 0xFFL;
            case 2: return buffer.getShort(offset) & 0xFFFFL;
            case 4: return buffer.getInt(offset) & 0xFFFFFFFFL;
            // An 8-byte value is returned as it is, so values above Long.MAX_VALUE come back
            // negative.
            case 8: return buffer.getLong(offset);
            default: return -1;
        }
    }
}
