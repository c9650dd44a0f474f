/*
 * On every scroll of a NestedScrollView, asks AlertDialogController to refresh the top and bottom
 * indicator views. The scroll positions are ignored; only the view and the two indicators are
 * passed on.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ScrollSyncListener implements NestedScrollView.OnScrollChangeListener {
    public final View topIndicator;
    public final View bottomIndicator;

    public ScrollSyncListener(View topIndicator, View bottomIndicator) {
        this.topIndicator = topIndicator;
        this.bottomIndicator = bottomIndicator;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AlertDialogController.updateScrollIndicators(nestedScrollView, this.topIndicator, this.bottomIndicator);
    }
}
