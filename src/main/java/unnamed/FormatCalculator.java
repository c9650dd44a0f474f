/*
 * Wraps a bit row and reads fixed-width unsigned fields from it.
 */
package unnamed;

/**
 * Reads numbers out of the bits of a GS1 DataBar Expanded row (matrix).
 */
public final class FormatCalculator {
    public final BitMatrix2 matrix;

    public FormatCalculator(BitMatrix2 matrix) {
        this.matrix = matrix;
    }

    /** The bits [pos, pos + bits) of the row as an unsigned number, most significant first. */
    public static int readValue(int pos, int bits, BitMatrix2 matrix) {
        int value = 0;
        for (int i = 0; i < bits; i++) {
            // Example: the bits 1, 0, 1 from pos give 5. bits must be at most 31 for the result to
            // stay non-negative.
            value = value << 1 | (matrix.get(pos + i) ? 1 : 0);
        }
        return value;
    }
}
