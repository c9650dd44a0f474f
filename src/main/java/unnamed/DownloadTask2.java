/*
 * Holds the state of one download and the helpers its segment workers share. openConnection makes
 * an HTTP connection, ranged or whole, with retries. writeBuffer writes a filled buffer into the
 * shared fileChannel at a given offset, and notifyProgress rewrites the config text from every
 * segment. publishProgress and onComplete report to the listener. setStatus is the one place
 * status changes: it locks the task, keeps progress.activeCount in step when a task leaves
 * downloading, and closes randomFile once activeSegments is zero. Fields are public and touched
 * from several threads, which is why status, stopped, downloaded and activeSegments are volatile.
 */
package unnamed;

import com.valteza.interfaces.OnFileDownStatusListener;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One download of the download manager. DispatchTask (kind 10) runs it: large files from servers
 * that take byte ranges are split into DownloadSegments written into "&lt;name&gt;.temp" in the
 * temp folder, their progress kept in "&lt;name&gt;.temp.config" so a stopped download resumes;
 * the finished file is moved to path.
 *
 * <p>status: 0 waiting, 1 downloading, 2 done, 3 stopped, -1 failed. The listener gets
 * resultStatus(id, value, callback) for each progress value (bytes in the last interval, bytes so
 * far, length) while reportProgress is on, and complete(status, completeCallback) when the
 * download ends.
 */
public final class DownloadTask2 {
    /**
     * Shared by every task, so ids are unique within the process and start at 1; getAndIncrement
     * keeps them distinct when tasks are built on several threads.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public final int id;
    public final String url;
    public final String path;
    /** The file name of path, which names the temp files. */
    public final String fileName;
    public String title;
    public Object icon;
    public volatile int status;
    public volatile boolean stopped;
    /** The DispatchTask (kind 10) of the latest run. */
    public volatile Thread runner;
    public final DownloadProgress progress;
    public final ArrayList segments = new ArrayList();
    /**
     * -1 means the length is not known yet.
     */
    public long length = -1;
    public long end = -2;
    public long blockSize;
    public volatile long downloaded;
    public boolean rangeSupported = true;
    public boolean reportProgress;
    public int segmentCount;
    public volatile int activeSegments;
    public int lastDelta;
    public int percent;
    public RandomAccessFile randomFile;
    public FileChannel fileChannel;
    public String configPath;
    /** Connect and read timeout in milliseconds. */
    public int timeout;
    public Object callback;
    public Object completeCallback;
    public OnFileDownStatusListener listener;

    public DownloadTask2(DownloadProgress progress, String url, String path, String title, Object icon) {
        this.id = NEXT_ID.getAndIncrement();
        this.progress = progress;
        this.url = url;
        this.path = path;
        this.fileName = new java.io.File(path).getName();
        // A null or empty title falls back to the file name, so path "/a/b/x.zip" with title ""
        // gives the title "x.zip".
        this.title = title == null || title.isEmpty() ? fileName : title;
        this.icon = icon;
        // The timeout and the reporting switch are copied from progress once, so later changes to
        // progress.limit or progress.report do not reach an existing task.
        this.timeout = progress.limit;
        this.reportProgress = progress.report;
    }

