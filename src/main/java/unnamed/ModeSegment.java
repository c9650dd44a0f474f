/*
 * Builds a string from a source whose matrix size must be 60, throwing DefaultSingleton.INSTANCE
 * otherwise, and prefixes the number with a bracketed code chosen by mode and value.
 */
package unnamed;

public final class ModeSegment extends  DigitFormatter {
    public final int mode;

    public ModeSegment(BitMatrix2 bitArray, int mode) {
        super(bitArray);
        this.mode = mode;
    }

    @Override
    public final String encode() throws DefaultSingleton {
        if (((FormatCalculator)this.source).matrix.size != 60) {
            throw DefaultSingleton.INSTANCE;
        } else {
            StringBuilder buffer = new StringBuilder();
            appendNumber(buffer, 5);
            appendPadded(buffer, 45, 15);
            return buffer.toString();
        }
    }

    @Override
    public final void appendDigits(StringBuilder buffer, int value) {
        switch (this.mode) {
            case 0:
                buffer.append("(3103)");
                return;
            default:
                // In a nonzero mode, values of 10000 and up get "(3203)" and lose 10000 in
                // computeDigits, so 12345 becomes "(3203)" and 2345, while 9999 keeps "(3202)" and
                // its value.
                if (value < 10000) {
                    buffer.append("(3202)");
                } else {
                    buffer.append("(3203)");
                }
        }
    }

    @Override
    public final int computeDigits(int value) {
        switch (this.mode) {
            case 0:
                return value;
            default:
                return value < 10000 ? value : value - 10000;
        }
    }
}
