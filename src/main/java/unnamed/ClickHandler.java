/*
 * Dialog button listener that forwards a stored key to its owning EventTracker. Every value of
 * kind, 0 through 4 and any other, takes the same path: handle(key) is called only when key is
 * non-null, and the which argument is ignored, so every button of the dialog behaves alike.
 */
package unnamed;

import android.content.DialogInterface;

public final class ClickHandler implements DialogInterface.OnClickListener {
    public final String key;
    public final int kind;
    public final EventTracker owner;

    public ClickHandler(EventTracker owner, String key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // A null key makes the click a no-op rather than passing null to handle.
                if (key != null) {
                    owner.handle(key);
                }
                return;
            case 1:
                if (key != null) {
                    owner.handle(key);
                }
                return;
            case 2:
                if (key != null) {
                    owner.handle(key);
                }
                return;
            case 3:
                if (key != null) {
                    owner.handle(key);
                }
                return;
            case 4:
                if (key != null) {
                    owner.handle(key);
                }
                return;
            default:
                if (key != null) {
                    owner.handle(key);
                }
                return;
        }
    }
}
