/*
 * Arithmetic over a binary finite field of size elements, done through exponent and logarithm
 * tables that the constructor builds from a primitive polynomial. Multiplication adds logarithms
 * modulo size − 1, and inversion looks up the complementary exponent. Zero has no logarithm, so
 * both operations test for it first. Shared static instances cover several sizes, and two of them
 * are aliases of others.
 */
package unnamed;

public final class GfField {

  public static final GfField reedSolomon4096Field = new GfField(4201, 4096, 1);

  public static final GfField reedSolomon1024Field = new GfField(1033, 1024, 1);

  public static final GfField reedSolomon64Field = new GfField(67, 64, 1);

  public static final GfField reedSolomon16Field = new GfField(19, 16, 1);

  public static final GfField gf256Field = new GfField(285, 256, 0);

  public static final GfField gf256Field301 = new GfField(301, 256, 1);

  public static final GfField dataMatrixField = gf256Field301;

  public static final GfField maxiCodeField = reedSolomon64Field;

  public final int primitive;

  public final int size;

  /**
   * Stored as given; the static instances pass 0 or 1.
   */
  public final int generatorBase;

  public final int[] expTable;

  public final int[] logTable;

  public final FieldPolynomial zero;

  public final FieldPolynomial one;

  public GfField(int primitive, int size, int generatorBase) {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = generatorBase;
    this.expTable = new int[this.size];
    this.logTable = new int[this.size];
    var x = 1;
    int i;

    // Build the exponent table by repeated doubling, reduced by the primitive polynomial
    for (i = 0; i < this.size; ++i) {
      this.expTable[i] = x;
      x *= 2;
      if (x >= this.size) {
        // size must be a power of two for the mask to keep x in range. For size 16 and primitive
        // 19, x runs 1, 2, 4, 8, then 16 becomes (16 ^ 19) & 15 = 3.
        x = (x ^ primitive) & this.size - 1;
      }
    }

    // With a primitive polynomial, expTable[size − 1] would be 1 again, so stopping one short
    // keeps the log of 1 at 0; logTable[0] is never written and must not be used.
    for (i = 0; i < this.size - 1; ++i) {
      this.logTable[this.expTable[i]] = i;
    }

    this.zero = new FieldPolynomial(this, new int[] {0});
    this.one = new FieldPolynomial(this, new int[] {1});
  }

  public final FieldPolynomial monomial(int degree, int coefficient) {
    if (degree < 0) {
      PaddingInsetsListener.throwIllegalArgument(null);
      return null;
    } else if (coefficient == 0) {
      return this.zero;
    } else {
      // Coefficients are stored highest degree first, so degree 2 with coefficient 5 gives [5, 0,
      // 0].
      var coefficients = new int[degree + 1];
      coefficients[0] = coefficient;
      return new FieldPolynomial(this, coefficients);
    }
  }

  public final int inverse(int a) {
    if (a == 0) {
      throw new ArithmeticException();
    } else {
      // In GF(16) with primitive 19, log 2 is 1, so the result is exp[14] = 9, and 2·9 reduces to
      // 1.
      return this.expTable[this.size - this.logTable[a] - 1];
    }
  }

  public final int multiply(int a, int b) {
    if (a == 0) {
      return 0;
    } else {
      // In GF(16), log 8 = 3 and log 3 = 4, so 8·3 = exp[7] = 11.
      return b == 0 ? 0 : this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }
  }

  @Override
  public final String toString() {
    return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
  }
}
