/*
 * Routes a dialog's button and dismiss messages onto the handler's thread. Button messages depend
 * on dialogRef, which is set outside the constructor.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handles the messages of an alert dialog's buttons: what -1, -2 or -3 (positive, negative,
 * neutral) calls the DialogInterface.OnClickListener in obj with the dialog held in dialogRef;
 * what 1 dismisses the DialogInterface in obj.
 */
public final class DialogButtonHandler extends Handler {
    public final int kind;
    public WeakReference<DialogInterface> dialogRef;

    public DialogButtonHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        // dialogRef must be set before a button message arrives, or the cast call throws; if the
        // dialog has been collected, the listener receives null. msg.what is passed on as the
        // button id, so -2 reaches onClick as the negative button.
        switch (msg.what) {
            case -3:
            case -2:
            case -1:
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialogRef.get(), msg.what);
                break;
            case 1:
                ((DialogInterface) msg.obj).dismiss();
                break;
            default:
                break;
        }
    }
}
