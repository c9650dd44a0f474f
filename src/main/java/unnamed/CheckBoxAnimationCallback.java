/*
 * Animation callback for a MaterialCheckBox's animated drawable that re-applies the ColorStateList
 * read from the box's field t at both ends of an animation. At start it tints with the single
 * color t gives for the state set x, or t's default color. At end it restores the whole list so
 * the drawable follows later state changes again. When t is null nothing is touched.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxAnimationCallback extends Animatable2Compat.AnimationCallback {
    public final MaterialCheckBox checkBox;

    public CheckBoxAnimationCallback(MaterialCheckBox materialCheckBox) {
        this.checkBox = materialCheckBox;
    }

    @Override // androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
    public final void onAnimationEnd(Drawable drawable) {
        super.onAnimationEnd(drawable);
        ColorStateList colorStateList = this.checkBox.t;
        if (colorStateList != null) {
            drawable.setTintList(colorStateList);
        }
    }

    @Override // androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
    public final void onAnimationStart(Drawable drawable) {
        super.onAnimationStart(drawable);
        MaterialCheckBox materialCheckBox = this.checkBox;
        ColorStateList colorStateList = materialCheckBox.t;
        if (colorStateList != null) {
            // setTint holds one color for the whole animation, instead of a list that could switch
            // colors mid-run.
            drawable.setTint(colorStateList.getColorForState(materialCheckBox.x, colorStateList.getDefaultColor()));
        }
    }
}
