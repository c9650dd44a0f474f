/*
 * Tracks the progress of one range and how many ranges of its task are still running. start raises
 * owner.activeSegments before the thread exists, and finish lowers it, both under the owner's
 * lock. For the count to reach zero, finish has to be called once for every start.
 */
package unnamed;

/**
 * One byte range of a DownloadTask2, fetched by its own DispatchTask thread into the task's temp
 * file. position is the next byte to write; downloaded counts the bytes written so far.
 */
public final class DownloadSegment {
    public final DownloadTask2 owner;
    public final long start;
    public final long end;
    public final long size;
    public volatile long position;
    public volatile long downloaded;
    /** The code the thread finished with. */
    public volatile int result;

    /**
     * @param current the next byte to fetch (start for a new range, later when resuming)
     * @param size the whole file's length
     */
    public DownloadSegment(DownloadTask2 owner, long start, long end, long current, long size) {
        this.owner = owner;
        this.start = start;
        this.end = end;
        this.size = size;
        this.position = current;
        // Resuming at current makes downloaded begin at the bytes already fetched: start 1000 and
        // current 1500 give 500.
        this.downloaded = current - start;
    }

    /**
     * Counts the segment as active in its task and starts its thread.
     */
    public void start() {
        synchronized (owner) {
            owner.activeSegments++;
        }
        Thread thread = new DispatchTask(this, 11);
        thread.setName("CeShi_" + thread.getId());
        thread.start();
    }

    /**
     * Both counters advance by the same length, so position minus downloaded stays equal to start.
     */
    public static void addProgress(DownloadSegment segment, int length) {
        segment.position += length;
        segment.downloaded += length;
    }

    public void finish(int code) {
        // result is written before the count drops, so code that sees activeSegments fall can
        // already read the code.
        result = code;
        synchronized (owner) {
            owner.activeSegments--;
        }
    }
}
