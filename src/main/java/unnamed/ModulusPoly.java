/*
 * Normalises its coefficient array when built, keeping at least one entry.
 */
package unnamed;

/**
 * A polynomial over ExpLogField (GF(929)), coefficients from the highest degree down; leading
 * zeros are stripped, so all zeros become {0}.
 */
public final class ModulusPoly {
    public final ExpLogField field;
    public final int[] coefficients;

    public ModulusPoly(ExpLogField field, int[] coefficients) {
        if (coefficients.length == 0) {
            PaddingInsetsListener.throwIllegalArgument(null);
        }
        this.field = field;
        int first = 0;
        // Stops at the last entry, so {0, 0, 3, 1} becomes {3, 1} and {0, 0} becomes {0}.
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        // With no leading zero the given array is stored, not copied, so later writes to it show
        // through.
        this.coefficients = first == 0 ? coefficients
                : java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
    }
}
