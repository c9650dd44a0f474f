package unnamed;

import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The settings and counters the download manager shares among its downloads (set by hdd).
 */
public final class DownloadProgress {
    /** The folder downloads named without a folder are saved in. */
    public String base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    /** The folder for the ".temp" and ".temp.config" files of running downloads, ending in "/". */
    public String baseDir = base + "/";
    /** Connect and read timeout in milliseconds. */
    public int limit = 20000;
    /** How often a failed connection is tried again. */
    public int retries = 2;
    /** Whether downloads report their progress to their callback unless told otherwise. */
    public boolean report = true;
    /** The parts a large download is split into. */
    public int threadCount = 3;
    /** How many downloads run at the same time. */
    public int maxCount = 2;
    /** How many downloads run now. */
    public volatile int activeCount;
    /** The screen showing the downloads, when one does. */
    public AppCompatActivity activity;
}
