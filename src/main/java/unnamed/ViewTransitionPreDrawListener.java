/*
 * Pre-draw listener that invalidates the transition on every pass and, once its f and g fields are
 * both set, ends g's view transition in f and clears them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class ViewTransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   public final androidx.transition.n transition;

   public ViewTransitionPreDrawListener(androidx.transition.n transition) {
      this.transition = transition;
   }

   @Override
   public final boolean onPreDraw() {
      androidx.transition.n current = this.transition;
      current.postInvalidateOnAnimation();
      ViewGroup parent = current.f;
      if (parent != null) {
         View child = current.g;
         if (child != null) {
            parent.endViewTransition(child);
            current.f.postInvalidateOnAnimation();
            // Clearing f and g makes endViewTransition run only once, and later passes only
            // invalidate; returning true lets each draw proceed.
            current.f = null;
            current.g = null;
         }
      }

      return true;
   }
}
