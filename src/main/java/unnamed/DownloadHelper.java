/*
 * Holds one DownloadScheduler created at class load and exposed under two static names; the class
 * has no instances.
 */
package unnamed;

/**
 * Holds the app's one download manager; scheduler and instance are the same object.
 */
public final class DownloadHelper {
    public static final DownloadScheduler scheduler = new DownloadScheduler();
    public static final DownloadScheduler instance = scheduler;

    private DownloadHelper() {
    }
}
