package unnamed;

import android.content.Context;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.valteza.app.Aid_YuCodeX;

/**
 * The chrome client of a page that runs script code (a .mjs function call or an .ijs
 * interface): a JavaScript error is shown as "JsErr" with its line. owner is the interpreter or
 * the activity; every kind behaves the same.
 */
public final class ChromeClient extends WebChromeClient {
    public final Object owner;
    public final int kind;

    public ChromeClient(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            Context context = owner instanceof Aid_YuCodeX ? ((Aid_YuCodeX) owner).context : (Context) owner;
            AbstractFutureHelper.showMessage(context, "JsErr：\nLine" + consoleMessage.lineNumber() + ": " + consoleMessage.message());
        }
        return super.onConsoleMessage(consoleMessage);
    }
}
