/*
 * Maps a DynamicScheme to one color-role property, chosen by the integer given at construction.
 * Some cases return a tonal palette. Others return a tone as a Double, which may depend on dark
 * mode, the monochrome variant or the contrast level. Selectors outside 0-28 reach the default,
 * which returns neutralPalette, while case 0 falls out of the switch and returns secondaryPalette.
 * Results are typed as Object, so callers must know from the selector whether to expect a palette
 * or a number.
 */
package unnamed;

import com.google.android.material.color.utilities.ContrastCurve;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Variant;

import java.util.function.Function;

public final class DynamicColorToneFunction
implements Function {
    /**
     * Selects which property apply returns. Values 0 to 28 each have their own case.
     */
    public final int tone;

    public DynamicColorToneFunction(int n) {
        this.tone = n;
    }

    @Override
    public final Object apply(Object object) {
        DynamicScheme dynamicScheme = (DynamicScheme)object;
        int n = this.tone;
        switch (n) {
            default: {
                return dynamicScheme.neutralPalette;
            }
            case 28: {
                return dynamicScheme.neutralPalette;
            }
            case 27: {
                // Dark schemes get the lighter tone here: 80 when isDark, otherwise 30.
                double d = dynamicScheme.isDark ? 80.0 : 30.0;
                return d;
            }
            case 26: {
                return dynamicScheme.neutralVariantPalette;
            }
            case 25: {
                // The curve turns contrastLevel into a tone. At standard contrast 0 the dark curve
                // gives 12 and the light curve gives 94. At level 1 they give 20 and 90.
                ContrastCurve contrastCurve = dynamicScheme.isDark ? new ContrastCurve(12.0, 12.0, 16.0, 20.0) : new ContrastCurve(94.0, 94.0, 92.0, 90.0);
                return contrastCurve.get(dynamicScheme.contrastLevel);
            }
            case 24: {
                return dynamicScheme.neutralPalette;
            }
            case 23: {
                double d = dynamicScheme.isDark ? 10.0 : 90.0;
                return d;
            }
            case 22: {
                return dynamicScheme.neutralPalette;
            }
            case 21: {
                double d = dynamicScheme.isDark ? 80.0 : 40.0;
                return d;
            }
            case 20: {
                return dynamicScheme.errorPalette;
            }
            case 19: {
                // Returns the tone of the neutral palette's key color rather than a fixed number.
                return dynamicScheme.neutralPalette.getKeyColor().getTone();
            }
            case 18: {
                // The monochrome variant yields 100, and every other variant yields 10.
                double d = (dynamicScheme.variant == Variant.MONOCHROME) ? 100.0 : 10.0;
                return d;
            }
            case 17: {
                return dynamicScheme.primaryPalette;
            }
            case 16: {
                return dynamicScheme.secondaryPalette;
            }
            case 15: {
                return dynamicScheme.tertiaryPalette;
            }
            case 14: {
                return dynamicScheme.neutralPalette;
            }
            case 13: {
                double d = dynamicScheme.isDark ? 20.0 : 95.0;
                return d;
            }
            case 12: {
                return dynamicScheme.neutralPalette;
            }
            case 11: {
                // A fixed tone of 10, whatever the scheme.
                return 10.0;
            }
            case 10: {
                return dynamicScheme.secondaryPalette;
            }
            case 9: {
                double d = dynamicScheme.isDark ? 80.0 : 40.0;
                return d;
            }
            case 8: {
                return dynamicScheme.primaryPalette;
            }
            case 7: {
                double d = dynamicScheme.isDark ? 60.0 : 50.0;
                return d;
            }
            case 6: {
                return dynamicScheme.neutralVariantPalette;
            }
            case 5: {
                // Only dark schemes consult the curve, which gives 4 at level 0 and 0 at level 1.
                // Light schemes always get 100.
                double d = dynamicScheme.isDark ? new ContrastCurve(4.0, 4.0, 2.0, 0.0).get(dynamicScheme.contrastLevel) : 100.0;
                return d;
            }
            case 4: {
                return dynamicScheme.neutralPalette;
            }
            case 3: {
                double d = dynamicScheme.isDark ? 80.0 : 40.0;
                return d;
            }
            case 2: {
                return dynamicScheme.secondaryPalette;
            }
            case 1: {
                Double d;
                // Monochrome gives 10 when dark and 100 when light. Other variants give 20 when
                // dark and 100 when light.
                if ((dynamicScheme.variant == Variant.MONOCHROME)) {
                    Double d2 = dynamicScheme.isDark ? Double.valueOf(10.0) : Double.valueOf(100.0);
                    d = d2;
                    return d;
                }
                Double d3 = dynamicScheme.isDark ? Double.valueOf(20.0) : Double.valueOf(100.0);
                d = d3;
                return d;
            }
            // This case has no body, so it leaves the switch and reaches the final return.
            case 0: 
        }
        return dynamicScheme.secondaryPalette;
    }
}
