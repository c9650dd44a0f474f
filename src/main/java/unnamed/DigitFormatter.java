/*
 * Base for formatters that read a value from the source calculator's matrix, let a subclass append
 * text for that value, and then append a zero-padded number the subclass derives from it.
 */
package unnamed;

public abstract class DigitFormatter extends BaseFormatter {
    public abstract int computeDigits(int i);

    public abstract void appendDigits(StringBuilder sb, int i2);

    public DigitFormatter(BitMatrix2 bitMatrix2) {
        super(bitMatrix2);
    }

    public final void appendPadded(StringBuilder sb, int i, int i2) {
        int m = FormatCalculator.readValue(i, i2, (BitMatrix2) ((FormatCalculator) this.source).matrix);
        appendDigits(sb, m);
        int computeDigits = computeDigits(m);
        // zero-pads the value to six digits
        int divisor = 100000;
        // Tries the divisors 100000 down to 10 and adds a zero for each that exceeds the number:
        // 42 gets four zeros, giving 000042.
        for (int i3 = 0; i3 < 5; i3++) {
            if (computeDigits / divisor == 0) {
                sb.append('0');
            }
            divisor /= 10;
        }
        sb.append(computeDigits);
    }
}
