/*
 * Shows downloads as a list of row maps kept in step by a background task and a handler. onCreate
 * sets up the views, adapter and handler before setting running and starting the DispatchTask;
 * onDestroy clears running, the flag the refresh thread checks. updateItem turns a download's
 * numeric status into a row's texts, icon and progress. The merge of downloads into items runs
 * through message 1 on the main thread.
 */
package com.valteza.app;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import top.lsjt.xy.R;
import unnamed.DispatchTask;
import unnamed.DownListAdapter;
import unnamed.DownloadTask2;
import unnamed.SwitchClickListener;
import unnamed.UiMessageHandler2;
import unnamed.UrlUtils;

/**
 * The download list hdduigo opens: one row per download of DownloadHelper, refreshed every 1.6
 * seconds while the screen is open. A row's status button pauses, resumes or opens its file, its
 * check box selects it. The extras "background" and "backgroundShadow" colour the title bar and
 * the status bar.
 */
public class DownList extends AppCompatActivity {
    /**
     * One map per row: "id", "sele" (selected), "icon", "title", "status_t" (status text),
     * "status_title" (button text), "status_icon" (button image), "progress" (percent),
     * "dirfilename" (the file) and "download" (the DownloadTask2).
     */
    public final ArrayList<HashMap<String, Object>> items = new ArrayList<>();
    public DownListAdapter adapter;
    /** Shown until the first download appears. */
    public View emptyView;
    /** Shown while rows are selected, with selectedCountText. */
    public View selectionBar;
    public TextView selectedCountText;
    /** Whether the refresh thread keeps going. */
    public volatile boolean running;
    /** Message 1 merges the downloads into items on the main thread. */
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_downlist);
        findViewById(R.id.ui_downlist_back).setOnClickListener(new SwitchClickListener(this, 9));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String background = extras.getString("background");
            String shadow = extras.getString("backgroundShadow");
            // A colour text that parseColor rejects is printed and the default colours stay; since
            // both share one try, a bad background also skips the status bar colour.
            try {
                if (background != null) {
                    findViewById(R.id.ui_downlist_titlebar).setBackgroundColor(UrlUtils.parseColor(background));
                }
                if (shadow != null) {
                    getWindow().setStatusBarColor(UrlUtils.parseColor(shadow));
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        emptyView = findViewById(R.id.ui_downlist_empty);
        selectionBar = findViewById(R.id.ui_downlist_selectionbar);
        selectedCountText = findViewById(R.id.ui_downlist_selected_count);
        adapter = new DownListAdapter(this);
        ((ListView) findViewById(R.id.ui_downlist_list)).setAdapter(adapter);
        handler = new UiMessageHandler2(this, 1);
        // The flag is set and the task started last, after the handler and adapter exist, so the
        // task's first message finds everything in place.
        running = true;
        new DispatchTask(this, 8).start();
    }

    /** Sets the status text, button and progress of a row from its download. */
    public void updateItem(DownloadTask2 download, HashMap map) {
        int status = download.status;
        // Progress is set before the switch so a case may override it; only status 2 does, so a
        // finished download reporting 99 still shows 100.
        map.put("progress", download.percent);
        switch (status) {
            // 0 and 1 keep the pause button, 2 the open button, 3 the resume button; any other
            // value, negative ones included, falls to the failed case.
            case 0:
                map.put("status_t", "等待");
                map.put("status_title", "暂停");
                map.put("status_icon", R.mipmap.img_down_go);
                break;
            case 1:
                // Only the running state repeats the percent in its text, so 42 gives the label
                // followed by " 42%".
                map.put("status_t", "下载中 " + download.percent + "%");
                map.put("status_title", "暂停");
                map.put("status_icon", R.mipmap.img_down_pause);
                break;
            case 2:
                map.put("status_t", "已完成");
                map.put("status_title", "打开");
                map.put("status_icon", R.mipmap.img_down_open);
                map.put("progress", 100);
                break;
            case 3:
                map.put("status_t", "已暂停");
                map.put("status_title", "继续");
                map.put("status_icon", R.mipmap.img_down_go);
                break;
            default:
                map.put("status_t", "下载失败");
                map.put("status_title", "重试");
                map.put("status_icon", R.mipmap.img_down_go);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clears the flag; nothing here waits for the refresh thread to stop.
        running = false;
    }
}
