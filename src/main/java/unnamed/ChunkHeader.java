package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The header every chunk of a binary resource table starts with: chunk type, header size and
 * the size of the whole chunk, little-endian.
 */
public final class ChunkHeader {
    public final short type;
    public final short headerSize;
    public final int chunkSize;

    public ChunkHeader(short type, short headerSize, int chunkSize) {
        this.type = type;
        this.headerSize = headerSize;
        this.chunkSize = chunkSize;
    }

    public void writeTo(ByteArrayOutputStream out) throws IOException {
        out.write(BridgeUtils.shortToBytes(type));
        out.write(BridgeUtils.shortToBytes(headerSize));
        out.write(BridgeUtils.intToBytes(chunkSize));
    }
}
