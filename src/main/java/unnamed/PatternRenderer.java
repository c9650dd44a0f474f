package unnamed;

/**
 * A source of byte rows of fixed dimensions. {@code #toString()} renders the rows as text.
 */
public abstract class PatternRenderer {
    public final int width;
    public final int height;

    public PatternRenderer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract byte[] getMatrix();

    /**
     * Populates a single row of the pattern and returns it.
     */
    public abstract byte[] nextRow(byte[] row, int rowNumber);

    @Override
    public final String toString() {
        // nextRow may return a different array, and the returned one is reused for the next row.
        byte[] bytes = new byte[width];
        // Each row needs width characters plus one newline.
        StringBuilder result = new StringBuilder((width + 1) * height);
        for (int y = 0; y < height; y++) {
            bytes = nextRow(bytes, y);
            for (int x = 0; x < width; x++) {
                // Lower values map to denser characters
                int b = bytes[x] & 0xff;
                // Masking gives 0 to 255. For example, 0x30 gives '#', 0x90 gives '.', and byte -1
                // (0xff) gives a space.
                result.append(b < 0x40 ? '#'
                        : b < 0x80 ? '+'
                        : b < 0xC0 ? '.'
                        : ' ');
            }
            result.append('\n');
        }
        return result.toString();
    }
}
