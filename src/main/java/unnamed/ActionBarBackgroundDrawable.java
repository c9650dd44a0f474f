/*
 * Paints a background by delegating to drawables held by the owning ActionBarContainer, reading
 * them afresh on each call. When the container's flag m is set, only drawable l is drawn.
 * Otherwise j is drawn first and then k over it, the latter only while flag n is set. getOutline
 * makes the same choice between l and j, and the alpha and color-filter setters do nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer owner = container;
        if (owner.m) {
            Drawable drawable = owner.l;
            if (drawable == null) {
                return;
            }

            drawable.draw(canvas);
        } else {
            Drawable drawable = owner.j;
            if (drawable != null) {
                drawable.draw(canvas);
            }

            drawable = container.k;
            if (drawable != null && container.n) {
                drawable.draw(canvas);
            }

        }
    }

    @Override
    public final void getOutline(Outline outline) {
        ActionBarContainer owner = container;
        Drawable drawable;
        if (owner.m) {
            drawable = owner.l;
            if (drawable == null) {
                return;
            }

            drawable.getOutline(outline);
        } else {
            drawable = owner.j;
            if (drawable != null) {
                drawable.getOutline(outline);
            }
        }

    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        // Returns 0, which Drawable treats as PixelFormat.UNKNOWN, so no opacity is promised to
        // callers.
        return 0;
    }

    public final ActionBarContainer container;


    public ActionBarBackgroundDrawable(ActionBarContainer container) {
        this.container = container;
    }
}
