/*
 * Reads forward only over an InputStream, tracking the bytes consumed so callers can compute table
 * offsets; multi-byte reads are built from single-byte reads.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * An ExtractorInput over a stream, reading big-endian numbers as OpenType files store them and
 * counting the bytes read in position.
 */
public final class StreamInput implements ExtractorInput {
    private final InputStream in;
    public long position;

    public StreamInput(InputStream in) {
        this.in = in;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getPeekPosition() {
        // No peeked bytes are buffered, so the peek position always equals the read position.
        return position;
    }

    @Override
    public void skip(int length) throws IOException {
        while (length > 0) {
            long skipped = in.skip(length);
            // InputStream.skip may return 0 before the end, so one byte is read to tell a stall
            // from the end of the stream, and that byte counts as skipped.
            if (skipped <= 0) {
                if (in.read() < 0) {
                    throw new EOFException();
                }
                skipped = 1;
            }
            length -= (int) skipped;
            position += skipped;
        }
    }

    @Override
    public int readUnsignedByte() throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException();
        }
        position++;
        return b;
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Java evaluates operands left to right, so the first byte read becomes the high byte.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    @Override
    public long readUnsignedInt() throws IOException {
        // Masking keeps the value unsigned: 0xFFFFFFFF read as the int -1 becomes 4294967295.
        return readTag() & 0xFFFFFFFFL;
    }

    /** Four bytes as one int, e.g. the table tag 'meta' as 0x6D657461. */
    @Override
    public int readTag() throws IOException {
        return readUnsignedShort() << 16 | readUnsignedShort();
    }
}
