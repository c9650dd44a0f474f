/*
 * Runnable that parses idName as a color with UrlUtils.parseColor and passes it, together with
 * flag and the activity's ui_run_mian_view, to ActivityUtils.applyEdgeToEdge for the Aid_jsCode's
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.valteza.app.Aid_jsCode;

import top.lsjt.xy.R;

public final class ViewUpdateTask implements Runnable {
    public final Aid_jsCode jsCode;
    public final String idName;
    public final boolean flag;

    public ViewUpdateTask(Aid_jsCode jsCode, String idName, boolean flag) {
        this.jsCode = jsCode;
        this.idName = idName;
        this.flag  = flag;
    }

    @Override
    public final void run() {
        Activity activity = jsCode.activity;
        int h = UrlUtils.parseColor(idName);
        // If the current layout has no view with this id, findViewById returns null and that null
        // is passed on.
        View view = activity.findViewById(R.id.ui_run_mian_view);
        ActivityUtils.applyEdgeToEdge(activity, h, flag, view);
    }
}
