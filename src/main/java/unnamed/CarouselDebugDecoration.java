/*
 * Draws each carousel keyline as a colored line over the RecyclerView after its items are drawn.
 * The public keylines list is read on every draw, so assigning a new list changes what the next
 * frame shows. The single paint is reused, with its width reset on each draw and its color reset
 * for each keyline.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint;
    /**
     * Starts as an unmodifiable empty list, so adding to it throws; show keylines by assigning a
     * new list.
     */
    public List keylines;

    public CarouselDebugDecoration() {
        this.paint = new Paint();
        this.paint.setStrokeWidth(5.0F);
        this.paint.setColor(-65281);
        this.keylines = Collections.unmodifiableList((List<?>) new ArrayList<Object>());
    }

    @Override
    public final void onDrawOver(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The width comes from the theme dimension on every draw, replacing the 5 set in the
        // constructor.
        this.paint.setStrokeWidth(parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (final KeyLine keyLine : (List<KeyLine>) this.keylines) {
            // The color moves from the first ARGB value at fraction 0 to the second at fraction 1;
            // fraction 0.5 gives the midpoint of each channel.
            this.paint.setColor(ColorUtils.blendARGB(-65281, -16776961, keyLine.fraction));
            // The parent's layout manager must be a CarouselLayoutManager, or the cast throws.
            // Horizontal carousels get a line at x = position, and vertical ones a line at y =
            // position.
            if (((CarouselLayoutManager) parent.getLayoutManager()).isHorizontal()) {
                c.drawLine(keyLine.position, ((CarouselLayoutManager) parent.getLayoutManager()).k.g(), keyLine.position, ((CarouselLayoutManager) parent.getLayoutManager()).k.c(), this.paint);
            } else {
                c.drawLine(((CarouselLayoutManager) parent.getLayoutManager()).k.d(), keyLine.position, ((CarouselLayoutManager) parent.getLayoutManager()).k.e(), keyLine.position, this.paint);
            }
        }
    }
}
