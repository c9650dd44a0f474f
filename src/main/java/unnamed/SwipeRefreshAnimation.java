/*
 * Animation that drives a SwipeRefreshLayout by mode. Mode 0 sets progress forward, mode 1 sets it
 * in reverse, and any other mode moves the indicator toward its start.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
   
   public final int mode;
   
   public final SwipeRefreshLayout refreshLayout;

   public SwipeRefreshAnimation(SwipeRefreshLayout refreshHost,int mode) {
      super();
      this.mode = mode;
      this.refreshLayout = refreshHost;
      
   }
   
   @Override
   public final void applyTransformation(float interrupted, Transformation t) {
       
         // The first parameter is the interpolated time, from 0 to 1. In mode 1, 0.25 becomes
         // progress 0.75.
         switch(mode){
            
            case 0:{
                 refreshLayout.setAnimationProgress(interrupted);
            }break;
            
           case 1:{
            refreshLayout.setAnimationProgress(1-interrupted);
           }break;
           
           default:
            refreshLayout.moveToStart(interrupted);
            
            
         }
           
     
   }
}
