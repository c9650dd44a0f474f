/*
 * Drives the program's sound, video, recording and speech commands from script code and checks the
 * Android media objects they leave behind through Robolectric's shadows. Each test opens a screen
 * from an .iyu layout or starts the plain program, runs script lines with run or YuGoX, then reads
 * script variables with getValue and compares them with shadow state. Shadow objects lack real
 * media behaviour, so tests complete engine initialisation by calling the captured OnInitListener,
 * register durations before a player opens a file, set a VideoView duration, and feed fake
 * microphone bytes to the PCM recorder.
 */
package top.lsjt.xy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;
import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.Videoview;
import com.valteza.app.run.mian;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

/** Job 15: sound, video, recording and speech (bfm bfms bfv bfvs bfvss blp bly tts). */
public class MediaTest extends ProgramTest {

    /**
     * Shared layout: a vertical LinearLayout holding button 2 and video view 3. The loading event
     * creates the engine in ss.voice; the button's click code speaks a greeting into greeting.wav
     * with that engine, storing its result in ss.made, then loads the file into ss.player, starts
     * it and stores whether it is playing in ss.playing.
     */
    private static final String SPEAK_AND_PLAY = String.join("\n",
            "<View id=\"1\" did=\"0\" type=\"LinearLayout\">",
            "<ppt>width=-1",
            "height=-1",
            "orientation=vertical</ppt>",
            "<event></event>",
            "</View>",
            "<View id=\"2\" did=\"1\" type=\"Button\">",
            "<ppt>width=-2",
            "height=-2",
            "text=Speak</ppt>",
            "<event><eventItme type=\"clicki\">tts(ss.voice, \"ft\", \"Good morning\", \"$greeting.wav\", ss.made)",
            "bfm(\"$greeting.wav\", ss.player)",
            "bfms(ss.player, \"st\")",
            "bfms(ss.player, \"ip\", ss.playing)</eventItme></event>",
            "</View>",
            "<View id=\"3\" did=\"1\" type=\"VideoView\">",
            "<ppt>width=-1",
            "height=200</ppt>",
            "<event></event>",
            "</View>",
            "<UIEventset>",
            "<eventItme type=\"loading\">tts(ss.voice)</eventItme>",
            "</UIEventset>");

    private File files() {
        return app().getFilesDir();
    }

    /** A button speaks a text into a sound file with the engine the screen started, then plays it. */
    @Test
    public void buttonSpeaksTextIntoFileAndPlaysIt() throws IOException {
        mian screen = open("speak.iyu", SPEAK_AND_PLAY);
        // The shadow engine stays uninitialised until its listener is called, so SUCCESS is
        // delivered by hand before the button uses the engine.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        screen.findViewById(2).performClick();
        idle();

        // A fresh Aid_YuCodeX on the same screen is enough to read the ss. variables the click
        // code set; the test relies on those values being visible beyond the instance that ran the
        // click.
        Aid_YuCodeX yu = new Aid_YuCodeX(screen);
        File wav = new File(files(), "greeting.wav");
        assertEquals(TextToSpeech.SUCCESS, yu.getValue("ss.made"));
        // Under the shadow engine the file holds the text that was passed for synthesis, which is
        // what this compares; trim drops any surrounding line ending.
        assertEquals("Good morning", Files.readString(wav.toPath(), StandardCharsets.UTF_8).trim());
        MediaPlayer player = (MediaPlayer) yu.getValue("ss.player");
        assertEquals(DataSource.toDataSource(wav.getAbsolutePath()), shadowOf(player).getDataSource());
        assertEquals(Boolean.TRUE, yu.getValue("ss.playing"));
    }

