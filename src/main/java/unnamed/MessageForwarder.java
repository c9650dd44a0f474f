/*
 * Bridges a message listener into a script interpreter: the message is converted to text, and both
 * it and the result object become script variables before the callback source runs. Both kind
 * values run the same steps, so kind does not change the behaviour.
 */
package unnamed;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.interfaces.OnMessagesListener;

// Stores the message and result in the script and runs the callback code
public final class MessageForwarder implements OnMessagesListener {
    public final int kind;
    public final Aid_YuCodeX code;
    public final String callback;

    public MessageForwarder(Aid_YuCodeX code, String callback, int kind) {
        this.kind = kind;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void Message(Object message, CallResult callResult) {
        switch (kind) {
            case 0: {
                // The variables are set before YuGoX runs so the callback code can read st_msG and
                // st_ssR.
                code.dim("st_msG", Aid_YuCodeX.toText(message));
                code.dim("st_ssR", callResult);
                code.YuGoX(callback.toString());
                break;
            }
            default: {
                code.dim("st_msG", Aid_YuCodeX.toText(message));
                code.dim("st_ssR", callResult);
                code.YuGoX(callback.toString());
                break;
            }
        }
    }
}
