/*
 * Relays app bar offset changes to script code. Each change builds a fresh Aid_YuCodeX from the
 * stored one's context and activity and stores the bar's id, the bar and the offset under st_vId,
 * st_vW and st_vO. It then runs eventName directly, or, when targetId is set, sends
 * "onoffsetchanged" plus eventName, e.g. "onoffsetchangedTop", to goUIEventset.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;
import com.valteza.app.Aid_YuCodeX;

public final class OffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public final String eventName;
    public final String targetId;
    public final Aid_YuCodeX context;

    public OffsetChangeListener(String eventName, String targetId, Aid_YuCodeX context) {
        this.context = context;
        this.eventName = eventName;
        this.targetId = targetId;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // A null eventName turns every change into a no-op.
        if (eventName != null) {
            Aid_YuCodeX script = new Aid_YuCodeX(context.context, context.activity);
            script.dim("st_vId", appBarLayout.getId());
            script.dim("st_vW", appBarLayout);
            script.dim("st_vO", verticalOffset);
            if (targetId == null) {
                script.YuGoX(eventName);
            } else {
                context.goUIEventset(targetId, "onoffsetchanged".concat(eventName), script);
            }
        }
    }
}
