/*
 * Defers a status-bar change: when run, it passes the stored flag and the held object's activity
 * to ActivityUtils.hideStatusBar.
 */
package unnamed;

import com.valteza.app.Aid_jsCode;

public final class DeferredFlagRunnable implements Runnable {
    public final Aid_jsCode jsCode;
    public final boolean flag;

    public DeferredFlagRunnable(Aid_jsCode ljs, boolean flag) {
        this.jsCode = ljs;
        this.flag = flag;
    }

    @Override
    public final void run() {
        ActivityUtils.hideStatusBar(this.jsCode.activity, this.flag);
    }
}
