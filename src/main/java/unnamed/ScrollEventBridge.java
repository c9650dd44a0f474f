/*
 * Forwards RecyclerView scroll callbacks to the host as named script events, with one name for
 * state changes and one for scroll movement; a null name disables that callback. Depending on
 * mian.sh, the values either go into a new EventTracker, which runs the bare event name, or into
 * an Aid_YuCodeX sent through host.goUIEventset with the name prefixed by onscrollstatechanged or
 * onscrolled. Both paths use the same st_ variable names, so a handler reads the same values
 * either way.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.run.mian;

public final class ScrollEventBridge extends RecyclerView.OnScrollListener {
    public final mian host;

    public final String scrollStateEvent;

    public final String scrolledEvent;

    public ScrollEventBridge(mian host, String scrollStateEvent, String scrolledEvent) {
        super();
        this.host = host;
        this.scrollStateEvent = scrollStateEvent;
        this.scrolledEvent = scrolledEvent;
    }

    /**
     * newState is the RecyclerView scroll state (0 idle, 1 dragging, 2 settling), passed on as
     * st_sE.
     */
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        String eventName = this.scrollStateEvent;
        if (eventName != null) {
            mian host = this.host;
            if (mian.sh) {
                EventTracker frame = new EventTracker(host);
                frame.setVar("st_vId", recyclerView.getId());
                frame.setVar("st_vW", recyclerView);
                frame.setVar("st_sE", newState);
                frame.runEvent(eventName);
            } else {
                Aid_YuCodeX args = new Aid_YuCodeX(host);
                args.dim("st_vId", recyclerView.getId());
                args.dim("st_vW", recyclerView);
                args.dim("st_sE", newState);
                host.goUIEventset("onscrollstatechanged" + eventName, args);
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        String eventName = this.scrolledEvent;
        if (eventName != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            // Assumes a layout manager is attached. getChildCount counts only the children laid
            // out now, while getItemCount counts every adapter item.
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            // Stays -1 when the manager is neither linear nor staggered, or when no item is
            // visible.
            int firstVisibleItemPosition = -1;
            if (layoutManager instanceof LinearLayoutManager) {
                firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (staggeredGridLayoutManager.getSpanCount() > 0) {
                    // For staggered grids, only the first span's first visible position is used.
                    firstVisibleItemPosition = (staggeredGridLayoutManager.findFirstVisibleItemPositions(null))[0];
                }
            }
            // For example, 10 visible items starting at position 90 of 100 give 90 + 10 >= 100,
            // which counts as the bottom while scrolling down; a dy of 0 or less always gives
            // false.
            boolean reachedBottom = dy > 0 && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount;

            mian host = this.host;
            if (mian.sh) {
                EventTracker frame = new EventTracker(host);
                frame.setVar("st_vId", recyclerView.getId());
                frame.setVar("st_vW", recyclerView);
                frame.setVar("st_fM", firstVisibleItemPosition);
                frame.setVar("st_vT", visibleItemCount);
                frame.setVar("st_bT", totalItemCount);
                frame.setVar("st_dX", dx);
                frame.setVar("st_dY", dy);
                frame.setVar("st_isB", reachedBottom);
                frame.runEvent(eventName);
            } else {
                Aid_YuCodeX args = new Aid_YuCodeX(host);
                args.dim("st_vId", recyclerView.getId());
                args.dim("st_vW", recyclerView);
                args.dim("st_fM", firstVisibleItemPosition);
                args.dim("st_vT", visibleItemCount);
                args.dim("st_bT", totalItemCount);
                args.dim("st_dX", dx);
                args.dim("st_dY", dy);
                args.dim("st_isB", reachedBottom);
                mian mian = this.host;
                mian.goUIEventset("onscrolled" + eventName, args);
            }
        }
    }
}
