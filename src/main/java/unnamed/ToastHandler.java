/*
 * Handler on the given looper that acts on the message code. Code 1 shows the text of msg.obj as a
 * long toast, code 2 passes that text to host.runMessage, and other codes are ignored. msg.obj
 * must be non-null for codes 1 and 2. Every mode behaves the same.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

public final class ToastHandler extends Handler
{
	public final EventTracker host;
	public final int mode;

	public ToastHandler(EventTracker host, Looper mainLooper, int mode)
	{
		super(mainLooper);
		this.mode = mode;
		this.host = host;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (mode)
		{
			case 0:
				int i = msg.what;
				if (i == 1)
				{
					Toast.makeText(host.context, msg.obj.toString(), Toast.LENGTH_LONG).show();
				}
				else if (i == 2)
				{
					host.runMessage(msg.obj.toString());
				}
				break;
			default:
				i = msg.what;
				if (i == 1)
				{
					Toast.makeText(host.context, msg.obj.toString(), Toast.LENGTH_LONG).show();
				}
				else if (i == 2)
				{
					host.runMessage(msg.obj.toString());
				}
		}
	}
}
