package com.valteza.app.run;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.valteza.app.Aid_YuCodeX;

import java.util.HashMap;

import top.lsjt.xy.R;
import unnamed.EventArgs;
import unnamed.EventTracker;
import unnamed.UrlUtils;

/**
 * The screen that runs an .iyu interface. Its views are built by Aid_YuCodeX.openRestoreinterface
 * into ui_run_mian_mian; the interface's own events (loading, resume, menu, downkey ...) sit in
 * the file's {@code <UIEventset>} block. Event code reaches the interpreter as the event type
 * followed by the code (for example "clicki" + code), the form the listeners and the interpreter
 * hand to goUIEventset, runUIEvent and execute.
 */
public class mian extends iActivity {
    /**
     * Picks the runner of the listeners' event code: false runs it in the Aid_YuCodeX they pass to
     * goUIEventset, true in an EventTracker.
     */
    public static boolean sh = false;

    /**
     * Every event type put in front of event code, so runUIEvent can take it off again. Longer
     * names come first, so "onscrollstatechanged" is tried before "onscroll".
     */
    private static final String[] EVENT_TYPES = {
            "onrequestpermissionsresult", "onpagescrollstatechanged", "shouldoverrideurlloading",
            "onscrollstatechanged", "onstarttrackingtouch", "onoptionsitemselected", "onstoptrackingtouch",
            "onprogresschanged2", "onnothingselected", "beforetextchanged", "onprogresschanged",
            "aftertextchanged", "oncheckedchanged", "onactivityresult", "ontabreselected", "ontabunselected",
            "onoffsetchanged", "ondraweropened", "ondrawerclosed", "ondownloadstart", "onreceivedtitle",
            "onreceivederror", "loadingComplete", "onitemselected", "onpageselected", "onpagescrolled",
            "onpagefinished", "ontextchanged", "ontabselected", "editormonitor", "onpagestarted",
            "touchmonitor", "focuschange", "onscrolled", "pressmenu", "clickitem", "onrefresh", "keyboard",
            "onscroll", "restart", "loading", "destroy", "downkey", "clicki", "resume", "sensor", "upkey",
            "pause", "press", "start", "stop", "menu"
    };

    /** Code of each context menu item by item id, for the context menu built last. */
    public final HashMap<Integer, String> menuItemCodes = new HashMap<>();
    /** The runner the context menu items run in when sh is set. */
    public EventTracker eventTracker;
    /** The interpreter the context menu items run in when sh is not set. */
    public Aid_YuCodeX yuCode;

    private final HashMap<Integer, String> optionsMenuCodes = new HashMap<>();
    private EventTracker optionsMenuTracker;
    private Aid_YuCodeX optionsMenuCode;
    /** The interface file, for example "mian.iyu", and its name without the ending. */
    private String fileName;
    private String interfaceId;
    /** The interface's {@code <UIEventset>} block, or null. */
    private String uiEvents;
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    private boolean loadingCompleteDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileName = interfaceName("mian.iyu");
        interfaceId = fileName.endsWith(".iyu") ? fileName.substring(0, fileName.length() - 4) : fileName;
        setContentView(R.layout.ui_run_mian);
        LinearLayout container = findViewById(R.id.ui_run_mian_mian);
        String text = readInterface(fileName);
        if (text != null) {
            uiEvents = UrlUtils.between(text, "<UIEventset>", "</UIEventset>");
        }
        new Aid_YuCodeX(this).openRestoreinterface(fileName, container, 0, null);
        fire("loading");
        if (hasEvent("sensor")) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sensorListener = new SensorEventListener() {
                    @Override
                    public void onSensorChanged(SensorEvent event) {
                        fire("sensor", "st_x", event.values[0], "st_y", event.values[1], "st_z", event.values[2]);
                    }

                    @Override
                    public void onAccuracyChanged(Sensor sensor, int accuracy) {
                    }
                };
                sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    /**
     * Runs event code in aid. typeAndCode is the event type followed by the code, for example
     * "clicki" + code.
     */
    public void goUIEventset(String typeAndCode, Aid_YuCodeX aid) {
        runUIEvent(interfaceId, typeAndCode, aid);
    }

