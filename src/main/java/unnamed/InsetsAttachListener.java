/*
 * On the first attach to a window, this unregisters itself and calls requestApplyInsets, so insets
 * are requested once the view is attached.
 */
package unnamed;

import android.view.View;

public final class InsetsAttachListener implements View.OnAttachStateChangeListener {
   @Override
   public void onViewAttachedToWindow(View view) {
      view.removeOnAttachStateChangeListener(this);
      view.requestApplyInsets();
   }

   @Override
   public void onViewDetachedFromWindow(View view) {
   }
}
