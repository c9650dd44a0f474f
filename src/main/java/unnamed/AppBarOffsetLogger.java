/*
 * Forwards each app bar offset change to an EventDispatcher when logging is enabled. It sends an
 * event key built from the bar's view id together with the raw callback arguments.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetLogger implements AppBarLayout.OnOffsetChangedListener {

    public final boolean logEnabled;

    public final EventDispatcher logger;

    public AppBarOffsetLogger(boolean logEnabled, EventDispatcher logger) {
        this.logEnabled = logEnabled;
        this.logger = logger;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (logEnabled) {
            int id = appBarLayout.getId();
            String message = EventKeyUtils.eventKey(id, "onoffsetchanged");
            // The payload array keeps the order id, layout, offset.
            logger.invoke(
                    message,
                    new Object[]{id, appBarLayout, verticalOffset}
            );
        }
    }

}
