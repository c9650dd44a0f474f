/*
 * A single touch listener that picks its behavior by mode. Mode 0 delegates to a DragStartHelper.
 * Mode 1 toggles a ShowHideAnimator on finger-up, with a 300 ms window. Any other mode clears a
 * SearchView's focus and hides the keyboard under SOFT_INPUT_ADJUST_NOTHING. Only mode 0 can
 * consume the event.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.DragStartHelper;

import com.google.android.material.search.SearchView;

public final class MultiTouchListener implements View.OnTouchListener {
 public final int mode;

 public final Object target;
 
 public MultiTouchListener(Object  target,int mode) {
 	 this.mode=mode;
 	 this.target=target;
 }
 
     @Override
     public final  boolean onTouch(View view, MotionEvent motionEvent) {
         boolean handled;
         switch(mode){
            
         
          case 0:
         handled = ((DragStartHelper)target).onTouch(view, motionEvent);
         return handled;
         
         
         
      case 1:{
      
      handled = false;
         
      ShowHideAnimator animator = (ShowHideAnimator)target;
      // Action 1 is MotionEvent.ACTION_UP.
      if (motionEvent.getAction() == 1) {
         long elapsed = SystemClock.uptimeMillis() - animator.popupActivatedAt;
         // popupDirty stays true through toggle only when the last activation was within 300 ms.
         // For example, an activation at 1000 and an up at 1200 give elapsed 200, so the flag is
         // kept. An up at 1400 gives 400, so the flag is cleared. A negative elapsed value also
         // clears it.
         if (elapsed < 0L || elapsed > 300L) {
            animator.popupDirty = false;
         }
         animator.toggle();
         // The flag and timestamp are set after toggle, so the next up measures its gap from this
         // one.
         animator.popupDirty = true;
         animator.popupActivatedAt = SystemClock.uptimeMillis();
      }

      return handled;
      }
      
      default:{
         SearchView searchView = (SearchView)target;
         // The hide happens only in this soft-input mode, and the event is still left unconsumed.
         if (searchView.getSoftInputMode() == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
            searchView.clearFocusAndHideKeyboard();
         }

         handled = false;
      } break;
      
         
         }
         return handled;
     }
     
     
 }
