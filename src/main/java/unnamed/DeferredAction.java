/*
 * Runnable that makes one stored call later, with kind choosing the call, value its receiver and
 * target the int argument passed to it.
 */
package unnamed;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredAction implements Runnable {
   public final Object value;
   public final int kind;
   public final int target;


   public DeferredAction(int target, int kind, Object value) {
      this.kind = kind;
      this.value = value;
      this.target = target;
   }

   @Override
   public final void run() {
      // Any kind other than 0 or 1 takes the default branch, so value must then be a
      // SideSheetBehavior or the cast throws.
      switch(this.kind) {
      case 0:
         t40 transport = (t40)this.value;
         int requestCode = this.target;
         p40 key = transport.a;
         // When field a is null, kind 0 does nothing.
         if (key != null) {
            key.b.onFlushComplete(requestCode);
         }
         break;
      case 1:
         ((ResourcesCompat.FontCallback)this.value).onFontRetrievalFailed(this.target);
         break;
      default:
         SideSheetBehavior behavior = (SideSheetBehavior)this.value;
         int state = this.target;
         View sheet = (View)behavior.v.get();
         if (sheet != null) {
            behavior.c(sheet, state, false);
         }
      }
   }
}
