/*
 * Non-instantiable subclass of IndexChecks exposing its static checks plus one shared IndexChecks
 * instance.
 */
package unnamed;

/**
 * The list classes' shared index checks (IndexChecks), also reached as ListCompanion.Companion.
 */
public final class ListCompanion extends IndexChecks {
    public static final IndexChecks Companion = new IndexChecks();

    private ListCompanion() {
    }
}
