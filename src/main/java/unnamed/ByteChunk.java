/*
 * Holds a byte array reference and an int offset. Both fields are final.
 */
package unnamed;

public  final class ByteChunk {
        public final int offset;
        public final byte[] data;

        public ByteChunk(byte[] data, int idx) {
            this.offset =idx;
            this.data=data;
        }
    }
