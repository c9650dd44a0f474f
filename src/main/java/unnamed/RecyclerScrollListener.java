/*
 * Forwards RecyclerView scroll events to host.luaj.call under a key that EventKeyUtils.eventKey
 * builds from the view's id and an event name. Two flags fixed at construction gate the
 * state-change and scroll events independently. Scroll events also carry list position details
 * read from the layout manager.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valteza.app.run.main;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final boolean notifyScrolls;
    public final main host;
    public final boolean notifyStateChanges;

    public RecyclerScrollListener( main host, boolean notifyStateChanges, boolean notifyScrolls) {
        super();

        this.host = host;
        this.notifyStateChanges = notifyStateChanges;
        this.notifyScrolls = notifyScrolls;
    }

    @Override 
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        if (!this.notifyStateChanges) {
            return;
        }

        int id = recyclerView.getId();
        host.luaj.call(EventKeyUtils.eventKey(id, "onscrollstatechanged"),
                id, recyclerView, newState);

    }

    @Override
    public final void onScrolled( RecyclerView recyclerView, int dx, int dy) {

        if (!this.notifyScrolls) {
            return;
        }

        RecyclerView.LayoutManager layoutManager;
        int  totalItemCount, visibleItemCount, firstVisibleItem;

        final boolean scrollDown;

        layoutManager = recyclerView.getLayoutManager();

        visibleItemCount = layoutManager.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        // Stays -1 when the layout manager is neither linear (which includes its grid subclass)
        // nor staggered, or when a staggered manager reports no spans.
        firstVisibleItem = -1;

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisibleItem = linLayoutManager.findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            if (staggeredGridLayoutManager.getSpanCount() > 0) {
                // Passing null makes the manager allocate an array with one entry per span; only
                // the first span's position is used.
                firstVisibleItem = staggeredGridLayoutManager
                        .findFirstVisibleItemPositions(null)[0];
            }
        }

        // True only while moving down with the last item reached. Example: first 90, visible 10,
        // total 100 gives 100 >= 100, so it is true for any dy > 0.
        scrollDown = dy > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount);

        int id = recyclerView.getId();
        host.luaj.call(EventKeyUtils.eventKey(id, "onscrolled"),
                id, recyclerView,
                firstVisibleItem,
                visibleItemCount, totalItemCount, dx, dy, scrollDown);

    }

}
