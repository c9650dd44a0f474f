/*
 * Wraps Android's TextToSpeech so callers can set language, pitch and rate before the engine has
 * finished starting. Until onInit reports, settings are parked in pending fields, and onInit
 * applies them once initialisation succeeds. status carries the latest engine or language result
 * for callers to poll. speak, stop and synthesizeToFile pass straight through to the engine, and
 * each request is tagged with a unique utterance id.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import java.io.File;
import java.util.Locale;

/**
 * A TextToSpeech engine (the tts command). The engine starts asynchronously; settings given to
 * the constructor are applied once it is ready.
 */
public final class SpeechHelper implements TextToSpeech.OnInitListener {
    /** Status while the engine has not reported yet. */
    public static final int STATUS_STARTING = -4;

    public final TextToSpeech tts;
    /**
     * The engine's state: STATUS_STARTING, then TextToSpeech.SUCCESS (0) or ERROR (-1) from its
     * start, then the result of the last setLanguage (0 to 2 available, -1 data missing, -2 not
     * supported).
     */
    public volatile int status = STATUS_STARTING;
    /**
     * Locale to apply in onInit; set by the full constructor or by setLanguage while the engine is
     * starting.
     */
    public Locale pendingLocale;
    /** Pitch and rate from the constructor; null leaves the engine's own. */
    public Float pendingPitch;
    public Float pendingRate;
    /**
     * Counter behind the utterance ids; it only changes under nextUtteranceId's lock.
     */
    public int utteranceCount = 0;

    public SpeechHelper(Context context) {
        this.tts = new TextToSpeech(context, this);
    }

    /**
     * An engine that speaks language (such as "zh") of country (such as "CN", or "" for none) with
     * the given pitch and speech rate (1.0 is normal).
     */
    public SpeechHelper(Context context, String language, String country, float pitch, float rate) {
        // The pending values are assigned before the engine is created, so they are in place
        // whenever onInit is called.
        this.pendingLocale = new Locale(language, country);
        this.pendingPitch = pitch;
        this.pendingRate = rate;
        this.tts = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int initStatus) {
        // A failed start leaves status at the error value and skips the pending settings.
        status = initStatus;
        if (initStatus != TextToSpeech.SUCCESS) {
            return;
        }
        if (pendingLocale != null) {
            // status becomes the language result, so a missing voice shows as -1 even though the
            // engine started.
            status = tts.setLanguage(pendingLocale);
        }
        if (pendingPitch != null) {
            tts.setPitch(pendingPitch);
        }
        if (pendingRate != null) {
            tts.setSpeechRate(pendingRate);
        }
    }

    /**
     * Sets the language from a tag such as "zh", "zh_CN" or "en-US"; status takes the result.
     */
    public void setLanguage(String tag) {
        // Surrounding spaces are dropped first, then underscores become hyphens, so "zh_CN" parses
        // as the tag "zh-CN".
        Locale locale = Locale.forLanguageTag(tag.trim().replace('_', '-'));
        // Before init the locale is only stored; status stays STATUS_STARTING until onInit.
        if (status == STATUS_STARTING) {
            pendingLocale = locale;
            return;
        }
        status = tts.setLanguage(locale);
    }

    /**
     * Speaks text; type 0 drops what is still queued, 1 adds to the queue. Returns
     * TextToSpeech.SUCCESS or ERROR.
     */
    public int speak(int type, String text) {
        return tts.speak(text, type, null, nextUtteranceId());
    }

    /** Stops speaking and drops the queue; returns TextToSpeech.SUCCESS or ERROR. */
    public int stop() {
        return tts.stop();
    }

    /** Writes text spoken as a sound file; returns TextToSpeech.SUCCESS or ERROR. */
    public int synthesizeToFile(String text, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // Creates missing folders so the engine can write the file.
            parent.mkdirs();
        }
        return tts.synthesizeToFile(text, new Bundle(), file, nextUtteranceId());
    }

    /**
     * Synchronized so concurrent callers get distinct ids such as yu_tts_1 and yu_tts_2.
     */
    private synchronized String nextUtteranceId() {
        utteranceCount++;
        return "yu_tts_" + utteranceCount;
    }
}
