/*
 * Passes every view-tree scroll change to the Material helper, which then recomputes its
 * interpolation from the view's current screen position.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.material.shape.InterpolateOnScrollPositionChangeHelper;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
   public final InterpolateOnScrollPositionChangeHelper helper;
   public ScrollChangeListener(InterpolateOnScrollPositionChangeHelper helper) {
      this.helper = helper;
   }

   @Override
   public final void onScrollChanged() {
      this.helper.updateInterpolationForScreenPosition();
   }
}
