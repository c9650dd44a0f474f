/*
 * Dialog button listener that forwards a stored message to an Aid_YuCodeX host through YuGo when a
 * button is clicked. The host, message and kind are fixed at construction, and the index of the
 * clicked button is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.valteza.app.Aid_YuCodeX;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final String message;
    public final int kind;
    public final Aid_YuCodeX host;

    public DialogClickListener(Aid_YuCodeX host, String message, int kind) {
        this.kind = kind;
        this.host = host;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Aid_YuCodeX host = this.host;
        String message = this.message;
        // Every kind, including any unknown value, does the same thing: a non-null message is
        // passed to host.YuGo, and a null message makes the click do nothing.
        switch (kind) {
            case 0:
                if (message != null) {
                    host.YuGo(message);
                }
                return;
            case 1:
                if (message != null) {
                    host.YuGo(message);
                }
                return;
            case 2:
                if (message != null) {
                    host.YuGo(message);
                }
                return;
            case 3:
                if (message != null) {
                    host.YuGo(message);
                }
                return;
            case 4:
                if (message != null) {
                    host.YuGo(message);
                }
                return;
            default:
                if (message != null) {
                    host.YuGo(message);
                }
                return;
        }
    }
}
