/*
 * Relays a RecyclerView's scroll callbacks to script bodies. Each callback builds a fresh scope
 * holding the list's id and the list itself, adds its own variables, and passes everything to
 * EventKeyUtils.runEvent with an event key and the optional interface name. onScrolled computes
 * the visible range from the layout manager and flags the moment the end of the list is being
 * scrolled toward.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valteza.app.Aid_YuCodeX;

/**
 * Scroll events of a RecyclerView: "onscrollstatechanged" gets st_sE (the state); "onscrolled"
 * gets st_fM (first visible position, -1 when unknown), st_vT (visible count), st_bT (item
 * count), st_dX, st_dY and st_isB (true when scrolling down with the last item in view). Both get
 * st_vId and st_vW. A null body skips its event; with an interface name the body goes to that
 * interface's event set.
 */
public final class RecyclerScrollDispatcher extends RecyclerView.OnScrollListener {
    private final Aid_YuCodeX owner;
    private final String onStateChanged;
    private final String eventName;
    private final String onScrolled;

    public RecyclerScrollDispatcher(Aid_YuCodeX owner, String onStateChanged, String eventName, String onScrolled) {
        this.owner = owner;
        this.onStateChanged = onStateChanged;
        this.eventName = eventName;
        this.onScrolled = onScrolled;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        if (onStateChanged != null) {
            Aid_YuCodeX scope = scope(view);
            scope.dim("st_sE", newState);
            // runEvent receives the interface name, which may be null, along with the event key
            // and the body.
            EventKeyUtils.runEvent(scope, eventName, "onscrollstatechanged", onStateChanged);
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (onScrolled == null) {
            return;
        }
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        // With no layout manager, both counts are 0 and first stays -1.
        int visible = manager == null ? 0 : manager.getChildCount();
        int total = manager == null ? 0 : manager.getItemCount();
        int first = -1;
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
        if (manager instanceof LinearLayoutManager) {
            first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager && ((StaggeredGridLayoutManager) manager).getSpanCount() > 0) {
            // For a staggered grid the first span's first visible position is used; passing null
            // makes the manager allocate the array itself.
            first = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null)[0];
        }
        Aid_YuCodeX scope = scope(view);
        scope.dim("st_fM", first);
        scope.dim("st_vT", visible);
        scope.dim("st_bT", total);
        scope.dim("st_dX", dx);
        scope.dim("st_dY", dy);
        // Example: first 40, visible 10, total 50 and dy 12 give 50 >= 50, so true; a dy of 0 or
        // less always gives false.
        scope.dim("st_isB", dy > 0 && first + visible >= total);
        EventKeyUtils.runEvent(scope, eventName, "onscrolled", onScrolled);
    }

    private Aid_YuCodeX scope(RecyclerView view) {
        // A new scope on each call, so the two events never share variables.
        Aid_YuCodeX scope = new Aid_YuCodeX(owner.context, owner.activity);
        scope.dim("st_vId", view.getId());
        scope.dim("st_vW", view);
        return scope;
    }
}
