/*
 * Base for FlexBuffer elements that read, at construction, an unsigned value of byteWidth bytes
 * starting byteWidth bytes before end, and keep it as an int in fieldValue.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.FlexBuffers;

public abstract class FlexBufferIntField extends FlexBufferElement {
    public final int fieldValue;

    public FlexBufferIntField(BinaryReader buffer, int end, int byteWidth) {
        super(buffer, end, byteWidth);
        int indirect = end - byteWidth;
        this.fieldValue = (int) FlexBufferElement.readUInt(buffer, indirect, byteWidth);
    }
}
