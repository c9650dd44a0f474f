/*
 * Maps a DynamicScheme to one value chosen by the index fixed at construction. The value is either
 * a tonal palette from the scheme or a tone, boxed as a Double, that depends on dark mode, the
 * variant or the contrast level. A single apply method handles all indices 0 to 28.
 */
package unnamed;

import com.google.android.material.color.utilities.ContrastCurve;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Variant;

import java.util.function.Function;

public final class DynamicColorMapper implements Function {
    /**
     * Fixed per instance; 0 to 28 select a case, and any other value falls back to the primary
     * palette.
     */
    public final int index;

    public DynamicColorMapper(int index) {
        this.index = index;
    }

    @Override
    public Object apply(Object t) {
        // Every branch casts the argument to DynamicScheme, so any other type throws
        // ClassCastException and null throws NullPointerException.
        switch (this.index) {
            case 0:
                return ((DynamicScheme) t).secondaryPalette;
            case 1:
                // Integer tones widen to double, so this returns 98.0 for a light scheme and 6.0
                // for a dark one.
                return Double.valueOf(!((DynamicScheme) t).isDark ? 98 : 6);
            case 2:
                return ((DynamicScheme) t).tertiaryPalette;
            case 3:
                return Double.valueOf(!(((DynamicScheme) t).variant == Variant.MONOCHROME) ? 10 : 100);
            case 4:
                return ((DynamicScheme) t).tertiaryPalette;
            case 5:
                // Uses the tone of the tertiary palette's key colour, so the result follows that
                // colour rather than a fixed number.
                return Double.valueOf(((DynamicScheme) t).tertiaryPalette.getKeyColor().getTone());
            case 6:
                return ((DynamicScheme) t).neutralPalette;
            case 7:
                return Double.valueOf(!((DynamicScheme) t).isDark ? 0.0d : 100.0d);
            case 8:
                return ((DynamicScheme) t).neutralPalette;
            case 9:
                return Double.valueOf(((DynamicScheme) t).isDark ? 0.2d : 0.12d);
            case 10:
                return ((DynamicScheme) t).primaryPalette;
            case 11:
                return ((DynamicScheme) t).neutralPalette;
            case 12:
                return Double.valueOf(!((DynamicScheme) t).isDark ? 98 : 6);
            case 13:
                return ((DynamicScheme) t).neutralPalette;
            case 14:
                // ContrastCurve.get interpolates between its four tones by contrast level; for a
                // dark scheme, level 0 gives 17, 0.25 gives 19 and 0.5 gives 21.
                return Double.valueOf(((DynamicScheme) t).isDark
                        ? new ContrastCurve(17.0d, 17.0d, 21.0d, 25.0d).get(((DynamicScheme) t).contrastLevel)
                        : new ContrastCurve(92.0d, 92.0d, 88.0d, 85.0d).get(((DynamicScheme) t).contrastLevel));
            case 15:
                return ((DynamicScheme) t).neutralPalette;
            case 16:
                return Double.valueOf(((DynamicScheme) t).isDark ? 90 : 10);
            case 17:
                return Double.valueOf(!((DynamicScheme) t).isDark ? 90 : 10);
            case 18:
                return ((DynamicScheme) t).neutralVariantPalette;
            case 19:
                return Double.valueOf(((DynamicScheme) t).isDark ? 30 : 80);
            case 20:
                return ((DynamicScheme) t).neutralPalette;
            case 21:
                // Only dark schemes consult the contrast level; light schemes always get 98.
                return Double.valueOf(((DynamicScheme) t).isDark ? new ContrastCurve(24.0d, 24.0d, 29.0d, 34.0d).get(((DynamicScheme) t).contrastLevel) : 98);
            case 22:
                return ((DynamicScheme) t).primaryPalette;
            case 23:
                // Monochrome gives 90 when light or 10 when dark; other variants give 100 when
                // light or 20 when dark.
                return Double.valueOf((((DynamicScheme) t).variant == Variant.MONOCHROME) ? !((DynamicScheme) t).isDark ? 90 : 10 : ((DynamicScheme) t).isDark ? 20 : 100);
            case 24:
                return ((DynamicScheme) t).primaryPalette;
            case 25:
                return Double.valueOf(((DynamicScheme) t).isDark ? 40 : 80);
            case 26:
                return ((DynamicScheme) t).tertiaryPalette;
            case 27:
                return ((DynamicScheme) t).secondaryPalette;
            case 28:
                return Double.valueOf(!(((DynamicScheme) t).variant == Variant.MONOCHROME) ? 90 : 80);
        }
        return ((DynamicScheme) t).primaryPalette;
    }
}
