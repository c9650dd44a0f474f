/*
 * Reads and writes a fixed 24-byte binary record: an int version code, int flags, a long timestamp
 * and a long size. Data streams store these big-endian, in that field order. read and write must
 * keep the same order, or values are read into the wrong fields. equals and hashCode compare the
 * record by value over all four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/*
Struct structure:
versionCode: int = 4
flags: int = 4
timestamp: long = 8
size: long = 8
*/
public final class CacheMetadata {
    public final int versionCode;
    public final int flags;
    public final long timestamp;
    public final long size;

    /**
     * The parameter order is version, time, flags, size. This differs from the file order, where
     * flags comes second.
     */
    public CacheMetadata(int v, long time, int f, long extras) {
        this.versionCode = v;
        this.flags = f;
        this.timestamp = time;
        this.size = extras;
    }

    /**
     * Fields are read in file order, so a file shorter than 24 bytes ends in EOFException. The
     * stream is closed either way.
     */
    public static CacheMetadata read(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int versionCode = in.readInt();
            int flags = in.readInt();
            // The values read are rearranged here to match the constructor's parameter order.
            return new CacheMetadata(
                versionCode,
                in.readLong(),
                flags,
                in.readLong()
            );
        }
    }

    public final void write(File file) throws IOException {
        // The old file is removed before a fresh stream opens. The boolean result of delete is
        // ignored.
        file.delete();

        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(this.versionCode);
            out.writeInt(this.flags);
            out.writeLong(this.timestamp);
            out.writeLong(this.size);
        }
    }

    /**
     * Two records are equal only when all four fields match; any other type or null is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof CacheMetadata)) {
            return false;
        } else {
            CacheMetadata obj = (CacheMetadata) other;
            return (
                this.flags == obj.flags &&
                this.timestamp == obj.timestamp &&
                this.versionCode == obj.versionCode &&
                this.size == obj.size
            );
        }
    }

    /**
     * Uses the same four fields as equals, so equal records give equal hashes.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(
            this.flags, this.timestamp, this.versionCode, this.size
        );
    }
}
