/*
 * Works out a type chunk's whole layout in the constructor: one entry per resource, an offset
 * table over every id below entryCount, and a header whose size covers both. Sizes are fixed at 84
 * header bytes, 4 per offset and 16 per entry.
 */
package unnamed;

import java.util.List;
import java.util.Set;

/**
 * The type chunk (type 0x0201) of the color table: the default configuration, an offset per
 * entry id (-1 for ids without a color) and one entry per color.
 */
public final class TypeChunk {
    private static final short HEADER_SIZE = 0x54;
    private static final int CONFIG_SIZE = 0x40;
    /** An entry (8 bytes) and its value (8 bytes). */
    private static final int ENTRY_SIZE = 16;

    public final ChunkHeader header;
    public final int entryCount;
    /** The default configuration: only its size field, 64, is set. */
    public final byte[] config = new byte[CONFIG_SIZE];
    public final int[] offsetTable;
    public final Entry[] entries;

    public TypeChunk(List<PackedHeader> resources, Set<Short> entryIds, int entryCount) {
        this.entryCount = entryCount;
        // Only byte 0 is written; the other 63 bytes stay zero.
        config[0] = CONFIG_SIZE;
        entries = new Entry[resources.size()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new Entry(i, resources.get(i).size);
        }
        offsetTable = new int[entryCount];
        int offset = 0;
        // Present ids get consecutive offsets in id order, so the k-th present id points at the
        // k-th entry. Example: entryCount 4 with ids {0, 2} gives [0, -1, 16, -1].
        for (short id = 0; id < entryCount; id++) {
            if (entryIds.contains(id)) {
                offsetTable[id] = offset;
                offset += ENTRY_SIZE;
            } else {
                offsetTable[id] = -1;
            }
        }
        // With that example and two entries there are 84 + 4 * 4 = 100 bytes before the entries,
        // and 100 + 2 * 16 = 132 bytes in all.
        int entryStart = HEADER_SIZE + offsetTable.length * 4;
        header = new ChunkHeader((short) 0x0201, HEADER_SIZE, entryStart + entries.length * ENTRY_SIZE);
    }

    /** A color entry: the index of its name in the key strings and its ARGB value. */
    public static final class Entry {
        public final int keyIndex;
        public final int value;

        public Entry(int keyIndex, int value) {
            this.keyIndex = keyIndex;
            this.value = value;
        }
    }
}
