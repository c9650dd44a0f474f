/*
 * Encodes a fixed list of strings into a resource-table string pool chunk. The constructor encodes
 * each string, records its byte offset, and works out the padding and total size up front so the
 * header can be built before writing. writeTo then emits the header, the count fields, the
 * offsets, the string bytes and the padding, in that order.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A string pool chunk of a binary resource table (type 0x0001), without styled spans. Strings
 * are stored as UTF-16 or, with utf8, as UTF-8, each after its length and ending with a zero;
 * the string data is padded to a multiple of 4 bytes.
 */
public final class StringPool {
    /**
     * 28 bytes: the chunk header's 8 bytes plus the five 4-byte fields written by writeTo.
     */
    private static final short HEADER_SIZE = 0x1C;
    private static final int FLAG_UTF8 = 0x100;

    public final ChunkHeader header;
    public final boolean utf8;
    public final int chunkSize;
    private final byte[][] strings;
    private final int[] offsets;
    private final int stringsStart;
    private final int paddingSize;

    public StringPool(boolean utf8, String... values) {
        this.utf8 = utf8;
        strings = new byte[values.length][];
        offsets = new int[values.length];
        int offset = 0;
        for (int i = 0; i < values.length; i++) {
            strings[i] = utf8 ? encodeUtf8(values[i]) : encodeUtf16(values[i]);
            offsets[i] = offset;
            offset += strings[i].length;
        }
        int residue = offset % 4;
        paddingSize = residue == 0 ? 0 : 4 - residue;
        // Strings begin after the header and one 4-byte offset per string.
        stringsStart = HEADER_SIZE + values.length * 4;
        // Example: UTF-16 "a" and "bc" take 6 and 8 bytes, with offsets 0 and 6; the total is 14,
        // residue 2, padding 2, stringsStart 36 and chunkSize 52.
        chunkSize = stringsStart + offset + paddingSize;
        header = new ChunkHeader((short) 0x0001, HEADER_SIZE, chunkSize);
    }

    public void writeTo(ByteArrayOutputStream out) throws IOException {
        header.writeTo(out);
        // String count, then style count 0, flags, strings start and styles start 0, matching the
        // fields counted in HEADER_SIZE.
        out.write(BridgeUtils.intToBytes(strings.length));
        out.write(BridgeUtils.intToBytes(0));
        out.write(BridgeUtils.intToBytes(utf8 ? FLAG_UTF8 : 0));
        out.write(BridgeUtils.intToBytes(stringsStart));
        out.write(BridgeUtils.intToBytes(0));
        for (int offset : offsets) {
            // Offsets are relative to stringsStart, not to the start of the chunk.
            out.write(BridgeUtils.intToBytes(offset));
        }
        for (byte[] string : strings) {
            out.write(string);
        }
        if (paddingSize > 0) {
            out.write(new byte[paddingSize]);
        }
    }

    /** Length in chars (2 bytes), the chars, then a zero char. */
    private static byte[] encodeUtf16(String value) {
        char[] chars = value.toCharArray();
        // Two bytes for the length, two per char, and two for the terminator, which stays zero
        // from array initialisation.
        byte[] bytes = new byte[chars.length * 2 + 4];
        byte[] length = BridgeUtils.shortToBytes((short) chars.length);
        bytes[0] = length[0];
        bytes[1] = length[1];
        for (int i = 0; i < chars.length; i++) {
            byte[] c = BridgeUtils.charToBytes(chars[i]);
            bytes[i * 2 + 2] = c[0];
            bytes[i * 2 + 3] = c[1];
        }
        return bytes;
    }

    /** Length in chars, length in bytes (each 1 or 2 bytes), the UTF-8 bytes, then a zero. */
    private static byte[] encodeUtf8(String value) {
        byte[] raw = value.getBytes(StandardCharsets.UTF_8);
        // value.length() counts UTF-16 units, so "é" gives a char length of 1 and a byte length of
        // 2.
        byte[] charLength = BridgeUtils.shortToVarBytes((short) value.length());
        byte[] byteLength = BridgeUtils.shortToVarBytes((short) raw.length);
        // The extra final byte is the terminator, zero because new arrays are zero-filled.
        byte[] bytes = new byte[charLength.length + byteLength.length + raw.length + 1];
        System.arraycopy(charLength, 0, bytes, 0, charLength.length);
        System.arraycopy(byteLength, 0, bytes, charLength.length, byteLength.length);
        System.arraycopy(raw, 0, bytes, charLength.length + byteLength.length, raw.length);
        return bytes;
    }
}
