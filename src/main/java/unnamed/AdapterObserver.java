/*
 * Forwards every data-change notification to the owning PagerController by calling refresh(true).
 */
package unnamed;

public final class AdapterObserver extends DataChangeObserver {
    public final PagerController owner;

    public AdapterObserver(PagerController pagerController) {
        super();
        this.owner = pagerController;
    }

    @Override
    public final void onChanged() {
        owner.refresh(true);
    }
}