    @Test
    public void playerCommandsSeekPauseLoopAndSwitchSource() {
        mian screen = startProgram();
        // The shadow player knows a source's duration only if it was registered beforehand: a.mp3
        // lasts 4000 ms and b.mp3 9000 ms, the numbers read back as length and length2.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(files(), "a.mp3").getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(4000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(files(), "b.mp3").getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(9000, 0));
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "bfm(\"$missing.mp3\", none)",
                "bfm(\"$a.mp3\", mp)",
                "bfms(mp, \"dn\", length)",
                "bfms(mp, \"st\")",
                "bfms(mp, \"seekto\", 1500)"));
        // the player seeks on its own thread
        yu.YuGoX(Aid_YuCodeX.YuLaGf(String.join("\n",
                "bfms(mp, \"cn\", at)",
                "bfms(mp, \"pe\")",
                "bfms(mp, \"ip\", playing)",
                "bfms(mp, \"sl\", true)",
                "bfms(mp, \"volume\", 0.5, 0.25)",
                "bfms(mp, \"$b.mp3\")",
                "bfms(mp, \"dn\", length2)",
                "bfms(mp, \"re\")",
                "bfms(mp, \"ip\", played)")));

        // a file the player cannot open leaves the variable unset
        assertNull(yu.getValue("none"));
        // at reads 1500 because the seek issued in the first run has landed before cn runs in the
        // second; after pe ip is false, sl true sets looping, and volume sets left and right
        // separately.
        MediaPlayer mp = (MediaPlayer) yu.getValue("mp");
        assertEquals(4000, yu.getValue("length"));
        assertEquals(1500, yu.getValue("at"));
        assertEquals(Boolean.FALSE, yu.getValue("playing"));
        assertTrue(mp.isLooping());
        assertEquals(0.5f, shadowOf(mp).getLeftVolume(), 0f);
        assertEquals(0.25f, shadowOf(mp).getRightVolume(), 0f);
        // Switching the source to b.mp3 gives its own length, and re leaves the shadow in END,
        // after which ip reports false.
        assertEquals(9000, yu.getValue("length2"));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
        assertEquals(Boolean.FALSE, yu.getValue("played"));
    }

    @Test
    public void videoScreenAndVideoViewPlayFiles() {
        // bfv with true starts the Videoview activity for the file; the test builds that activity
        // from the queued intent to see what it plays.
        mian screen = open("video.iyu", SPEAK_AND_PLAY);
        run(screen, "bfv(\"$clip.mp4\", true)");
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(Videoview.class.getName(), intent.getComponent().getClassName());
        Videoview player = Robolectric.buildActivity(Videoview.class, intent).setup().get();
        // The first child of the content frame is the layout root, and its first child is the
        // full-screen VideoView.
        ViewGroup root = (ViewGroup) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        VideoView full = (VideoView) root.getChildAt(0);
        assertEquals(new File(files(), "clip.mp4").getAbsolutePath(), shadowOf(full).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(full).getCurrentVideoState());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());

        VideoView view = screen.findViewById(3);
        // The shadow VideoView has no duration of its own, so 7000 ms is set first and comes back
        // as length.
        shadowOf(view).setDuration(7000);
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "bfvs(3, \"$clip.mp4\")",
                "bfvss(3, \"st\")",
                "bfvss(3, \"ip\", playing)",
                "bfvss(3, \"seekto\", 2000)",
                "bfvss(3, \"cn\", at)",
                "bfvss(3, \"dn\", length)",
                "bfvss(3, \"media\", controls)",
                "bfvss(3, \"pe\")",
                "bfvss(3, \"ip\", paused)"));
        // The in-place view plays the same absolute path: st makes ip true, seekto 2000 is read
        // back through cn, media yields a MediaController, and ip after pe is false.
        assertEquals(new File(files(), "clip.mp4").getAbsolutePath(), shadowOf(view).getVideoPath());
        assertEquals(Boolean.TRUE, yu.getValue("playing"));
        assertEquals(2000, yu.getValue("at"));
        assertEquals(7000, yu.getValue("length"));
        assertTrue(yu.getValue("controls") instanceof MediaController);
        assertEquals(Boolean.FALSE, yu.getValue("paused"));

        // A source with an http scheme is set as a URI rather than a path, and sp leaves the view
        // in the shadow's STOP state.
        run(screen, "bfvs(3, \"http://localhost/clip.mp4\")\nbfvss(3, \"sp\")");
        assertEquals("http://localhost/clip.mp4", shadowOf(view).getVideoURIString());
        assertEquals(ShadowVideoView.STOP, shadowOf(view).getCurrentVideoState());
    }

    @Test
    public void recorderRecordsIntoFileUntilStopped() {
        mian screen = startProgram();
        // One call both creates and starts the recorder from the microphone; the $ prefix puts
        // memos/memo.amr under the files folder, as the output path check shows.
        Aid_YuCodeX yu = run(screen, "bly(sss.memo, \"$memos/memo.amr\")");
        MediaRecorder recorder = (MediaRecorder) yu.getValue("sss.memo");
        ShadowMediaRecorder shadow = shadowOf(recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, shadow.getAudioSource());
        assertEquals(new File(files(), "memos/memo.amr").getAbsolutePath(), shadow.getOutputPath());

        // sp releases the recorder and clears sss.memo.
        yu = run(screen, "bly(sss.memo, \"sp\")");
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
        assertNull(yu.getValue("sss.memo"));
    }

    /** blp records raw PCM from the microphone: the shadow's source hands out bytes of 7 in real time. */
    @Test
    public void pcmRecorderWritesWhatTheMicrophoneHears() throws Exception {
        // Each read waits 5 ms, pacing reads like a live microphone, and fills exactly the
        // requested span with 7 so every byte that reaches the file can be recognised.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the thread calling read can still observe the
                    // interrupt.
                    Thread.currentThread().interrupt();
                }
                Arrays.fill(data, offset, offset + size, (byte) 7);
                return size;
            }
        });
        mian screen = startProgram();
        // ip before any recording is false; the second call starts recording into pcm/take.pcm
        // with the arguments 1, 8000, 16 and 2, and st then reports true.
        Aid_YuCodeX yu = run(screen, "blp(\"ip\", before)\nblp(\"$pcm/take.pcm\", 1, 8000, 16, 2)\nblp(\"st\", started)");
        assertEquals(Boolean.FALSE, yu.getValue("before"));
        assertEquals(Boolean.TRUE, yu.getValue("started"));
        File pcm = new File(files(), "pcm/take.pcm");
        // Recording runs on another thread, so the test polls for up to 5 s until the first bytes
        // reach the file before stopping it.
        long deadline = System.currentTimeMillis() + 5000;
        while (pcm.length() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // ip is asked before sp so it sees the running recorder; after sp it must be false, and re
        // then reports true.
        yu = run(screen, "blp(\"ip\", recording)\nblp(\"sp\", stopped)\nblp(\"ip\", after)\nblp(\"re\", released)");
        assertEquals(Boolean.TRUE, yu.getValue("recording"));
        assertEquals(Boolean.FALSE, yu.getValue("after"));
        assertEquals(Boolean.TRUE, yu.getValue("released"));
        byte[] data = Files.readAllBytes(pcm.toPath());
        assertTrue(data.length > 0);
        // Comparing with an all-7 array of the same length proves every byte in the file came from
        // the fake source.
        byte[] sevens = new byte[data.length];
        Arrays.fill(sevens, (byte) 7);
        assertArrayEquals(sevens, data);
    }

    @Test
    public void speechEngineTakesSettingsSpeaksStopsAndShutsDown() {
        // The shadow engine reports a language as available only when it was registered, so zh_CN
        // is added before the engine is asked for it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        mian screen = startProgram();
        // This call creates the engine with zh, CN, 1.5 and 0.8; initialisation is again completed
        // by hand just below.
        run(screen, "tts(sss.engine, \"zh\", \"CN\", 1.5, 0.8)");
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        Aid_YuCodeX yu = run(screen, String.join("\n",
                "tts(sss.engine, \"zt\", status)",
                "tts(sss.engine, \"is\", isEngine)",
                "tts(sss.engine, \"st\", \"你好\", 1, spoke)",
                "tts(sss.engine, \"sp\", stopped)",
                "tts(sss.engine, \"re\")",
                "tts(sss.engine, \"zt\", gone)"));
        // zt reports the availability of the set language; st with mode 1 queues the text with
        // QUEUE_ADD, Android's value 1, and stores SUCCESS in spoke.
        assertEquals(TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE, yu.getValue("status"));
        assertEquals(Locale.CHINA, shadowOf(engine).getCurrentLanguage());
        assertEquals(Boolean.TRUE, yu.getValue("isEngine"));
        assertEquals(TextToSpeech.SUCCESS, yu.getValue("spoke"));
        assertEquals("你好", shadowOf(engine).getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_ADD, shadowOf(engine).getQueueMode());
        assertEquals(TextToSpeech.SUCCESS, yu.getValue("stopped"));
        assertTrue(shadowOf(engine).isShutdown());
        // a released engine is cleared, and asking it for its state gives -3
        assertNull(yu.getValue("sss.engine"));
        assertEquals(-3, yu.getValue("gone"));
    }
}
