/*
 * Handles messages on the looper given at construction, which decides the thread that shows the
 * Toast and runs the callback. A message with what 1 shows its obj as a long Toast using the
 * host's context, and what 2 runs obj as an OnHandler callback. Other codes are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.valteza.app.Aid_javaCode;
import com.valteza.interfaces.OnHandler;

public final class UiMessageHandler extends Handler {
    /**
     * Every type value, the default branch included, does the same thing, so type does not change
     * behaviour.
     */
    public final int type;
    public final Aid_javaCode host;


    public UiMessageHandler(Aid_javaCode host, Looper looper, int type) {
        super(looper);
        this.type = type;
        this.host = host;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (type) {
            case 0:
                // For what 1, obj must be non-null since toString is called on it; for what 2 it
                // must be an OnHandler.
                if (message.what == 1) {
                    Toast.makeText(host.context, message.obj.toString(), Toast.LENGTH_LONG).show();
                } else if (message.what == 2) {
                    ((OnHandler) message.obj).on();
                }
                return;
            case 1:
                if (message.what == 1) {
                    Toast.makeText(host.context, message.obj.toString(), Toast.LENGTH_LONG).show();
                } else if (message.what == 2) {
                    ((OnHandler) message.obj).on();
                }
                return;
            case 2:
                if (message.what == 1) {
                    Toast.makeText(host.context, message.obj.toString(), Toast.LENGTH_LONG).show();
                } else if (message.what == 2) {
                    ((OnHandler) message.obj).on();
                }
                return;
            default:
                if (message.what == 1) {
                    Toast.makeText(host.context, message.obj.toString(), Toast.LENGTH_LONG).show();
                } else if (message.what == 2) {
                    ((OnHandler) message.obj).on();
                }
        }
    }
}
