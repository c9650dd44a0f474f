/*
 * Builds the entry list in the constructor from a single URL or from a text file of URLs. Callers
 * may then patch entries with set and setWith before refresh starts one DispatchTask thread of
 * kind 0. The running flag stops refresh from starting a second thread, and total, timeout and
 * downloadFlag are the settings that thread gets. download handles one file: it streams a URL into
 * a .part file beside the target and renames it into place when the copy succeeds.
 */
package unnamed;

import android.os.Environment;

import com.valteza.interfaces.OnFileDownStatusListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A batch of files to download (hdfl), several at a time. Each entry of items is a HashMap with
 * "url", "filename" (the target path, or null for one made from the URL in directory),
 * "coveringis" (true to download even when the file exists) and "ok", the state: -4 no URL yet,
 * -3 waiting, -2 downloading, then the result (0 downloaded, 1 already there, -1 failed).
 *
 * <p>After each entry the listener gets resultStatus(index, result, title); when the batch is
 * done, complete(count started, message). title and message are the script's two code blocks.
 * The batch starts with refresh(), once the listener and blocks are given.
 */
public final class DownloadTask {
    private static final int DEFAULT_THREADS = 3;

    /**
     * listener starts as this no-op, so it is never null unless null is assigned.
     */
    private static final OnFileDownStatusListener NO_LISTENER = new OnFileDownStatusListener() {
        @Override
        public void resultStatus(int type, int code, Object d) {
        }

        @Override
        public void complete(int code, Object s) {
        }
    };

    public final ArrayList items = new ArrayList();
    /** How many entries download at the same time. */
    public final int total;
    /** Connect and read timeout in milliseconds, 0 for the default. */
    public final int timeout;
    /** Whether redirects are followed. */
    public final boolean downloadFlag;
    /** The folder files without a "filename" go to, ending in "/". */
    public final String directory;
    public volatile boolean running;
    public volatile int active;
    public OnFileDownStatusListener listener = NO_LISTENER;
    public String title;
    public String message;

    /**
     * The URLs of src: one URL, or a text file with one URL a line. Files go next to the list
     * file (for a URL, to the Download folder).
     */
    public DownloadTask(String src) {
        this(src, DEFAULT_THREADS, 0, true, null);
    }

    public DownloadTask(String src, String savePath) {
        this(src, DEFAULT_THREADS, 0, true, savePath);
    }

    /**
     * @param threads entries downloaded at the same time
     * @param timeout connect and read timeout in milliseconds, 0 for the default
     * @param followRedirects whether redirects are followed
     * @param savePath the folder for entries without a file name; null for the default
     */
    public DownloadTask(String src, int threads, int timeout, boolean followRedirects, String savePath) {
        // Fewer than 1 thread becomes 1, and a negative timeout becomes 0.
        this.total = Math.max(1, threads);
        this.timeout = Math.max(0, timeout);
        this.downloadFlag = followRedirects;
        // Anything containing :// counts as a URL; any other non-null src is read as the path of a
        // list file.
        boolean isUrl = src != null && src.contains("://");
        String dir = savePath;
        if (dir == null) {
            // Example: src /x/list.txt with no savePath saves to /x/; a URL or a null src uses the
            // public Download folder.
            File parent = isUrl || src == null ? null : new File(src).getAbsoluteFile().getParentFile();
            dir = parent != null ? parent.getPath()
                    : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        }
        // A trailing slash is added when missing, so file names can be appended directly.
        this.directory = dir.endsWith("/") ? dir : dir + "/";
        if (isUrl) {
            items.add(entry(src));
        } else if (src != null) {
            // A file that cannot be read (null text) leaves items empty; blank lines are skipped
            // and each URL is trimmed, which also drops the carriage return of CRLF line ends.
            String text = FileHelper.readText(src, null);
            if (text != null) {
                for (String line : text.split("\n")) {
                    String url = line.trim();
                    if (!url.isEmpty()) {
                        items.add(entry(url));
                    }
                }
            }
        }
    }

    private static HashMap entry(String url) {
        HashMap item = new HashMap();
        item.put("url", url);
        item.put("filename", null);
        item.put("coveringis", false);
        // A null URL gets -4 instead of the waiting -3.
        item.put("ok", url == null ? -4 : -3);
        return item;
    }

    /**
     * Sets a field of entry index, adding entries up to it. A new "url" makes the entry wait for
     * download again.
     */
    public void set(int index, Object value, String fieldName) {
        synchronized (items) {
            // Setting index 5 on a list of 2 adds four empty entries, indexes 2 to 5, and the last
            // of them is the one that gets the value; the others stay -4 until they get a URL.
            while (items.size() <= index) {
                items.add(entry(null));
            }
            HashMap item = (HashMap) items.get(index);
            item.put(fieldName, value);
            // Only a non-null url resets ok to -3, even on a finished entry; other fields, or a
            // null url, leave the state as it was.
            if ("url".equals(fieldName) && value != null) {
                item.put("ok", -3);
            }
        }
    }

    /**
     * As set, and gives the entry its target file path.
     */
    public void setWith(int index, Object value, String fieldName, String fileName) {
        set(index, value, fieldName);
        // fileName is stored after set, so when fieldName is "filename" the fileName argument wins
        // over value.
        synchronized (items) {
            ((HashMap) items.get(index)).put("filename", fileName);
        }
    }

    /**
     * Starts downloading the waiting entries unless that is already going on.
     */
    public synchronized void refresh() {
        // The flag is tested and set inside one synchronized method, so concurrent calls start at
        // most one thread.
        if (running) {
            return;
        }
        running = true;
        Thread thread = new DispatchTask(this, 0);
        thread.setName("CeShi_" + thread.getId());
        thread.start();
    }

    /**
     * Downloads one URL to path: 0 when done, -1 when it failed (a partial file is removed).
     */
    public static int download(DownloadTask task, String url, String path, boolean followRedirects) {
        File target = new File(path);
        // Data goes to path plus .part and reaches path only by the rename below, so an
        // interrupted copy stays in the .part file.
        File part = new File(path + ".part");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            if (task.timeout > 0) {
                conn.setConnectTimeout(task.timeout);
                conn.setReadTimeout(task.timeout);
            }
            conn.setInstanceFollowRedirects(followRedirects);
            // Any status of 300 or more fails, including redirects left unfollowed when
            // followRedirects is false; the connection is closed without reading the body.
            if (conn.getResponseCode() >= 300) {
                conn.disconnect();
                return -1;
            }
            FileHelper.prepareFile(path, false);
            // try-with-resources closes both streams before the finally disconnects.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                FileHelper.copyStream(in, out);
            } finally {
                conn.disconnect();
            }
            // The old target is removed so the rename can take its place; if renameTo still
            // returns false the result is -1 and the .part file stays.
            if (target.exists()) {
                target.delete();
            }
            return part.renameTo(target) ? 0 : -1;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            part.delete();
            return -1;
        }
    }
}
