/*
 * Arithmetic over the prime field GF(929), built on exponent and logarithm tables of powers of the
 * generator 3, with a shared INSTANCE and constant zero and one polynomials. multiply and inverse
 * go through logTable and expTable, while add is plain addition mod 929.
 */
package unnamed;

public final class ExpLogField {
    private final int size = 929;
    public final int[] logTable = new int[929];
    public static final ExpLogField INSTANCE = new ExpLogField();
    //最常用的域值
    public final ModulusPoly one;
    public final ModulusPoly zero;
    public final int[] expTable = new int[929];


    // 初始化GF(929)表
    public ExpLogField() {
        int generator = 3; // 生成元
        int currentValue = 1;

        // 构建指数表和对数表
        for (int i = 0; i < size; i++) {
            expTable[i] = currentValue;
            // Each step multiplies by 3 mod 929, giving 1, 3, 9, 27, …, so expTable[i] = 3^i mod
            // 929, and expTable[928] wraps back to 1.
            currentValue = (currentValue * generator) % size;
        }

        // Stops before 928 so expTable[928], which is 1, does not overwrite logTable[1] with 928.
        // logTable[0] stays 0 and is unused, because multiply and inverse handle zero first.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        zero = new ModulusPoly(this, new int[]{0});  // GF元素0
        one = new ModulusPoly(this, new int[]{1});  // GF元素1
    }

    public final int add(int a, int b) {
        return ((a + b) % size);
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }

        // Example: for a = 3, logTable[3] = 1, so the index is 927 and 3 × 3^927 = 3^928 = 1.
        int inv = ((size - 1) - logTable[a]);
        return expTable[inv];
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }

        // Exponents add mod 928, the order of the nonzero elements. Example: 3^500 × 3^600 becomes
        // index (500 + 600) % 928 = 172.
        int logSum = ((logTable[a] + logTable[b]) % (size - 1));
        return expTable[logSum];
    }
}
