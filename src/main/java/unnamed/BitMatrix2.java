/*
 * Stores the bits as booleans, all clear at first. set only turns a bit on, and an index outside 0
 * to size - 1 throws.
 */
package unnamed;

/**
 * A fixed row of size bits, as the GS1 DataBar Expanded decoders (BaseFormatter) read them.
 */
public final class BitMatrix2 {
    public final int size;
    private final boolean[] bits;

    public BitMatrix2(int size) {
        this.size = size;
        this.bits = new boolean[size];
    }

    public boolean get(int index) {
        return bits[index];
    }

    public void set(int index) {
        bits[index] = true;
    }
}
