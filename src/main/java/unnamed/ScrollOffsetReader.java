/*
 * Reads a view's current scroll offset as an Integer: axis 0 gives scrollX, and any other axis
 * gives scrollY. The view is reached through the viewRef of ViewProxy.wrap, and when that
 * reference yields null the result is 0.
 */
package unnamed;

import android.view.View;

public final class ScrollOffsetReader extends ViewValueReader {
    public final int axis;

    public ScrollOffsetReader(String str, int axis) {
        super(str);
        this.axis = axis;
    }

    @Override
    public final Object getValue(Object obj) {
        View view;
        int scroll;
        switch (this.axis) {
            case 0:
                view = (View) ViewProxy.wrap((View) obj).viewRef.get();
                if (view == null) {
                    return 0;
                }
                scroll = view.getScrollX();
                break;
            default:
                view = (View) ViewProxy.wrap((View) obj).viewRef.get();
                if (view == null) {
                    return 0;
                }
                scroll = view.getScrollY();
                break;
        }
        return Integer.valueOf(scroll);
    }
}
