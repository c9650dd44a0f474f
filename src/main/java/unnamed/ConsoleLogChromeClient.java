/*
 * Reports JavaScript console messages from a WebView to the user. Each message is formatted as
 * "JsErr：", a newline, "Line", the source line number and the message text. It is passed with the
 * Lua code object's context to AbstractFutureHelper.showMessage. The superclass handler still
 * runs, and its result is returned.
 */
package unnamed;

import android.content.Context;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.valteza.app.Aid_luaCode;

import java.util.HashMap;

public final class ConsoleLogChromeClient extends WebChromeClient {
    /**
     * Chooses a switch branch in onConsoleMessage; every value currently takes the same path.
     */
    public final int kind;
    public final Aid_luaCode luaCode;

    public ConsoleLogChromeClient(Aid_luaCode code, int i) {
        this.kind = i;
        this.luaCode = code;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (kind) {
            case 0: {
                String content = "JsErr：\nLine" + consoleMessage.lineNumber() + ": " + consoleMessage.message();
                Context ctx = luaCode.context;
                HashMap map = EventArgs.registry;
                AbstractFutureHelper.showMessage(ctx, content);
                return super.onConsoleMessage(consoleMessage);
            }
            default: {
                // Same formatting and reporting as case 0, for every other kind value.
                String content = "JsErr：\nLine" + consoleMessage.lineNumber() + ": " + consoleMessage.message();
                Context ctx = luaCode.context;
                HashMap map = EventArgs.registry;
                AbstractFutureHelper.showMessage(ctx, content);
                return super.onConsoleMessage(consoleMessage);
            }
        }
    }
}
