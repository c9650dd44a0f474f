/*
 * Handler on a given Looper that serves an Aid_jsCode: what 1 shows obj's text as a toast, what 2
 * runs obj's text through Aid_jsCode.runCode, and other values are ignored. Both mode branches
 * behave the same.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.valteza.app.Aid_jsCode;

public final class ToastHandler3 extends Handler {
    public final Aid_jsCode code;
    public final int mode;

    public ToastHandler3(Aid_jsCode aidJsCode, Looper looper, int i) {
        super(looper);
        this.mode = i;
        this.code = aidJsCode;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.mode) {
            case 0:
                if (msg.what == 1) {
                    // Duration 1 is Toast.LENGTH_LONG; obj must be non-null, or toString throws.
                    Toast.makeText(this.code.context, msg.obj.toString(), 1).show();
                } else if (msg.what == 2) {
                    Aid_jsCode.runCode(this.code, msg.obj.toString());
                }
                return;

            default:
                if (msg.what == 1) {
                    Toast.makeText(this.code.context, msg.obj.toString(), 1).show();
                } else if (msg.what == 2) {
                    Aid_jsCode.runCode(this.code, msg.obj.toString());
                }
        }
    }
}
