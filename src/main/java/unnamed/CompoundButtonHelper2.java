/*
 * Styles a CompoundButton from XML attributes and applies a tint to its button drawable.
 * loadFromAttributes reads the CompoundButton styleable, picks the button drawable with
 * buttonCompat first and android:button as fallback, and pushes buttonTint and buttonTintMode
 * through CompoundButtonCompat. applyButtonTint works only from this object's public flag and
 * value fields, so those must be set before it is called for it to change anything.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;

public final class CompoundButtonHelper2 {
    public boolean applied;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public final CompoundButton button;

    public CompoundButtonHelper2(CompoundButton compoundButton) {
        this.button = compoundButton;
    }

    /**
     * Returns without change when the button has no drawable or when neither hasButtonTint nor
     * hasButtonTintMode is set.
     */
    public final void applyButtonTint() {
        Drawable mutate;
        CompoundButton compoundButton = this.button;
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(compoundButton);
        if (buttonDrawable == null) {
            return;
        }
        if (this.hasButtonTint || this.hasButtonTintMode) {
            // The drawable is wrapped and then mutated so the tint stays on this button, because
            // drawables loaded from the same resource share constant state.
            mutate = DrawableCompat.wrap(buttonDrawable).mutate();
            if (this.hasButtonTint) {
                DrawableCompat.setTintList(mutate, this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                DrawableCompat.setTintMode(mutate, this.buttonTintMode);
            }
            // Without this, the new wrapper would show its default state until the next state
            // change, for example an unchecked look on a checked button.
            if (mutate.isStateful()) {
                mutate.setState(compoundButton.getDrawableState());
            }
            compoundButton.setButtonDrawable(mutate);
        }
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The default style resource is 0, so only attrs, the theme and defStyleAttr supply the
        // values.
        TintTypedArray attr = TintTypedArray.obtainStyledAttributes(this.button.getContext(), attrs, R.styleable.CompoundButton, defStyleAttr, 0);
        CompoundButton compoundButton = this.button;
        // Records where each attribute came from for view inspection; the button itself is
        // unchanged.
        ViewCompat.saveAttributeDataForStyleable(compoundButton, compoundButton.getContext(), R.styleable.CompoundButton, attrs, attr.getWrappedTypeArray(), defStyleAttr, 0);
        try {
            // android:button is only used when buttonCompat could not be loaded
            boolean buttonLoaded = false;
            int i = R.styleable.CompoundButton_buttonCompat;
            if (attr.hasValue(i)) {
                int resourceId = attr.getResourceId(i, 0);
                if (resourceId != 0) {
                    try {
                        // A missing buttonCompat resource is swallowed, so buttonLoaded stays
                        // false and android:button is tried next.
                        compoundButton.setButtonDrawable(AppCompatResources.getDrawable(compoundButton.getContext(), resourceId));
                        buttonLoaded = true;
                    } catch (Resources.NotFoundException e) {
                    }
                }
            }
            if (!buttonLoaded) {
                int i2 = R.styleable.CompoundButton_android_button;
                if (attr.hasValue(i2)) {
                    int resourceId2 = attr.getResourceId(i2, 0);
                    if (resourceId2 != 0) {
                        // No catch here, so a missing android:button resource propagates, with
                        // recycle still run by the finally block.
                        compoundButton.setButtonDrawable(AppCompatResources.getDrawable(compoundButton.getContext(), resourceId2));
                    }
                }
            }
            int i3 = R.styleable.CompoundButton_buttonTint;
            if (attr.hasValue(i3)) {
                CompoundButtonCompat.setButtonTintList(compoundButton, attr.getColorStateList(i3));
            }
            int i4 = R.styleable.CompoundButton_buttonTintMode;
            if (attr.hasValue(i4)) {
                // parseTintMode returns the null default for values it does not recognise,
                // including the -1 used when the attribute cannot be read.
                CompoundButtonCompat.setButtonTintMode(compoundButton, DrawableUtils.parseTintMode(attr.getInt(i4, -1), null));
            }
        } finally {
            // Done in finally so the typed array is released even when a drawable lookup throws.
            attr.recycle();
        }
    }
}
