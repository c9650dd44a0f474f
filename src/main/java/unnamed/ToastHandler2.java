/*
 * Handles messages on the looper given at construction. Code 1 shows msg.obj as a long toast in
 * the console's context, code 2 passes its text to console.YuGo, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.valteza.app.Aid_YuCodeX;

public final class ToastHandler2 extends Handler
{
	public final int kind;
	public final Aid_YuCodeX console;

	public ToastHandler2(Aid_YuCodeX console, Looper looper, int kind) {
		super(looper);
		this.kind = kind;
		this.console = console;
	}
	
	@Override
	public void handleMessage(Message msg){
		// Both kinds behave the same. For codes 1 and 2, msg.obj must be non-null because toString
		// is called on it.
		switch(kind) {
			case 0:
				if(msg.what == 1) {
					Toast.makeText(console.context,msg.obj.toString(),Toast.LENGTH_LONG).show();
				} else if(msg.what == 2) {
					console.YuGo(msg.obj.toString());
				}
				return;
			default:
				if(msg.what == 1) {
					Toast.makeText(console.context,msg.obj.toString(),Toast.LENGTH_LONG).show();
				} else if(msg.what == 2) {
					console.YuGo(msg.obj.toString());
				}
				return;
		}
	}
	
}
