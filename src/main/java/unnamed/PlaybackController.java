/*
 * Records raw PCM audio from an AudioRecord into a file on a background thread. open builds the
 * recorder and truncates the output stream. setPlaying starts or stops a worker thread that runs
 * pump, which copies each buffer read into the file until the shared volatile flag clears. release
 * pauses, then frees the recorder and the stream, and reload chains release and open. The calls
 * must go in the order open, setPlaying, release, because setPlaying(true) does nothing until open
 * has built a recorder.
 */
package unnamed;

import android.app.Activity;
import android.media.AudioRecord;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records raw PCM audio into a file (the blp command). open() prepares the recorder and the file;
 * setPlaying(true) records, setPlaying(false) pauses, and recording again appends to the same
 * file until release(). The app needs the RECORD_AUDIO permission.
 */
public final class PlaybackController {
    /** The one recorder blp works on; null until the first blp with five arguments. */
    public static PlaybackController current;

    public final Activity activity;
    public String path;
    public AudioRecord record;
    public FileOutputStream output;
    /**
     * Set by open to the platform minimum buffer size; pump reads chunks of this many bytes, while
     * the recorder itself gets twice as much.
     */
    public int bufferSize;
    /** True while recording. */
    public volatile boolean playing = false;
    /**
     * The thread running pump; it is set by a start and cleared by the matching pause.
     */
    public Thread worker;

    public PlaybackController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Prepares recording to path with the AudioRecord settings: audio source (1 is the
     * microphone), sample rate in Hz, channel configuration (16 mono, 12 stereo) and sample format
     * (2 is 16-bit PCM). The file is emptied.
     */
    public void open(String path, int audioSource, int sampleRate, int channelConfig, int audioFormat) {
        this.path = path;
        int minSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // A non-positive minimum means the device rejects these settings, so nothing is built;
        // path is already stored, but record and output keep their old values.
        if (minSize <= 0) {
            throw new IllegalArgumentException("Unsupported PCM settings: " + sampleRate + " Hz, channels " + channelConfig + ", format " + audioFormat);
        }
        bufferSize = minSize;
        // The recorder's buffer is twice the minimum, e.g. 2 × 3584 bytes when the minimum is
        // 3584, while pump still reads only bufferSize bytes at a time.
        record = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, minSize * 2);
        File file = new File(path);
        File parent = file.getParentFile();
        // Missing parent directories are created so the stream can open; a bare file name has no
        // parent and resolves against the working directory.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            output = new FileOutputStream(file);
        } catch (IOException e) {
            Log.e("PlaybackController", "Cannot write " + path, e);
            // With output null, recording can still start, but pump drops every chunk it reads.
            output = null;
        }
    }

    /** Closes the current recording and opens a new one. */
    public void reload(String path, int audioSource, int sampleRate, int channelConfig, int audioFormat) {
        // Release comes first so the old recorder and stream are freed before open overwrites the
        // fields that hold them.
        release();
        open(path, audioSource, sampleRate, channelConfig, audioFormat);
    }

    /**
     * Starts or pauses recording. Nothing starts when the recorder could not be set up (for
     * example without the microphone permission).
     */
    public synchronized void setPlaying(boolean on) {
        if (on) {
            // A second start is ignored, and so is a recorder that failed to initialise, since
            // startRecording would throw for it.
            if (playing || record == null || record.getState() != AudioRecord.STATE_INITIALIZED) {
                return;
            }
            record.startRecording();
            // The flag must be true before the thread starts, or pump's loop would end at once.
            playing = true;
            worker = new Thread(this::pump, "pcm-record");
            worker.start();
        } else {
            if (!playing) {
                return;
            }
            // Cleared before stop so pump leaves its loop after its current read.
            playing = false;
            record.stop();
            try {
                // Waits at most one second for pump to end; because the method is synchronized, no
                // new start can begin in the meantime.
                worker.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            worker = null;
        }
    }

    /** Copies what the recorder hears into the file while recording. */
    private void pump() {
        // The buffer size is read once, when the thread starts, so a later open with other
        // settings only affects the next thread.
        byte[] buffer = new byte[bufferSize];
        while (playing) {
            int n = record.read(buffer, 0, buffer.length);
            if (n > 0 && output != null) {
                try {
                    output.write(buffer, 0, n);
                } catch (IOException e) {
                    Log.e("PlaybackController", "Cannot write " + path, e);
                    // A failed write ends only this thread; the recorder keeps running until
                    // setPlaying(false) stops it.
                    return;
                }
            }
        }
    }

    /** Stops recording, frees the recorder and closes the file. */
    public void release() {
        // Pausing first asks pump to stop before the recorder and stream it uses are freed.
        setPlaying(false);
        if (record != null) {
            record.release();
            record = null;
        }
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                Log.e("PlaybackController", "Cannot close " + path, e);
            }
            // The fields are set to null, so a second release only runs the pause check and frees
            // nothing.
            output = null;
        }
    }
}
