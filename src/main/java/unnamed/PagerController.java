/*
 * A single-method interface, so a lambda or method reference can implement it.
 */
package unnamed;

/**
 * Kept in step with a pager: refresh runs on page, scroll-state and adapter changes, with
 * dataSetChanged true only when the adapter's data changed.
 */
public interface PagerController {
    void refresh(boolean dataSetChanged);
}
