/*
 * Read interface over a backing byte array: the typed getters take an index, getString takes an
 * offset and a length, and limit returns an int.
 */
package unnamed;

public interface BinaryReader {
    public byte[] data();

    public int limit();

    public double getDouble(int index);

    public long getLong(int index);

    public int getInt(int index);

    public short getShort(int index);

    public byte get(int index);

    public float getFloat(int index);

    public String getString(int offset, int length);
}