    /**
     * Runs the eventItme of the given type from markup in aid, through goUIEventset. Returns true
     * when its code starts with "[true]" (the event is consumed); that prefix is not run.
     */
    public boolean runYuEvent(String type, String markup, Aid_YuCodeX aid) {
        String code = eventBody(type, markup);
        if (code == null) {
            return false;
        }
        boolean consumed = code.startsWith("[true]");
        goUIEventset(type + (consumed ? code.substring(6) : code), aid);
        return consumed;
    }

    /** As runYuEvent, for the runner of the sh path. */
    public static boolean runEvent(EventTracker tracker, String type, String markup) {
        String code = eventBody(type, markup);
        if (code == null) {
            return false;
        }
        boolean consumed = code.startsWith("[true]");
        tracker.execute(Aid_YuCodeX.YuLaGf(consumed ? code.substring(6) : code));
        return consumed;
    }

    /** As runEvent, for an EventArgs runner. */
    public static boolean fireEvent(EventArgs args, String type, String markup) {
        String code = eventBody(type, markup);
        if (code == null) {
            return false;
        }
        boolean consumed = code.startsWith("[true]");
        args.execute(Aid_YuCodeX.YuLaGf(consumed ? code.substring(6) : code));
        return consumed;
    }

    /**
     * Runs the code of an interface event in x. name is the interface the event belongs to;
     * typeAndCode is the event type followed by the code.
     */
    public static void runUIEvent(String name, String typeAndCode, Aid_YuCodeX x) {
        if (typeAndCode == null || x == null) {
            return;
        }
        x.YuGoX(Aid_YuCodeX.YuLaGf(stripEventType(typeAndCode)));
    }

    /** The same as runUIEvent; Aid_YuCodeX.runEvent hands event code on here. */
    public static void execute(String name, String typeAndCode, Aid_YuCodeX x) {
        runUIEvent(name, typeAndCode, x);
    }

    /**
     * Runs a user function of a .myu library in py, whose parameters are already set.
     * nameAndBody is the function's name (without the namespace) followed by its body, as
     * EventTracker.functions holds it under "namespace.name" and the parameter count.
     */
    public static void run(String namespace, String nameAndBody, Aid_YuCodeX py) {
        if (nameAndBody == null || py == null) {
            return;
        }
        py.YuGoX(Aid_YuCodeX.YuLaGf(functionBody(namespace, nameAndBody)));
    }

    /** The same as run; call(..., "myu", ...) hands its function on here. */
    public static void runFunction(String namespace, String nameAndBody, Aid_YuCodeX py) {
        run(namespace, nameAndBody, py);
    }

    /** The trimmed code of the eventItme of the given type in markup, or null. */
    private static String eventBody(String type, String markup) {
        if (markup == null) {
            return null;
        }
        String code = UrlUtils.between(markup, "<eventItme type=\"" + type + "\">", "</eventItme>");
        return code == null ? null : code.trim();
    }

    private static String stripEventType(String typeAndCode) {
        for (String type : EVENT_TYPES) {
            if (typeAndCode.startsWith(type)) {
                return typeAndCode.substring(type.length());
            }
        }
        return typeAndCode;
    }

    /**
     * The body part of nameAndBody. The function is looked up in EventTracker.functions: the
     * entry of this namespace whose body ends nameAndBody names the function. An unknown function
     * loses its leading name characters instead.
     */
    private static String functionBody(String namespace, String nameAndBody) {
        String prefix = (namespace + ".").toLowerCase();
        for (Object key : EventTracker.functions.keySet()) {
            String k = String.valueOf(key).toLowerCase();
            Object value = EventTracker.functions.get(key);
            if (!k.startsWith(prefix) || value == null) {
                continue;
            }
            String code = value.toString();
            int newline = code.indexOf('\n');
            if (newline == -1) {
                continue;
            }
            String body = code.substring(newline).trim();
            if (!nameAndBody.endsWith(body)) {
                continue;
            }
            String name = nameAndBody.substring(0, nameAndBody.length() - body.length()).toLowerCase();
            String rest = k.substring(prefix.length());
            if (rest.startsWith(name) && rest.substring(name.length()).matches("\\d+")) {
                return body;
            }
        }
        int i = 0;
        while (i < nameAndBody.length() && Character.isJavaIdentifierPart(nameAndBody.charAt(i))) {
            i++;
        }
        return nameAndBody.substring(i);
    }

