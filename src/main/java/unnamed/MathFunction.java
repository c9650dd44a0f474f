/*
 * Evaluates one built-in expression function on a list of numbers. The arity picks the three-,
 * two- or one-argument branch, and the index picks the function within it. Arguments are read
 * through Number.doubleValue.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A function an expression can call (see ExpressionParser.functions), chosen by its argument
 * count and index. One argument: 0 atan, 1 round, 2 floor, 3 ceil, 4 sqrt, 5 exp, 6 ln,
 * 7 log (base 10), 8 sin, 9 rnd (a random number from 0 up to the argument), 10 sign, 11 deg,
 * 12 rad, 13 sinh, 14 cos, 15 cosh, 16 tan, 17 tanh, 18 abs, 19 asin, 20 acos. Two arguments:
 * 0 atan2, 1 pow, 2 min, 3 max. Three arguments: 0 if (the second argument when the first is not
 * zero, else the third). Angles are in radians.
 */
public final class MathFunction implements Scorable {
    public final int arity;
    public final int index;

    public MathFunction(int arity, int index) {
        this.arity = arity;
        this.index = index;
    }

    @Override
    public double score(ArrayList items) {
        // Read before the arity test, so every call needs at least one argument.
        double x = ((Number) items.get(0)).doubleValue();
        if (arity == 3) {
            // Only the condition decides: [0, 5, 7] gives 7, [2, 5, 7] gives 5, and NaN counts as
            // non-zero.
            return x != 0.0 ? ((Number) items.get(1)).doubleValue() : ((Number) items.get(2)).doubleValue();
        }
        if (arity == 2) {
            double y = ((Number) items.get(1)).doubleValue();
            switch (index) {
                case 0:
                    return Math.atan2(x, y);
                case 1:
                    return Math.pow(x, y);
                case 2:
                    return Math.min(x, y);
                // Index 3 and any higher index give max.
                default:
                    return Math.max(x, y);
            }
        }
        // Any arity other than 2 or 3 uses this one-argument table, and an index of 20 or more
        // gives acos.
        switch (index) {
            case 0:
                return Math.atan(x);
            case 1:
                // Math.round rounds halves up and returns a long, widened back to double: 2.5
                // gives 3 and -2.5 gives -2.
                return Math.round(x);
            case 2:
                return Math.floor(x);
            case 3:
                return Math.ceil(x);
            case 4:
                return Math.sqrt(x);
            case 5:
                return Math.exp(x);
            case 6:
                // As Math.log gives, ln(0) is -Infinity and the log of a negative number is NaN.
                return Math.log(x);
            case 7:
                return Math.log10(x);
            case 8:
                return Math.sin(x);
            case 9:
                // Math.random lies in [0, 1), so rnd(10) lies in [0, 10) and a negative x gives a
                // value in (x, 0].
                return Math.random() * x;
            case 10:
                return Math.signum(x);
            case 11:
                return Math.toDegrees(x);
            case 12:
                return Math.toRadians(x);
            case 13:
                return Math.sinh(x);
            case 14:
                return Math.cos(x);
            case 15:
                return Math.cosh(x);
            case 16:
                return Math.tan(x);
            case 17:
                return Math.tanh(x);
            case 18:
                return Math.abs(x);
            case 19:
                return Math.asin(x);
            default:
                return Math.acos(x);
        }
    }

    /** The number of arguments the function takes. */
    @Override
    public int getPriority() {
        return arity;
    }

    /** Whether the result depends on the arguments alone; false for rnd, so it is never folded. */
    @Override
    public boolean isComplete() {
        return !(arity == 1 && index == 9);
    }
}
