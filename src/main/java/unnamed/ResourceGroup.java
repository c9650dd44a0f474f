/*
 * Computes the contents and byte sizes of one package chunk for a color resource table. The
 * constructor builds a type-name pool, a key pool of entry names, and a type spec that also owns
 * the type chunk, then sizes the header from all of them. The input must already be sorted by
 * entry id, and BridgeUtils.colorTypeId must be set first, because both shape the arrays built
 * here.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The package chunk (type 0x0200) of the color table BridgeUtils.harmonizeColorResources writes:
 * one package with its type names, entry names and the type spec of its colors.
 * harmonizeColorResources writes the parts itself; this class works out their contents and sizes.
 */
public final class ResourceGroup {
    private static final short HEADER_SIZE = 0x120;

    public final ResourcePackage packageInfo;
    /** "?1", "?2" ... up to the color type, which is named "color". */
    public final StringPool typeStrings;
    /** The entry names, in entry order. */
    public final StringPool keyStrings;
    public final TypeSpec typeSpec;
    public final ChunkHeader header;

    /**
     * The resources must be sorted by entry id (see ResourceEntryComparator), and
     * BridgeUtils.colorTypeId set to their type id.
     */
    public ResourceGroup(ResourcePackage packageInfo, List<PackedHeader> resources) {
        this.packageInfo = packageInfo;
        int typeId = BridgeUtils.colorTypeId;
        // Type ids count from 1, so typeId must be at least 1; for example typeId 3 gives "?1",
        // "?2", "color".
        String[] types = new String[typeId];
        for (int i = 0; i < typeId; i++) {
            types[i] = "?" + (i + 1);
        }
        types[typeId - 1] = "color";
        typeStrings = new StringPool(false, types);
        String[] keys = new String[resources.size()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = resources.get(i).mirrored;
        }
        keyStrings = new StringPool(true, keys);
        typeSpec = new TypeSpec(resources);
        // byteSize reads the pools and the spec set just above, so the header has to be built
        // last.
        header = new ChunkHeader((short) 0x0200, HEADER_SIZE, byteSize());
    }

    /** The size of the whole package chunk. */
    public int byteSize() {
        // The type chunk is counted through typeSpec, because it follows the spec inside this
        // package.
        return HEADER_SIZE + typeStrings.chunkSize + keyStrings.chunkSize + typeSpec.chunkSizeWithTypeChunk();
    }

    /**
     * The type spec chunk (type 0x0202): one flag per entry id up to the last color, public for
     * the ids that hold a color.
     */
    public static final class TypeSpec {
        private static final short HEADER_SIZE = 0x10;
        private static final int SPEC_PUBLIC = 0x40000000;

        public final ChunkHeader header;
        public final int entryCount;
        public final int[] entryFlags;
        public final TypeChunk typeChunk;

        public TypeSpec(List<PackedHeader> resources) {
            // Sorted input puts the highest id last, so ids 0, 2 and 5 give entryCount 6; an empty
            // list throws here.
            entryCount = resources.get(resources.size() - 1).ptr + 1;
            Set<Short> entryIds = new HashSet<>();
            for (PackedHeader resource : resources) {
                entryIds.add(resource.ptr);
            }
            entryFlags = new int[entryCount];
            // Continuing the example, ids 1, 3 and 4 keep flag 0.
            for (short id = 0; id < entryCount; id++) {
                if (entryIds.contains(id)) {
                    entryFlags[id] = SPEC_PUBLIC;
                }
            }
            // The spec is four bytes per entry after the header, so 6 entries give 0x10 + 24 = 40
            // bytes.
            header = new ChunkHeader((short) 0x0202, HEADER_SIZE, HEADER_SIZE + entryCount * 4);
            typeChunk = new TypeChunk(resources, entryIds, entryCount);
        }

        public int chunkSizeWithTypeChunk() {
            return HEADER_SIZE + entryCount * 4 + typeChunk.header.chunkSize;
        }
    }
}
