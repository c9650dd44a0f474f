/*
 * Manages the tint of a View's background with two TintInfo records: internalBackgroundTintInfo,
 * filled by the support setters, and backgroundTintInfo, derived from the background resource
 * through the drawable manager. Each setter updates its record and then calls
 * applySupportBackgroundTint, which picks one tint and applies it to the current background
 * drawable. loadFromAttributes reads the background, backgroundTint and backgroundTintMode
 * attributes. A tint list or mode held by the view itself through ViewCompat takes precedence on
 * API 21, and on later APIs only while a resource-derived tint exists.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintInfo;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;

public final class BackgroundTintHelper {
    /**
     * -1 means no known background resource; set from attributes or setBackgroundResource, and
     * reset puts -1 back.
     */
    public int backgroundResId = -1;
    /**
     * Tint derived from the background resource; null when the drawable manager has no color list
     * for that resource.
     */
    public TintInfo backgroundTintInfo;
    public final AppCompatDrawableManager drawableManager;
    /**
     * Set through setSupportBackgroundTintList and setSupportBackgroundTintMode, read by the two
     * getters, and preferred over backgroundTintInfo when applying.
     */
    public TintInfo internalBackgroundTintInfo;
    /**
     * Scratch record reused across applySupportBackgroundTint calls; it is cleared before each
     * use.
     */
    public TintInfo tmpTintInfo;
    public final View view;

    public BackgroundTintHelper(View view) {
        this.view = view;
        // The manager is fetched once here and used to look up tint lists for background resource
        // ids.
        this.drawableManager = AppCompatDrawableManager.get();
    }

    /**
     * Does nothing when the view has no background; otherwise it uses the first that applies of
     * the view's ViewCompat tint (only in the gated case), internalBackgroundTintInfo, then
     * backgroundTintInfo.
     */
    public final void applySupportBackgroundTint() {
        Drawable background = this.view.getBackground();
        if (background != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Below API 21 this is false, on 21 it is true, and above 21 it holds only when a
            // resource-derived tint exists.
            if (sdkInt > 21 ? this.backgroundTintInfo != null : sdkInt == 21) {
                if (this.tmpTintInfo == null) {
                    this.tmpTintInfo = new TintInfo();
                }
                TintInfo tintInfo = this.tmpTintInfo;
                // Clearing the scratch record keeps flags from an earlier call from leaking into
                // this one.
                tintInfo.mTintList = null;
                tintInfo.mHasTintList = false;
                tintInfo.mTintMode = null;
                tintInfo.mHasTintMode = false;
                ColorStateList backgroundTintList = ViewCompat.getBackgroundTintList(this.view);
                if (backgroundTintList != null) {
                    tintInfo.mHasTintList = true;
                    tintInfo.mTintList = backgroundTintList;
                }
                PorterDuff.Mode backgroundTintMode = ViewCompat.getBackgroundTintMode(this.view);
                if (backgroundTintMode != null) {
                    tintInfo.mHasTintMode = true;
                    tintInfo.mTintMode = backgroundTintMode;
                }
                // When the view has neither a tint list nor a mode, fall through to the stored
                // records instead of tinting with an empty TintInfo.
                if (tintInfo.mHasTintList || tintInfo.mHasTintMode) {
                    AppCompatDrawableManager.tintDrawable(background, tintInfo, this.view.getDrawableState());
                    return;
                }
            }
            TintInfo tintInfo2 = this.internalBackgroundTintInfo;
            if (tintInfo2 != null) {
                AppCompatDrawableManager.tintDrawable(background, tintInfo2, this.view.getDrawableState());
                return;
            }
            TintInfo tintInfo3 = this.backgroundTintInfo;
            if (tintInfo3 != null) {
                AppCompatDrawableManager.tintDrawable(background, tintInfo3, this.view.getDrawableState());
            }
        }
    }

    /**
     * Returns the list given to setSupportBackgroundTintList, or null if no support tint was ever
     * set; the resource-derived tint is not reported here.
     */
    public final ColorStateList getSupportBackgroundTintList() {
        TintInfo tintInfo = this.internalBackgroundTintInfo;
        if (tintInfo != null) {
            return tintInfo.mTintList;
        }
        return null;
    }

    /**
     * Same as the list getter, but for the mode.
     */
    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        TintInfo tintInfo = this.internalBackgroundTintInfo;
        if (tintInfo != null) {
            return tintInfo.mTintMode;
        }
        return null;
    }

    /**
     * i is used as the default style attribute and 0 as the default style resource; the attribute
     * data is also saved on the view through ViewCompat.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        TintTypedArray obtainStyledAttributes = TintTypedArray.obtainStyledAttributes(this.view.getContext(), attributeSet, R.styleable.ViewBackgroundHelper, i, 0);
        View view = this.view;
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), R.styleable.ViewBackgroundHelper, attributeSet, obtainStyledAttributes.getWrappedTypeArray(), i, 0);
        try {
            int i2 = R.styleable.ViewBackgroundHelper_android_background;
            // When a background attribute is present, its resource id is remembered and any tint
            // list the manager has for it becomes the resource-derived tint.
            if (obtainStyledAttributes.hasValue(i2)) {
                this.backgroundResId = obtainStyledAttributes.getResourceId(i2, -1);
                AppCompatDrawableManager appCompatDrawableManager = this.drawableManager;
                Context context = this.view.getContext();
                int i3 = this.backgroundResId;
                ColorStateList colorStateList;
                // The lookup runs while holding the manager's monitor, as in
                // setBackgroundResource.
                synchronized (appCompatDrawableManager) {
                    colorStateList = appCompatDrawableManager.a.e(context, i3);
                }
                if (colorStateList != null) {
                    setInternalBackgroundTint(colorStateList);
                }
            }
            int i4 = R.styleable.ViewBackgroundHelper_backgroundTint;
            if (obtainStyledAttributes.hasValue(i4)) {
                // An explicit backgroundTint is stored on the view through ViewCompat, so
                // applySupportBackgroundTint finds it there later.
                ViewCompat.setBackgroundTintList(this.view, obtainStyledAttributes.getColorStateList(i4));
            }
            int i5 = R.styleable.ViewBackgroundHelper_backgroundTintMode;
            if (obtainStyledAttributes.hasValue(i5)) {
                // The null default makes an unrecognized mode value parse to null.
                ViewCompat.setBackgroundTintMode(this.view, DrawableUtils.parseTintMode(obtainStyledAttributes.getInt(i5, -1), (PorterDuff.Mode) null));
            }
        } finally {
            // Recycling in finally releases the typed array even if a read throws.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Forgets the resource id and the resource-derived tint, then reapplies; tints set through the
     * support setters stay in place.
     */
    public final void reset() {
        this.backgroundResId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    /**
     * Remembers the new id and replaces the resource-derived tint with whatever list the manager
     * has for it, clearing the tint when there is none.
     */
    public final void setBackgroundResource(int i) {
        ColorStateList colorStateList;
        this.backgroundResId = i;
        AppCompatDrawableManager appCompatDrawableManager = this.drawableManager;
        if (appCompatDrawableManager != null) {
            Context context = this.view.getContext();
            synchronized (appCompatDrawableManager) {
                colorStateList = appCompatDrawableManager.a.e(context, i);
            }
        } else {
            colorStateList = null;
        }
        setInternalBackgroundTint(colorStateList);
        applySupportBackgroundTint();
    }

    /**
     * Updates backgroundTintInfo, the resource-derived record, not internalBackgroundTintInfo;
     * null drops the record entirely, while a list replaces only the list and leaves any mode
     * untouched.
     */
    public final void setInternalBackgroundTint(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (this.backgroundTintInfo == null) {
                this.backgroundTintInfo = new TintInfo();
            }
            TintInfo tintInfo = this.backgroundTintInfo;
            tintInfo.mTintList = colorStateList;
            tintInfo.mHasTintList = true;
        } else {
            this.backgroundTintInfo = null;
        }
        applySupportBackgroundTint();
    }

    /**
     * Creates internalBackgroundTintInfo on first use; even a null list counts as set, so this
     * record then wins over the resource tint.
     */
    public final void setSupportBackgroundTintList(ColorStateList colorStateList) {
        if (this.internalBackgroundTintInfo == null) {
            this.internalBackgroundTintInfo = new TintInfo();
        }
        TintInfo tintInfo = this.internalBackgroundTintInfo;
        tintInfo.mTintList = colorStateList;
        tintInfo.mHasTintList = true;
        applySupportBackgroundTint();
    }

    /**
     * As the list setter, but for the mode; mHasTintMode stays true even for a null mode.
     */
    public final void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        if (this.internalBackgroundTintInfo == null) {
            this.internalBackgroundTintInfo = new TintInfo();
        }
        TintInfo tintInfo = this.internalBackgroundTintInfo;
        tintInfo.mTintMode = mode;
        tintInfo.mHasTintMode = true;
        applySupportBackgroundTint();
    }
}
