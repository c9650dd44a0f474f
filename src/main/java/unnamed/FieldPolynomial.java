/*
 * Represents a polynomial over a GfField, with coefficients stored from the highest degree down to
 * the constant term. It provides addition (identical to subtraction and done with XOR), scaling,
 * multiplication, multiplication by a monomial, evaluation and a printable form. Every result is
 * built through the constructor, which strips leading zeros so that coefficients[0] is nonzero
 * unless the polynomial is zero. isZero and getDegree depend on that rule. Operations that take
 * two polynomials require both to use the same field.
 */
package unnamed;

public final class FieldPolynomial {
    public final GfField field;

    public final int[] coefficients;

    /**
     * Rejects an empty array. For example, {0,0,3,5} becomes {3,5} with degree 1, and {0,0}
     * becomes {0}, the single zero form. When the leading term is already nonzero, the given array
     * is stored without copying, so callers must not change it afterwards.
     */
    public FieldPolynomial(GfField field, int[] coefficients) {
        if (coefficients.length == 0) {
            PaddingInsetsListener.throwIllegalArgument(null);
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    /**
     * A zero operand returns the other polynomial directly. Otherwise the shorter array is aligned
     * to the low-degree end: with lengths 4 and 2, lengthDiff is 2, the two top terms of the
     * longer array are copied, and the remaining terms are XORed pairwise.
     */
    public final FieldPolynomial addOrSubtract(FieldPolynomial other) {
        if (!this.field.equals(other.field)) {
            PaddingInsetsListener.throwIllegalArgument("GenericGFPolys do not have same GenericGF field");
            return null;
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }
        return new FieldPolynomial(field, sumDiff);
    }

    /**
     * At 0 this returns the constant term. At 1 it returns the XOR of all coefficients, because
     * every power of 1 is 1. Otherwise it applies Horner's rule from the highest coefficient: for
     * {c2,c1,c0} it computes (c2·a + c1)·a + c0, where + is XOR.
     */
    public final int evaluateAt(int a) {
        if (a == 0) {
            return getCoefficient(0);
        }
        int[] coefficients = this.coefficients;
        int size = coefficients.length;
        if (a == 1) {
            int result = 0;
            for (int j : coefficients) {
                result ^= j;
            }
            return result;
        }
        int result = coefficients[0];
        for (int i = 1; i < size; i++) {
            result = this.field.multiply(a, result) ^ coefficients[i];
        }
        return result;
    }

    /**
     * Degree counts from the end of the array, so degree 0 is the last element; a degree above
     * getDegree() indexes out of range.
     */
    public final int getCoefficient(int degree) {
        int[] coefficients = this.coefficients;
        return coefficients[coefficients.length - 1 - degree];
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    /**
     * Checking only the first slot is enough because the constructor leaves a leading zero only in
     * the single-element zero polynomial.
     */
    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }

    /**
     * A scalar of 0 returns the field's shared zero polynomial, and a scalar of 1 returns this
     * same instance.
     */
    public final FieldPolynomial scale(int scalar) {
        if (scalar == 0) {
            return this.field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int size = this.coefficients.length;
        int[] product = new int[size];
        GfField field = this.field;
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(this.coefficients[i], scalar);
        }
        return new FieldPolynomial(field, product);
    }

    public final FieldPolynomial multiply(FieldPolynomial other) {
        GfField field = this.field;
        if (!field.equals(other.field)) {
            PaddingInsetsListener.throwIllegalArgument("GenericGFPolys do not have same GenericGF field");
            return null;
        }
        if (isZero() || other.isZero()) {
            return field.zero;
        }
        int[] aCoefficients = this.coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        // Multiplying degrees m and n gives degree m+n, which needs aLength + bLength - 1 slots;
        // term i of this and term j of other accumulate by XOR into slot i+j.
        int[] product = new int[(aLength + bLength) - 1];
        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                product[i + j] ^= field.multiply(aCoeff, bCoefficients[j]);
            }
        }
        return new FieldPolynomial(field, product);
    }

    /**
     * Multiplies by coefficient·x^degree. The scaled coefficients fill the front of a longer
     * array, and the trailing degree slots stay zero, which raises every term by degree. For
     * example, {1,2} times 3x^2 gives {3·1, 3·2, 0, 0}, with the products taken in the field.
     */
    public final FieldPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            PaddingInsetsListener.throwIllegalArgument(null);
            return null;
        }
        if (coefficient == 0) {
            return this.field.zero;
        }
        int size = this.coefficients.length;
        int[] product = new int[degree + size];
        GfField field = this.field;
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(this.coefficients[i], coefficient);
        }
        return new FieldPolynomial(field, product);
    }

    /**
     * Writes terms from the highest degree down and skips zero coefficients. Each coefficient is
     * printed as a power of the generator through field.logTable, as 1, a or a^k. A coefficient of
     * 1 is omitted except on the constant term. For example, a log of 3 at degree 2 prints a^3x^2.
     */
    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        this.field.getClass();
                        PaddingInsetsListener.throwIllegalArgument(null);
                        return null;
                    }
                    int log = this.field.logTable[coefficient];
                    if (log == 0) {
                        result.append('1');
                    } else if (log == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(log);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }

}
