/*
 * Plays a video in a full-screen, title-less activity and keeps the playback position across
 * pauses and recreation. onCreate chooses between a URI and a resolved path, onPause records the
 * position that onResume seeks back to, and onSaveInstanceState carries it into a recreated
 * instance, such as after a rotation.
 */
package com.valteza.app;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import unnamed.FileHelper;
import unnamed.UrlUtils;

/**
 * Plays one video full screen with playback controls (the bfv command). Extras: "video", a URL,
 * content URI or file path; "sfhp", true to show it in landscape.
 */
public class Videoview extends Activity {
    private VideoView videoView;
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle extras = getIntent().getExtras();
        String video = extras == null ? null : extras.getString("video");
        // Landscape only when asked for; otherwise the orientation is left to the system.
        boolean landscape = extras != null && extras.getBoolean("sfhp", false);
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setContentView(root);

        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        // A recreated activity picks up its saved position here, before onResume seeks to it.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position", 0);
        }
        if (video == null || video.length() == 0) {
            // Without a source the screen closes at once.
            finish();
            return;
        }
        String lower = video.toLowerCase();
        // The test uses the lower-cased text but the original is passed on, so an upper-case
        // scheme is recognised while the rest keeps its case.
        if (UrlUtils.isUrl(lower) || lower.startsWith("content://") || lower.startsWith("file://")) {
            videoView.setVideoURI(Uri.parse(video));
        } else {
            // Anything else is a path that FileHelper.resolvePath maps to a file location.
            videoView.setVideoPath(FileHelper.resolvePath(this, video));
        }
        videoView.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            // Position 0 means play from the start, so no seek is made.
            if (position > 0) {
                videoView.seekTo(position);
            }
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            // Read before pausing so onResume and onSaveInstanceState see where playback stopped.
            position = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Releases the player before the activity goes away.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
