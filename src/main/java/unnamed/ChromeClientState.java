package unnamed;

/**
 * The chrome client state a web view of an interface gets (its dialogs and custom view). Every
 * kind behaves the same.
 */
public class ChromeClientState extends WebChromeDelegate {
    public final int kind;

    public ChromeClientState(int kind) {
        this.kind = kind;
    }
}
