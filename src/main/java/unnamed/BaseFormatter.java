/*
 * Subclasses implement encode for one row layout, reading bits through source and building the
 * element string with appendNumber.
 */
package unnamed;

/**
 * Decodes the payload of a GS1 DataBar Expanded row into element strings such as "(01)...".
 * source is the FormatCalculator over the row's bits.
 */
public abstract class BaseFormatter {
    public final Object source;

    public BaseFormatter(BitMatrix2 information) {
        this.source = new FormatCalculator(information);
    }

    /** The decoded element strings; DefaultSingleton when the row does not fit this encoding. */
    public abstract String encode() throws DefaultSingleton;

    /**
     * Appends "(01)" and the GTIN whose last 12 digits are four 10-bit groups from pos on, behind
     * an implied leading 9, then its check digit.
     */
    public final void appendNumber(StringBuilder buf, int pos) {
        buf.append("(01)");
        int start = buf.length();
        buf.append('9');
        BitMatrix2 bits = ((FormatCalculator) source).matrix;
        for (int i = 0; i < 4; i++) {
            int block = FormatCalculator.readValue(pos + 10 * i, 10, bits);
            // Each group is written as three digits: 5 becomes "005", 42 becomes "042" and 123
            // stays "123".
            if (block / 100 == 0) {
                buf.append('0');
            }
            if (block / 10 == 0) {
                buf.append('0');
            }
            buf.append(block);
        }
        int sum = 0;
        // The check digit runs over the 13 digits from the implied 9, weighted 3, 1, 3 and so on
        // from the left; a sum of 57 gives check digit 3.
        for (int i = 0; i < 13; i++) {
            int digit = buf.charAt(start + i) - '0';
            sum += (i & 1) == 0 ? 3 * digit : digit;
        }
        // The outer % 10 turns a sum ending in 0 into check digit 0 rather than 10.
        buf.append((10 - sum % 10) % 10);
    }
}
