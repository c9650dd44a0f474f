/*
 * Keeps every download added in tasks and starts the scheduling thread whenever one is added or
 * queued again. The settings in progress are handed to each DownloadTask2 created here, so
 * configure has to run before downloads are added for its folders and limits to apply to them.
 * getProgress reads task fields by name.
 */
package unnamed;

import com.valteza.interfaces.OnFileDownStatusListener;

import java.io.File;
import java.util.ArrayList;

/**
 * The download manager: the list of downloads (shown by DownList) and the thread (DispatchTask
 * kind 9) that starts waiting ones while fewer than progress.maxCount run.
 */
public final class DownloadScheduler {
    public volatile boolean running;
    public final DownloadProgress progress = new DownloadProgress();
    /**
     * A raw list of DownloadTask2; adding is synchronized on the list itself, so other code
     * touching it needs the same lock.
     */
    public final ArrayList tasks = new ArrayList();

    /**
     * Sets up the manager (hdd).
     *
     * @param saveDir folder for downloads named without a folder
     * @param tempDir folder for the temp and config files
     * @param threadCount parts a large download is split into
     * @param maxCount downloads running at the same time
     * @param timeout connect and read timeout in milliseconds
     * @param retries how often a failed connection is tried again
     * @param report whether downloads report progress unless told otherwise
     */
    public void configure(String saveDir, String tempDir, int threadCount, int maxCount, int timeout, int retries, boolean report) {
        DownloadProgress p = progress;
        // Trailing slashes are stripped so paths join with a single "/": /x/dl// becomes /x/dl,
        // and baseDir ends in exactly one slash.
        p.base = trimSlash(saveDir);
        p.baseDir = trimSlash(tempDir) + "/";
        // Both folders are created up front; the result of mkdirs is not checked.
        new File(p.base).mkdirs();
        new File(p.baseDir).mkdirs();
        // Counts below 1 become 1 and negative retries become 0; a timeout of 0 or less keeps the
        // previous limit.
        p.threadCount = Math.max(1, threadCount);
        p.maxCount = Math.max(1, maxCount);
        p.limit = timeout > 0 ? timeout : p.limit;
        p.retries = Math.max(0, retries);
        p.report = report;
    }

    /**
     * Adds a download of url to path (a file name goes into the save folder) and starts it when
     * a place is free.
     */
    public DownloadTask2 createRequest(String url, String path, String title, Object icon) {
        return createTask(url, path, title, icon, null, progress.report, null, null);
    }

    public DownloadTask2 enqueue(String url, String path, String title, Object icon) {
        return createRequest(url, path, title, icon);
    }

    /**
     * As createRequest for savePath under base, with its own timeout and a progress callback
     * that the listener runs.
     */
    public DownloadTask2 createTask(String url, String base, String savePath, String title, Object icon, int timeout, Object callback, OnFileDownStatusListener listener) {
        // An absolute savePath ignores base; otherwise base /x/ and savePath a.zip give /x/a.zip.
        String path = savePath.startsWith("/") ? savePath : trimSlash(base) + "/" + savePath;
        DownloadTask2 task = createTask(url, path, title, icon, callback, progress.report, null, listener);
        // The task's own timeout replaces the shared limit only when positive; on this path report
        // comes from the shared setting and no completion callback is set.
        if (timeout > 0) {
            task.timeout = timeout;
        }
        return task;
    }

    /**
     * Adds a download with a progress callback (used while report is on) and a completion
     * callback, which the listener runs.
     */
    public DownloadTask2 createTask(String url, String path, String title, Object icon, Object callback, boolean report, Object complete, OnFileDownStatusListener listener) {
        // A relative path goes under progress.base; the parent folders and the temp folder are
        // created before the task exists, so writing can start at once.
        String full = path.startsWith("/") ? path : progress.base + "/" + path;
        File parent = new File(full).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        new File(progress.baseDir).mkdirs();
        DownloadTask2 task = new DownloadTask2(progress, url, full, title, icon);
        task.callback = callback;
        task.reportProgress = report;
        task.completeCallback = complete;
        task.listener = listener;
        // The task is added under the list's lock, then scheduling is started, so the new task is
        // considered even if no thread was running.
        synchronized (tasks) {
            tasks.add(task);
        }
        startPending();
        return task;
    }

    /**
     * Changes a download: "status" (0 to queue it again, 3 to stop it), "title", "icon" or
     * "report".
     */
    public void setState(DownloadTask2 task, String key, Object value) {
        switch (key) {
            case "status": {
                // The value may be text or a number; it is parsed as a double and truncated, so
                // "3", 3 and 3.0 all mean 3, and non-numeric text throws NumberFormatException.
                int status = (int) Double.parseDouble(String.valueOf(value));
                task.setStatus(status);
                // Only a return to 0 restarts scheduling; other statuses just change the task.
                if (status == 0) {
                    startPending();
                }
                break;
            }
            case "title":
                task.title = String.valueOf(value);
                break;
            case "icon":
                task.icon = value;
                break;
            case "report":
                // Only Boolean.TRUE turns reporting on; anything else, including the string
                // "true", turns it off.
                task.reportProgress = Boolean.TRUE.equals(value);
                break;
            default:
                break;
        }
    }

    /**
     * Starts the scheduling thread unless it runs.
     */
    public synchronized void startPending() {
        // The check and the set happen inside one synchronized method, so two callers cannot both
        // see false and start two threads.
        if (running) {
            return;
        }
        running = true;
        Thread thread = new DispatchTask(this, 9);
        thread.setName("CeShi_" + thread.getId());
        thread.start();
    }

    /**
     * A value of a download (hddg): "id", "url", "path", "name", "title", "icon", "status",
     * "percent", "length", "downloaded" or "speed" (bytes in the last 1.6 seconds); null for
     * other keys.
     */
    public static Object getProgress(DownloadTask2 task, String key) {
        // Values are returned boxed, as the task holds them; an unknown key gives null rather than
        // an error.
        switch (key) {
            case "id": return task.id;
            case "url": return task.url;
            case "path": return task.path;
            case "name": return task.fileName;
            case "title": return task.title;
            case "icon": return task.icon;
            case "status": return task.status;
            case "percent": return task.percent;
            case "length": return task.length;
            case "downloaded": return task.downloaded;
            case "speed": return task.lastDelta;
            default: return null;
        }
    }

    private static String trimSlash(String dir) {
        String d = dir;
        // The length check keeps a lone "/" as the root instead of reducing it to an empty string.
        while (d.length() > 1 && d.endsWith("/")) {
            d = d.substring(0, d.length() - 1);
        }
        return d;
    }
}
