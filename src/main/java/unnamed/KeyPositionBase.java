package unnamed;

import android.graphics.RectF;
import android.view.View;

import androidx.constraintlayout.motion.widget.Key;

import java.util.HashSet;

/**
 * Base class for key positions.
 */
public abstract class KeyPositionBase extends Key {
    public int keyType;

    /**
     * @param layoutWidth  the layout width
     * @param layoutHeight the layout height
     * @param start        the starting positions of the view
     * @param end          the current end position of the view
     * @param touchX       the x touch offset
     * @param touchY       the y touch offset
     */
    public abstract boolean intersects(int layoutWidth, int layoutHeight,
                             RectF start, RectF end,
                             float touchX, float touchY);

    public abstract void positionAttributes(View view, RectF start, RectF end,
                                            float percent, float velocity,
                                            String[] attributes, float[] velocities);

    /**
     * Leaves the set unchanged. Key's own getAttributeNames is package-private, so this method
     * does not override it.
     */
    public final void getAttributeNames(HashSet<String> attributes) {}
}