    private boolean hasEvent(String type) {
        return uiEvents != null && uiEvents.contains("<eventItme type=\"" + type + "\">");
    }

    /**
     * Runs the interface event of the given type with the variables given as name, value pairs.
     * Returns true when the event consumes what triggered it ("[true]").
     */
    private boolean fire(String type, Object... vars) {
        if (!hasEvent(type)) {
            return false;
        }
        if (sh) {
            EventTracker tracker = new EventTracker(this);
            for (int i = 0; i + 1 < vars.length; i += 2) {
                tracker.setVariable((String) vars[i], vars[i + 1]);
            }
            return runEvent(tracker, type, uiEvents);
        }
        Aid_YuCodeX code = new Aid_YuCodeX(this);
        for (int i = 0; i + 1 < vars.length; i += 2) {
            code.dim((String) vars[i], vars[i + 1]);
        }
        return runYuEvent(type, uiEvents, code);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String body = eventBody("menu", uiEvents);
        if (body == null) {
            return super.onCreateOptionsMenu(menu);
        }
        // "title:...", then "case Title:" blocks ending in "break", then "default:" code that
        // runs while the menu is built.
        body = Aid_YuCodeX.YuLaGf(body);
        optionsMenuCodes.clear();
        String[] items = ("m\n" + body).split("\ncase ", -1);
        for (int i = 1; i < items.length; i++) {
            int colon = items[i].indexOf(':');
            String title = colon == -1 ? items[i] : items[i].substring(0, colon);
            int bar = title.indexOf('|');
            if (bar != -1) {
                title = title.substring(0, bar);
            }
            menu.add(0, i, 0, title.trim());
            optionsMenuCodes.put(i, UrlUtils.between(items[i], ":", "\nbreak"));
        }
        String defaultCode = UrlUtils.between(body, "\ndefault:", "\nbreak");
        if (sh) {
            optionsMenuTracker = new EventTracker(this);
            if (defaultCode != null) {
                optionsMenuTracker.execute(Aid_YuCodeX.YuLaGf(defaultCode));
            }
        } else {
            optionsMenuCode = new Aid_YuCodeX(this);
            if (defaultCode != null) {
                goUIEventset("menu" + defaultCode, optionsMenuCode);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String code = optionsMenuCodes.get(item.getItemId());
        if (code == null) {
            return super.onOptionsItemSelected(item);
        }
        if (sh) {
            optionsMenuTracker.execute(Aid_YuCodeX.YuLaGf(code));
        } else {
            goUIEventset("menu" + code, optionsMenuCode);
        }
        return true;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        String code = menuItemCodes.get(item.getItemId());
        if (code == null && Aid_YuCodeX.menuRunner != null && Aid_YuCodeX.menuRunner.activity == this) {
            // A menu an .iyu view's pressmenu event built (ContextMenuBuilder) keeps its item code
            // and runner in Aid_YuCodeX.
            Object built = Aid_YuCodeX.menuCodes.get(item.getItemId());
            if (built != null) {
                goUIEventset("pressmenu" + built, Aid_YuCodeX.menuRunner);
                return true;
            }
        }
        if (code == null) {
            return super.onContextItemSelected(item);
        }
        if (sh) {
            eventTracker.execute(Aid_YuCodeX.YuLaGf(code));
        } else {
            goUIEventset("pressmenu" + code, yuCode);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (fire("downkey", "st_kC", keyCode, "st_eA", event.getAction(), "st_eR", event.getRepeatCount())) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && fullscreenContainer != null) {
            onHideCustomViewX();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (fire("upkey", "st_kC", keyCode, "st_eA", event.getAction(), "st_eR", event.getRepeatCount())) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResult(int requestCode, int resultCode, Intent data) {
        fire("onactivityresult", "st_sC", requestCode, "st_lC", resultCode, "st_iT", data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        fire("onrequestpermissionsresult", "st_sC", requestCode, "st_pS", permissions, "st_gR", grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !loadingCompleteDone) {
            loadingCompleteDone = true;
            fire("loadingComplete");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        fire("start");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        fire("restart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        fire("resume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        fire("pause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        fire("stop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fire("destroy");
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }
}
