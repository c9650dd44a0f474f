/*
 * Contract for reading a byte source forward by position, with skipping, a separate peek position,
 * and unsigned reads returned in wider types so values never turn negative.
 */
package unnamed;

import java.io.IOException;

public interface ExtractorInput {

    /** Returns the current position in the stream. */
    long getPosition();

    void skip(int length) throws IOException;
    long getPeekPosition() throws IOException;
    int readUnsignedByte() throws IOException;
    int readUnsignedShort() throws IOException;
    long readUnsignedInt() throws IOException;
    int readTag() throws IOException;
}
