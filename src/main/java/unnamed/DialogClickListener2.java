/*
 * Dialog click handler that picks its action by mode. Modes 0 and 1 cancel a JsPromptResult. Any
 * other mode finishes a logoActivity. The button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

import com.valteza.app.logoActivity;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
 public final int mode;

 public final Object target;
 
 public DialogClickListener2(Object target,int mode) {
 
 	 this.mode =mode;
 	this.target = target;
     }

     @Override
     public final void onClick(DialogInterface dialog, int which) {
         // target must match the type each mode expects, or the cast throws ClassCastException.
         switch(mode){
            case 0:
                 ((JsPromptResult) target).cancel();
            
            break;
            
            case 1:
                 ((JsPromptResult) target).cancel();
            break;
            
            default:
                 ((logoActivity) target).finish();
         }
         
     }
     
 }
