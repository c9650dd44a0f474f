/*
 * Serves two uses, selected by mode. Mode 1 reads a byte array as a most-significant-first bit
 * stream and tracks the read position in byteOffset and bitOffset. Mode 2 holds a 2D grid of
 * bytes, and the same two fields store its width and height. Mode 0 leaves data null.
 */
package unnamed;

import java.lang.reflect.Array;

public final class BitMatrix {
    public final int mode;
    public Object data;
    public int byteOffset;
    public int bitOffset;

    /**
     * Rows are indexed by the second argument: data is [n2][n], so byteOffset holds the width n
     * and bitOffset holds the height n2.
     */
    public BitMatrix(final int n, final int n2) {
        this.mode = 2;
        this.data = (byte[][])Array.newInstance(Byte.TYPE, new int[] { n2, n });
        this.byteOffset = n;
        this.bitOffset = n2;
    }

    public BitMatrix() {
        this.mode = 0;
    }

    public BitMatrix(final byte[] data) {
        this.mode = 1;
        this.data = data;
    }

    /**
     * Example: a 4-byte array at byteOffset 1 and bitOffset 3 has (4 - 1) * 8 - 3 = 21 bits left.
     */
    public int bitsRemaining() {
        return (((byte[])this.data).length - this.byteOffset) * 8 - this.bitOffset;
    }

    public byte getByteAt(final int n, final int n2) {
        return ((byte[][])this.data)[n2][n];
    }

    // Reads numBits bits, most significant first, advancing the byte and bit offsets.
    public int readBits(int numBits) {
        final byte[] array = (byte[])this.data;
        int result = 0;
        // A request outside 1..32, or longer than bitsRemaining, skips the read and falls to the
        // error call below.
        if (numBits >= 1 && numBits <= 32 && numBits <= this.bitsRemaining()) {
            final int bitOffset = this.bitOffset;
            // A partly used byte is drained first. Example: with byte 0b10110011 at bitOffset 3,
            // readBits(7) gives bitsLeft 5 and mask 31, so result is 0b10011 = 19. Two bits are
            // still wanted, and the offsets roll over to the next byte.
            if (bitOffset > 0) {
                final int bitsLeft = 8 - bitOffset;
                int toRead;
                if (numBits < bitsLeft) {
                    toRead = numBits;
                }
                else {
                    toRead = bitsLeft;
                }
                final int bitsToNotRead = bitsLeft - toRead;
                final int mask = 255 >> 8 - toRead << bitsToNotRead;
                final int byteOffset = this.byteOffset;
                result = (mask & array[byteOffset]) >> bitsToNotRead;
                numBits -= toRead;
                if ((this.bitOffset = bitOffset + toRead) == 8) {
                    this.bitOffset = 0;
                    this.byteOffset = byteOffset + 1;
                }
            }
            if (numBits > 0) {
                // Whole bytes are then shifted in eight bits at a time; masking with 0xFF stops
                // negative bytes from sign-extending into the result.
                for (; numBits >= 8; numBits -= 8) {
                    final int byteOffset = this.byteOffset;
                    result = result << 8 | array[byteOffset] & 0xFF;
                    this.byteOffset = byteOffset + 1;
                }
                // A final partial read takes the top numBits bits of the current byte. Example:
                // from offset 0, readBits(3) on 0b10110011 masks with 224 and yields 5, leaving
                // bitOffset at 3.
                if (numBits > 0) {
                    final int bitsToNotRead = 8 - numBits;
                    final int value = (array[this.byteOffset] & 255 >> bitsToNotRead << bitsToNotRead) >> bitsToNotRead | result << numBits;
                    this.bitOffset += numBits;
                    return value;
                }
            }
            return result;
        }
        // The failing bit count is passed as text; 0 is returned only if that call returns.
        PaddingInsetsListener.throwIllegalArgument(String.valueOf(numBits));
        return 0;
    }

    /**
     * Only the low 8 bits of n3 are kept, and setBitAt below stores 1 for true and 0 for false.
     */
    public void setByteAt(final int n, final int n2, final int n3) {
        ((byte[][])this.data)[n2][n] = (byte)(n3 & 0xFF);
    }

    public void setBitAt(final int n, final int n2, final boolean b) {
        ((byte[][])this.data)[n2][n] = (byte)((b ? 1 : 0) & 0x1);
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 2: {
                // Each row is printed as two characters per column plus a newline: " 0" for 0, "
                // 1" for 1, and two spaces for any other value.
                final StringBuilder sb = new StringBuilder(this.byteOffset * 2 * this.bitOffset + 2);
                for (int i = 0; i < this.bitOffset; ++i) {
                    for (int j = 0; j < this.byteOffset; ++j) {
                        final byte b = ((byte[][])this.data)[i][j];
                        if (b != 0) {
                            if (b != 1) {
                                sb.append("  ");
                            }
                            else {
                                sb.append(" 1");
                            }
                        }
                        else {
                            sb.append(" 0");
                        }
                    }
                    sb.append('\n');
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }
}