    /**
     * Opens the URL, asking for bytes start to end when both are given; null when start lies past
     * end, the server answers with an error, or no connection is made after the retries.
     */
    public static URLConnection openConnection(DownloadTask2 task, long start, long end) {
        // A Range header is sent only when both bounds are zero or more; a -1 in either asks for
        // the whole body.
        boolean ranged = start >= 0 && end >= 0;
        // For example start 100 and end 99 is an empty range: null comes back without connecting
        // and without failing the task.
        if (ranged && start > end) {
            return null;
        }
        // A negative retries value counts as zero, so there is always at least one attempt;
        // retries 2 gives 3 attempts.
        int attempts = Math.max(0, task.progress.retries) + 1;
        for (int i = 0; i < attempts; i++) {
            try {
                // Each attempt opens a new connection. Only an IOException leads to another
                // attempt.
                HttpURLConnection conn = (HttpURLConnection) new URL(task.url).openConnection();
                conn.setConnectTimeout(task.timeout);
                conn.setReadTimeout(task.timeout);
                conn.setInstanceFollowRedirects(true);
                if (ranged) {
                    conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
                }
                // getResponseCode sends the request, so network failures surface here as
                // IOException. An error code of 400 or more returns at once without retrying.
                if (conn.getResponseCode() >= 400) {
                    conn.disconnect();
                    return failed(task);
                }
                return conn;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only when every attempt threw.
        return failed(task);
    }

    /**
     * A segment (running while activeSegments counts it) that can't connect fails the task, so
     * the unfinished temp file is not taken as the download.
     */
    private static URLConnection failed(DownloadTask2 task) {
        // The task is failed only while a segment is running. A connection opened before any
        // segment starts just yields null, and the caller decides what to do.
        if (task.activeSegments > 0) {
            setStatus(task, -1);
        }
        return null;
    }

    public void setStatus(int status) {
        setStatus(this, status);
    }

    /**
     * Moves the task to a status. Leaving "downloading" frees its place in the running count;
     * any status but waiting or downloading stops its segments; waiting clears the stop. A stop
     * after a failure keeps the failure. Once no segment runs, the temp file is closed.
     */
    public static void setStatus(DownloadTask2 task, int status) {
        // Locking the task serialises status changes from concurrent segments. The progress lock
        // is always taken inside this one, never the other way round.
        synchronized (task) {
            int old = task.status;
            // A stop (3) over a failure (-1) changes nothing here, but the close check below still
            // runs.
            if (!(status == 3 && old == -1)) {
                task.status = status;
                if (status == 0) {
                    task.stopped = false;
                } else if (status != 1) {
                    task.stopped = true;
                }
                // Only a move out of 1 lowers activeCount. For example 1→3 lowers it once, and a
                // later 3→2 does not lower it again.
                if (old == 1 && status != 1) {
                    synchronized (task.progress) {
                        task.progress.activeCount--;
                    }
                }
            }
            // The requested status is tested, not the stored one, so an ignored stop after a
            // failure can still close the file. The file closes only when no segment is left to
            // write through the channel.
            if (task.activeSegments == 0 && task.randomFile != null && status != 1) {
                try {
                    task.randomFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Clearing both references lets the next run open the file again.
                task.randomFile = null;
                task.fileChannel = null;
            }
        }
    }

    public static void onComplete(DownloadTask2 task) {
        // percent is forced to 100 only on success; any other end status keeps the last percent
        // set.
        if (task.status == 2) {
            task.percent = 100;
        }
        if (task.listener != null) {
            task.listener.complete(task.status, task.completeCallback);
        }
    }

    public static void publishProgress(DownloadTask2 task, long value) {
        if (task.reportProgress && task.listener != null) {
            // Values above Integer.MAX_VALUE are clamped, so a 3 GB byte count arrives as
            // 2147483647.
            task.listener.resultStatus(task.id, (int) Math.min(value, Integer.MAX_VALUE), task.callback);
        }
    }

    /**
     * Writes the bytes read into buffer at the file position.
     */
    public void writeBuffer(long position, ByteBuffer buffer) throws IOException {
        // flip turns the filled buffer into a readable one: the limit becomes the bytes read and
        // the position becomes 0. The caller must pass it in fill mode and clear it before reading
        // into it again.
        buffer.flip();
        long at = position;
        // A positional write may write fewer bytes than remain, so the loop advances by the count
        // written. It does not move the channel's own position, so several segments can write at
        // different offsets.
        while (buffer.hasRemaining()) {
            at += fileChannel.write(buffer, at);
        }
    }

    /**
     * With save, records each segment's range and progress in the config file, as
     * &lt;Thread start=".." end=".." current=".." size=".."&gt;&lt;/Thread&gt; lines.
     */
    public synchronized void notifyProgress(boolean save) {
        if (!save || configPath == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // The loop works on an array copy of segments rather than iterating the list directly.
        for (Object o : segments.toArray()) {
            DownloadSegment s = (DownloadSegment) o;
            sb.append("<Thread start=\"").append(s.start).append("\" end=\"").append(s.end)
                    .append("\" current=\"").append(s.position).append("\" size=\"").append(s.size)
                    .append("\"></Thread>\n");
        }
        // The whole text is rebuilt from all segments on every save.
        FileHelper.writeFile(configPath, sb.toString());
    }
}
