/*
 * Finds and reads the emoji metadata held in a font's 'meta' table. readMetadataLocation walks the
 * table directory to that table, then walks its entries to an Emji or emji entry and returns the
 * entry's absolute offset and length. readMetadataList skips to that offset and parses exactly
 * that many bytes as a MetadataList.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.MetadataList;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Utility class to read the metadata. */
public abstract class EmojiMetadataReader {

  public static OffsetInfo readMetadataLocation(ExtractorInput input)
      throws IOException {
    input.skip(4);
    int count = input.readUnsignedShort();
    // A table count above 100 is rejected before any record is read.
    if (count > 100) {
      throw new IOException("Cannot read metadata.");
    }
    input.skip(6);
    long offset = -1;
    int tag;
    for (int i = 0; i < count; i++) {
      tag = input.readTag();
      input.skip(4);
      long tableOffset = input.readUnsignedInt();
      input.skip(4);
      // 'meta' table
      if (0x6D657461 == tag) {
        offset = tableOffset;
        break;
      }
    }
    if (offset != -1) {
      // Seeks forward to the meta table. Entry starts are relative to it, so meta at 1000 with
      // start 40 gives offset 1040.
      input.skip((int) (offset - input.getPosition()));
      input.skip(12);
      long limit = input.readUnsignedInt();
      for (int i = 0; i < limit; i++) {
        tag = input.readTag();
        long start = input.readUnsignedInt(), length = input.readUnsignedInt();
        // 'Emji' or 'emji' entry
        if (0x456D6A69 == tag || 0x656D6A69 == tag) {
          return new OffsetInfo(offset + start, length);
        }
      }
    }
    throw new IOException("Cannot read metadata.");
  }

  /** Reads the Emoji Metadata. */
  public static MetadataList readMetadataList(InputStream input)
      throws IOException {
    StreamInput metadataInput = new StreamInput(input);
    OffsetInfo metadataAtomPosition = readMetadataLocation(metadataInput);
    metadataInput.skip((int) (metadataAtomPosition.start - metadataInput.position));

    long byteSize = metadataAtomPosition.length;
    ByteBuffer buffer = ByteBuffer.allocate((int) byteSize);
    int read = input.read(buffer.array());

    // One read must return the full length, and a short read fails instead of being retried.
    if (read != byteSize) {
      throw new IOException("Needed " + byteSize + " bytes, got " + read);
    }
    return MetadataList.getRootAsMetadataList(buffer);
  }
}
