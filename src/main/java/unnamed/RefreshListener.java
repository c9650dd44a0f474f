package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valteza.app.Aid_YuCodeX;

/**
 * Runs script code on a swipe refresh. It builds a new Aid_YuCodeX from the app's context and
 * activity and stores the view id as st_vId and the view as st_vW. Then it runs eventName directly
 * if callbackName is null, or passes callbackName and "onrefresh" plus eventName to goUIEventset.
 * A null eventName makes a refresh do nothing.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final String eventName;


    public final String callbackName;
    public final View view;
    public final Aid_YuCodeX app;
    public RefreshListener(View view, Aid_YuCodeX app, String eventName, String callbackName)
    {
        this.app = app;
        this.eventName = eventName;
        this.view = view;
        this.callbackName = callbackName;
    }

    @Override
    public final void onRefresh()
    {
        String ename = eventName;
        if (ename != null){
            Aid_YuCodeX objs = new Aid_YuCodeX(app.context, app.activity);
            objs.dim("st_vId", view.getId());
            objs.dim("st_vW", view);
            String cbn = callbackName;
            if (cbn == null) {
                objs.YuGoX(ename);
            } else
                app.goUIEventset(cbn, "onrefresh" + this.eventName, objs);
        }
    }

}
