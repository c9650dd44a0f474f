/*
 * Supplies size, padding and layout params for an ExtendedFloatingActionButton in one of two modes
 * fixed at construction. Mode 0 describes a square with side fab.m() and the icon centred in it.
 * Any other mode describes the button's measured size with padding taken from T and U. All five
 * methods switch on the same mode value.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FabSizeHelper implements FabSize {
    public final int mode;

    public FabSizeHelper(ExtendedFloatingActionButton fab, int mode) {
        this.mode = mode;
        this.fab = fab;
    }

    public final ExtendedFloatingActionButton fab;

    @Override
    public final int getPaddingStart() {
        switch (this.mode) {
            case 0:
                // Centres the icon; for example, m() of 56 and an icon size of 24 give (56 - 24) /
                // 2 = 16 on each side.
                return (fab.m() - fab.getIconSize()) / 2;
            default:
                return fab.U;
        }
    }

    @Override
    public final int getPaddingEnd() {
        switch (this.mode) {
            case 0:
                return (fab.m() - fab.getIconSize()) / 2;
            default:
                return fab.T;
        }
    }

    @Override
    public final int getHeight() {
        switch (this.mode) {
            case 0:
                return fab.m();
            default:
                return fab.getMeasuredHeight();
        }
    }

    @Override
    public final int getWidth() {
        switch (this.mode) {
            case 0:
                return fab.m();
            default:
                // Removes the padding currently set on the view from its measured width, then adds
                // T and U, the values getPaddingEnd and getPaddingStart return in this mode.
                int width = fab.getMeasuredWidth() - fab.getPaddingStart() - fab.getPaddingEnd();
                return width + fab.T + fab.U;
        }
    }

    @Override
    public final android.view.ViewGroup.LayoutParams createLayoutParams() {
        switch (this.mode) {
            case 0:
                return new android.view.ViewGroup.LayoutParams(fab.m(), fab.m());
            default:
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the button sizes itself in both
                // dimensions.
                return new android.view.ViewGroup.LayoutParams(-2, -2);
        }
    }

}
