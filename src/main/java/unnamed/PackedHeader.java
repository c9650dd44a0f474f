/*
 * Holds a name, a size and a 32-bit value split into three fields.
 */
package unnamed;

public final class PackedHeader {
    public final String mirrored;
    public final int size;
    public final short ptr;
    public final byte xor;
    public final byte zigzag;
    
    public PackedHeader(int value, final String mirrored, final int size) {
        this.mirrored = mirrored;
        this.size = size;
        // Example: 0x12345678 gives ptr 0x5678, xor 0x34 and zigzag 0x12; a low half of 0x8000 or
        // more becomes a negative short.
        this.ptr = (short)(value & 0xFFFF);
        this.xor = (byte)(value >> 16 & 0xFF);
        this.zigzag = (byte)(value >> 24 & 0xFF);
    }
}
