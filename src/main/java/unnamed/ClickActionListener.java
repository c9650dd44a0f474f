/*
 * Turns a view click into an EventTracker action by passing the stored tag to host.runAction.
 */
package unnamed;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final EventTracker host;
    public final String tag;

    public ClickActionListener(EventTracker host, String tag, int kind) {
        this.kind = kind;
        this.host = host;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        String tag = this.tag;
        EventTracker host = this.host;
        // Every value of kind, including 0, leads to the same runAction(tag) call.
        switch (kind) {
            case 0:
                host.runAction(tag);
                break;
            default:
                host.runAction(tag);
                break;
        }
    }
}
