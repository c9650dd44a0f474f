package com.valteza.app;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bsh.EvalError;

import cn.hugo.android.scanner.CaptureActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.valteza.app.run.main;
import com.valteza.app.run.main2;
import com.valteza.app.run.main3;
import com.valteza.app.run.mian;
import com.valteza.app.x5.WebView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.keplerproject.luajava.LuaException;

import top.lsjt.xy.R;

import unnamed.AbstractFutureHelper;
import unnamed.ActivityUtils;
import unnamed.Animator3;
import unnamed.AnimatorGroup;
import unnamed.AppUtils;
import unnamed.ArgUtils;
import unnamed.BitmapUtil;
import unnamed.BridgeUtils;
import unnamed.CallResult;
import unnamed.CameraPreview;
import unnamed.CheckedChangeListener2;
import unnamed.ChromeClient;
import unnamed.ChromeClientState;
import unnamed.ClickListener;
import unnamed.ColorParser;
import unnamed.ConnectionManager;
import unnamed.ContextMenuBuilder;
import unnamed.DataHolder;
import unnamed.DefaultWebViewClient;
import unnamed.DialogClickListener;
import unnamed.DispatchTask;
import unnamed.DownloadHelper;
import unnamed.DownloadProgress;
import unnamed.DownloadScheduler;
import unnamed.DownloadStartBinder;
import unnamed.DownloadStarter;
import unnamed.DownloadStatusListener;
import unnamed.DownloadTask;
import unnamed.DownloadTask2;
import unnamed.DrawerEventBinder;
import unnamed.DrawerToggle;
import unnamed.EditorActionDispatcher;
import unnamed.EventArgs;
import unnamed.EventDispatcher;
import unnamed.EventKeyUtils;
import unnamed.EventTracker;
import unnamed.ExpressionNode2;
import unnamed.ExpressionParser;
import unnamed.FileHelper;
import unnamed.FocusChangeListener;
import unnamed.FragmentTabAdapter;
import unnamed.GridRowAdapter;
import unnamed.ImageLoader;
import unnamed.ItemClickDispatcher;
import unnamed.ItemSelectionListener;
import unnamed.KeyEventListener;
import unnamed.ListHolder;
import unnamed.ListScrollDispatcher;
import unnamed.LoadedJar;
import unnamed.LongClickDispatcher2;
import unnamed.LuaCallback;
import unnamed.MessageForwarder;
import unnamed.MultiAnimatorListener;
import unnamed.OffsetBehavior;
import unnamed.OffsetChangeListener;
import unnamed.PageChangeBinder;
import unnamed.PagerStateRestorer;
import unnamed.ParseException;
import unnamed.PlaybackController;
import unnamed.PredicateUtils;
import unnamed.PropertyAnimators;
import unnamed.RecyclerAdapter;
import unnamed.RecyclerClickGestureListener;
import unnamed.RecyclerGestureListener;
import unnamed.RecyclerScrollDispatcher;
import unnamed.RefreshListener;
import unnamed.ResourceLoader;
import unnamed.ScriptAnimationListener;
import unnamed.ScriptChromeClient;
import unnamed.ScriptTextUtils;
import unnamed.ScriptWebViewClient;
import unnamed.SeekBarListener2;
import unnamed.ResultDispatcher;
import unnamed.SpeechHelper;
import unnamed.StateDrawableBuilder;
import unnamed.StringSplitter;
import unnamed.TabSelectionTracker;
import unnamed.TextChangeBinder;
import unnamed.ToastHandler2;
import unnamed.TouchListener;
import unnamed.UrlUtils;
import unnamed.VariableResolver;
import unnamed.ViewCreator;
import unnamed.WebChromeClientImpl;
import unnamed.YuUtils;
import unnamed.v4;

/**
 * Script runtime bound to one Activity; globalMap and cache are static, so every instance shares
 * them until degclear runs.
 */
@SuppressLint({"HandlerLeak"})
public class Aid_YuCodeX {
    // Static, so shared by every instance for as long as the process lives.
    /**
     * findView looks up entries here by the text before the first dot and parses the stored value
     * as an int offset base.
     */
		/**
		 * Shared across all instances. us reads its values as integer type masks.
		 */
    public static final HashMap globalMap;
    // Static like globalMap, so entries outlive any one instance.
    public static final HashMap cache;
    public static Aid_YuCodeX instance;
    public static int counter;
    /** Context menu item id to its code, and the interpreter that runs it: ContextMenuBuilder fills both. */
    public static final HashMap menuCodes = new HashMap();
    public static Aid_YuCodeX menuRunner;
    public final Activity activity;
    /**
     * Holds the code body for each thread started by t(), keyed by the thread id as a string.
     */
    public final HashMap values = new HashMap();
    // The unprefixed scope: dim and dimget2 fall back to this map for any name without a
    // recognised prefix.
    public final HashMap variables = new HashMap();
    public final HashMap disable = new HashMap<>();
    public final HashMap localMap = new HashMap();
    public int pendingId;
    public Context context;
    /**
     * function, function2 and function3 run their calls in this child interpreter. It is created
     * on first use and then reused.
     */
    public Aid_YuCodeX parent;
    public Handler handler;

    static {
        globalMap = new HashMap();
        cache = new HashMap();
        instance = null;
        counter = 0;
    }

    {
        pendingId = -1;
        parent = null;
        handler = null;
    }

    public Aid_YuCodeX(Activity activity) {
        this.activity = activity;
        context = activity;
        // The handler uses the activity's main looper, so messages posted to it from any thread
        // are handled on the UI thread.
        handler = new ToastHandler2(this, activity.getMainLooper(), 0);
    }

    public Aid_YuCodeX(Context ctx, Activity activity) {
        this.activity = activity;
        this.context = ctx;
        // The handler is bound to the main looper, so its messages are handled on the UI thread
        // whichever thread builds this object.
        this.handler = new ToastHandler2(this, ctx.getMainLooper(), 1);
    }

    // Normalises script text by dropping carriage returns, blank lines and comment lines, and by
    // moving braces onto lines of their own. For example, "} else {" becomes the three lines "}",
    // "else" and "{". Every kept line ends with "\n".
    public static String YuLaGf(String str) {
        if (str.contains("\r")) {
            str = str.replace("\r", "");
        }
        String substring = "";

        // lines between "/." and "./" are a comment block, a line starting with "<" also ends it
        boolean comment = false;
        for (String line : StringSplitter.splitByChar(str, '\n')) {
            String trim = line.trim();
            if (trim.length() != 0) {
                // The "<" line that ends a comment block is kept, whereas a "./" line is dropped
                // together with the block.
                if (comment && trim.startsWith("<")) {
                    comment = false;
                }
                else if (trim.startsWith(".") || trim.startsWith("//") || trim.startsWith("/.") || trim.startsWith("./") || comment) {
                    if (trim.startsWith("/.")) {
                        comment = true;
                    }
                    if (trim.startsWith("./")) {
                        comment = false;
                    }
                    continue;
                }

                // Closing braces are split off before opening ones, so "{}" becomes "{" and "}" on
                // two lines. A line that is only a brace is left as it is.
                if (!trim.equals("}")){
                    if(trim.startsWith("}")){
                        trim = "}\n"+trim.substring(1).trim();
                    }
                    if(trim.endsWith("}")){
                        trim = trim.substring(0, trim.length()-1).trim()+"\n}";
                    }
                }

                if (!trim.equals("{")){
                    if(trim.startsWith("{")){
                        trim = "{\n"+trim.substring(1).trim();
                    }
                    if(trim.endsWith("{")){
                        trim = trim.substring(0, trim.length()-1).trim()+"\n{";
                    }
                }
                substring += trim.trim()+"\n";
            }
        }
        return substring;
    }

    public static boolean runEvent(Aid_YuCodeX parent, final String name, Aid_YuCodeX yuXCode, String sY, String string) {
        int eL = 0;
        // The body comes from the eventItme element whose type matches sY exactly; without a match
        // nothing runs and false is returned.
        final String getBody = UrlUtils.between(string, "<eventItme type=\"" + sY + "\">", "</eventItme>");
        if (getBody == null) {
            return false;
        }
        String javaRuntime = getBody.trim();
        // A "[true]" prefix (6 characters) is stripped before running and makes the method return
        // true, so the return value never reflects how the script itself went.
        if (javaRuntime.startsWith("[true]")) {
            eL = 1;
            javaRuntime = javaRuntime.substring(6);
        }
        if (name == null) {
            yuXCode.YuGoX(javaRuntime);
        } else {
            // With a name the body goes to mian.execute with sY prepended; without one it runs
            // directly on yuXCode.
            mian.execute(name, sY + javaRuntime, yuXCode);
        }
        return eL != 0;
    }

    // Clears the static state shared by all instances and resets instance and counter to their
    // initial null and 0.
    public static void degclear() {
        EventArgs.codeCache.clear();
        cache.clear();
        instance = null;
        globalMap.clear();
        counter = 0;
    }

    // Parses space-separated decimal integers into bytes. For example, "1 -2 300" gives {1, -2,
    // 44}, because ByteArrayOutputStream.write keeps only the low 8 bits. Runs of spaces are
    // skipped, but any other separator, a tab included, stays in the token and makes parseInt
    // throw. Null gives null and "" gives an empty array.
    public static byte[] parseBytes(String str) {
        if (str == null) {
            return null;
        } else if (str.length() == 0) {
            return new byte[0];
        } else {
            int length = str.length();
            ByteArrayOutputStream bArrOut = new ByteArrayOutputStream();
            boolean pending = false;
            int index = 0;
            int start = 0;
            while (start < length) {
                if (str.charAt(start) == ' ') {
                    if (pending) {
                        bArrOut.write(Integer.parseInt(str.substring(index, start)));
                        pending = false;
                    }
                    index = start + 1;
                    start = index;
                } else {
                    start++;
                    pending = true;
                }
            }
            if (pending) {
                bArrOut.write(Integer.parseInt(str.substring(index, start)));
            }
            return bArrOut.toByteArray();
        }
    }

    // Returns false as soon as any character is in the whitespace, punctuation and symbol set
    // below; the empty string returns true.
    public static boolean isValidString(String s) {
        for (int i = 0; i < s.length(); i++) {
            String sp = "\t\n\r\0 ,?!;:\"'()[]{}/\\-–—+*=≠<>≈%‰^√∞∫∑@#&~|•°→←↑↓↔©®™¡¿§¶†‡";
            char chr = s.charAt(i);
            if (sp.indexOf(chr) != -1) {
                return false;
            }
        }
        return true;
    }

    public static String extractBody(String s) {
        int firstIayuB = ScriptTextUtils.indexOfUnquotedBrace(s);
        // Without any "}" lastIndexOf gives -1 and substring throws.
        int lastIayuBDown = s.lastIndexOf('}');
        return s.substring(firstIayuB + 1, lastIayuBDown);
    }

    // A byte array becomes its signed values separated by single spaces, so {1, -2} gives "1 -2",
    // which parseBytes reads back; an empty array gives "". Other values use toString, and null
    // stays null.
    public static String toText(Object inp) {
        if (inp == null) {
            return null;
        }
        else if (!(inp instanceof byte[])) {
            return inp.toString();
        } else {
            byte[] bArr = (byte[]) inp;
            StringBuffer buf = new StringBuffer();
            for (int value : bArr) {
                buf.append(' ');
                buf.append(value);
            }
            return buf.toString().trim();
        }
    }

    public static String getArgs(String str) {
        // Takes the text between the first "(" and the last ")", so nested parentheses stay
        // inside: "f(a(b),c)" gives "a(b),c". Without a ")" substring throws; without a "(" the
        // result starts at index 0.
        int leftIayuB = str.indexOf('(');
        int rightIayuB = str.lastIndexOf(')');
        return str.substring(leftIayuB + 1, rightIayuB);
    }

    public static String getFirstLineArgs(String str) {
        int lineEnd = str.indexOf('\n');
        if (lineEnd==-1) {
            lineEnd = str.length();
        }
        int leftIayuB = str.indexOf('(');
        // The ")" is searched backwards from the end of the first line, so parentheses on later
        // lines are ignored, while the "(" is still the first one anywhere in the string.
        int rightIayuB = str.lastIndexOf(')', lineEnd);
        return str.substring(leftIayuB + 1, rightIayuB);
    }

    // Runs a normalised script and returns 0 when every line ran, 1 on break, 2 on endcode and -1
    // on error. Lines are gathered into one statement until the brace depth is back at 0.
    public int YuGo(String script) {
        int returnCode;
        String line;
        int i;
        int iayuBOffset = 0;
        String[] lines = StringSplitter.splitByChar(script, '\n');
        if (EventArgs.keywords == null) {
            EventArgs.keywords = EventArgs.loadKeywords();
        }
        StringBuffer buffer = new StringBuffer();
        int length = lines.length;
        // next always equals index + 1 when it is read, because every pass increments it exactly
        // once, either on the empty-line path or at the end.
        int next = 1;
        for (int index = 0; index < length; index++) {
            // pendingId holds the 0-based index of the line being processed and keeps the last
            // index after the call returns.
            pendingId = index;
            line = lines[index];
            // Depth counts only lines that are exactly "{" or "}". YuLaGf puts each brace on a
            // line of its own for this reason; a brace inside a longer line leaves the depth
            // unchanged.
            if (line.equals("{")) {
                iayuBOffset++;
            } else if (line.equals("}")) {
                iayuBOffset--;
            } else if (line.length() == 0) {
                next++;
                continue;
            }
            if (buffer.length() == 0) {
                buffer.append(line);
            } else {
                buffer.append('\n');
                buffer.append(line);
            }
            block:
            {
                if (iayuBOffset == 0) {
                    // At depth 0, a line starting with one of these block keywords or with "else"
                    // stays in the buffer when the very next line is exactly "{". The whole block
                    // then reaches dispatch as one statement. If the next line is anything else,
                    // the keyword line is dispatched alone.
                    if (line.startsWith(EventArgs.keywords[0]) || line.startsWith(EventArgs.keywords[52]) || line.startsWith(EventArgs.keywords[1]) || line.startsWith(EventArgs.keywords[2]) || line.startsWith(EventArgs.keywords[4]) || line.startsWith(EventArgs.keywords[3]) || line.startsWith(EventArgs.keywords[129]) || line.startsWith(EventArgs.keywords[120]) || line.startsWith(EventArgs.keywords[149]) || line.startsWith(EventArgs.keywords[73]) || line.startsWith(EventArgs.keywords[158]) || line.startsWith(EventArgs.keywords[163]) || line.startsWith(EventArgs.keywords[164]) || line.startsWith(EventArgs.keywords[165]) || line.startsWith(EventArgs.keywords[166]) || line.startsWith(EventArgs.keywords[174]) || line.startsWith(EventArgs.keywords[175]) || line.startsWith("else")) {
                        i = index + 1;
                        // the block body follows on the next line
                        if (i < length && lines[i].equals("{")) {
                            break block;
                        }
                    } else {
                        // A buffered statement that began with keyword 0, 52, 120 or 149 stays
                        // open when the next non-empty line starts with "else", so the chain and
                        // its else branches dispatch together. The scan stops at the first
                        // non-empty line.
                        if (buffer.indexOf(EventArgs.keywords[0]) == 0 || buffer.indexOf(EventArgs.keywords[52]) == 0 || buffer.indexOf(EventArgs.keywords[120]) == 0 || buffer.indexOf(EventArgs.keywords[149]) == 0) {
                            // keep collecting when the next non-empty line continues with "else"
                            for (i = next; i < length; i++) {
                                if (lines[i].length() != 0) {
                                    if (lines[i].startsWith("else")) {
                                        break block;
                                    }
                                    break;
                                }
                            }
                        }
                        // "break" and "endcode" are recognised only at depth 0 and only on
                        // non-keyword lines. They end this call with 1 or 2 without being
                        // dispatched.
                        if (line.equals("break")) {
                            return 1;
                        }
                        if (line.equals("endcode")) {
                            return 2;
                        }
                    }
                    String code = buffer.toString();
                    try {
                        returnCode = lineDone(code);
                    } catch (Exception e) {
                        e.printStackTrace();
                        returnCode = -1;
                    }
                    buffer.delete(0, buffer.length());
                    // Any exception from dispatch counts as -1, which shows an error and skips the
                    // rest of the script. Dispatch results 1 and 2 propagate like the literal
                    // break and endcode lines; any other value continues.
                    if (returnCode == -1) {
                        showText("YuErr：\n第" + index + "行,错误:" + buffer + "\n" + line);
                        return -1;
                    } else if (returnCode == 2) {
                        return 2;
                    } else {
                        if (returnCode == 1) {
                            return 1;
                        }
                    }
                }
            }
            next++;
        }
        return 0;
    }

    public void YuGoX(String script) {
        if (script != null) {
            if (script.trim().length() != 0) {
                // Only &lt; and &gt; are decoded, as in event bodies taken from markup by
                // runEvent. Null or blank scripts do nothing, and YuGo's return code is dropped.
                YuGo(script.replace("&lt;", "<").replace("&gt;", ">"));
                return;
            }
            return;
        }
    }

    public void addv(String args) {
        String[] strings = EventArgs.splitArgs(getArgs(args));
        Object container = parseValue(strings[0]);
        View view = container instanceof View ? (View) container : findView(container, strings[0]);
        if (strings.length == 3) {
            // Each ".iyu" entry becomes a full-size vertical LinearLayout page (-1 is
            // MATCH_PARENT, orientation 1 is VERTICAL); other entries are skipped. The page list
            // is stored under the third argument. With three arguments and a view that is not a
            // pager, nothing happens.
            if (view instanceof ViewPager || view instanceof VerticalViewPager) {
                ArrayList views = new ArrayList();
                String[] pages = StringSplitter.splitByChar(evalString(strings[1]), '|');
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                for (String page : pages) {
                    String page1 = page.trim();
                    if (page1.endsWith(".iyu")) {
                        LinearLayout layout = new LinearLayout(context);
                        layout.setLayoutParams(params);
                        layout.setOrientation(1);
                        // nextId receives the page name without its 4-character ".iyu" suffix.
                        openRestoreinterface(page1, layout, nextId(page1.substring(0, page1.length() - 4)), null);
                        views.add(layout);
                    }
                }
                new PagerStateRestorer(view, views);
                dim(strings[2].trim(), views);
                return;
            }
        } else if (strings.length == 2 && (view instanceof DrawerLayout || view instanceof ViewGroup)) {
            for (String str2 : StringSplitter.splitByChar(evalString(strings[1]), '|')) {
                String trim2 = str2.trim();
                if (trim2.endsWith(".iyu")) {
                    openRestoreinterface(str2.trim(), (ViewGroup) view, nextId(trim2.substring(0, trim2.length() - 4)), null);
                }
            }
        }
    }

    public void aslist(String args) {
        String[] strings = EventArgs.splitArgs(getArgs(args));
        Object container = parseValue(strings[0]);
        ArrayList view = container instanceof ArrayList ? (ArrayList) container : new ArrayList();
        // A variable that does not hold an ArrayList is replaced by a new empty list before the
        // add.
        if (!(container instanceof ArrayList)) {
            dim(strings[0].trim(), view);
        }
        if (strings.length == 2) {
            view.add(parseValue(strings[1]));
        } else if (strings.length == 3) {
            // The index is parsed as a double and truncated, so "1.9" inserts at 1; ArrayList.add
            // throws when the index is outside 0..size.
            view.add((int) Double.parseDouble(evalString(strings[2])), parseValue(strings[1]));
        }
    }

    public final boolean evalCondition(String condition) {
        double result;
        try {
            result = ExpressionParser.parse2(condition, new VariableResolver(this)).evaluate();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // NaN compares unequal to 0.0, so a NaN result counts as true, while parse or evaluation
        // errors count as false.
        return result != 0.0d;
    }

    public void bfm(String args) {
        String[] parts = EventArgs.splitArgs(getArgs(args));
        int partCount = parts.length;
        String path = evalString(parts[0]);
        MediaPlayer mediaPlayer = new MediaPlayer();
        boolean prepared = AbstractFutureHelper.prepareMedia(context, mediaPlayer, path);
        // The player is stored only when preparation succeeded and a variable name was given.
        if (prepared && partCount > 1) {
            dim(parts[1].trim(), mediaPlayer);
        }
    }

    public void bfms(String args) {
        String[] parts = EventArgs.splitArgs(getArgs(args));
        Object obj = parseValue(parts[0]);
        if (obj instanceof MediaPlayer) {
            MediaPlayer mediaPlayer = (MediaPlayer) obj;
            String command = evalString(parts[1]);
            // start and pause throw IllegalStateException in states that do not allow them, and
            // that exception is ignored.
            if (command.equals("st")) {
                try {
                    mediaPlayer.start();
                } catch (IllegalStateException e) {
                }
            } else if (command.equals("pe")) {
                try {
                    mediaPlayer.pause();
                } catch (IllegalStateException e) {
                }
            } else if (command.equals("sp")) {
                try {
                    mediaPlayer.stop();
                } catch (Exception e) {
                }
            } else if (command.equals("re")) {
                try {
                    mediaPlayer.release();
                } catch (Exception e) {
                }
            } else if (command.equals("ip")) {
                try {
                    // If isPlaying throws in an invalid state, false is stored instead.
                    dim(parts[2].trim(), Boolean.valueOf(mediaPlayer.isPlaying()));
                } catch (IllegalStateException e) {
                    dim(parts[2].trim(), Boolean.FALSE);
                }
            } else if (command.equals("dn")) {
                dim(parts[2].trim(), Integer.valueOf(mediaPlayer.getDuration()));
            } else if (command.equals("cn")) {
                dim(parts[2].trim(), Integer.valueOf(mediaPlayer.getCurrentPosition()));
            } else if (command.equals("seekto")) {
                mediaPlayer.seekTo((int) Double.parseDouble(evalString(parts[2])));
            } else if (command.equals("volume")) {
                mediaPlayer.setVolume(Float.parseFloat(evalString(parts[2])), Float.parseFloat(evalString(parts[3])));
            } else if (command.equals("sl")) {
                mediaPlayer.setLooping(parseValue(parts[2]).equals(Boolean.TRUE));
            } else {
                try {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                } catch (Exception e) {
                }
                AbstractFutureHelper.prepareMedia(context, mediaPlayer, command);
            }
        }
    }

    public void bfs(String str) {
        String[] strings = EventArgs.splitArgs(getArgs(str));
        Object container = parseValue(strings[0]);
        if (container instanceof Bitmap) {
            if (strings.length == 2) {
                Bitmap bitmap = (Bitmap) container;
                String path = evalString(strings[1]);
                // The two-argument form saves at quality 100; the three-argument form truncates
                // the given quality number.
                BitmapUtil.saveBitmap(bitmap, 100, FileHelper.resolvePath(context, path));
            } else if (strings.length == 3) {
                Bitmap bitmap = (Bitmap) container;
                int quality = (int) Double.parseDouble(evalString(strings[1]));
                String path = evalString(strings[2]);
                BitmapUtil.saveBitmap(bitmap, quality, FileHelper.resolvePath(context, path));
            }
        }
    }

    public void bfv(String str) {
        String[] rawArgs = EventArgs.splitArgs(getArgs(str));
        int argCount = rawArgs.length;
        if (argCount == 2) {
            Intent intent = new Intent(context, Videoview.class);
            Bundle bundle = new Bundle();
            bundle.putString("video", evalString(rawArgs[0]));
            // "sfhp" is true only when the second argument evaluates to Boolean.TRUE; the
            // one-argument form always passes false.
            bundle.putBoolean("sfhp", parseValue(rawArgs[1]).equals(Boolean.TRUE));
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (argCount == 1) {
            Intent intent = new Intent(context, Videoview.class);
            Bundle bundle = new Bundle();
            bundle.putString("video", evalString(rawArgs[0]));
            bundle.putBoolean("sfhp", false);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public void bfvs(String str) {
        String[] strings = EventArgs.splitArgs(getArgs(str));
        Object parseValue = parseValue(strings[0]);
        VideoView videoView = parseValue instanceof VideoView ? (VideoView) parseValue : (VideoView) findView(parseValue, strings[0]);
        if (strings.length == 2) {
            Object parseValue2 = parseValue(strings[1]);
            if (parseValue2 instanceof Uri) {
                videoView.setVideoURI((Uri) parseValue2);
                return;
            }
            String objectToString = String.valueOf(parseValue2);
            // The lower-cased text is used only to detect a URL, and the original string is passed
            // on. Non-URL text is resolved as a file path.
            if (UrlUtils.isUrl(objectToString.toLowerCase())) {
                videoView.setVideoURI(AbstractFutureHelper.parseUri(context, objectToString));
            } else {
                videoView.setVideoPath(FileHelper.resolvePath(context, objectToString));
            }
        }
    }

    public void bfvss(String str) {
        String[] strings = EventArgs.splitArgs(getArgs(str));
        Object parseValue = parseValue(strings[0]);
        VideoView videoView = parseValue instanceof VideoView ? (VideoView) parseValue : (VideoView) findView(parseValue, strings[0]);
        int argCount = strings.length;
        if (argCount == 2) {
            String command = evalString(strings[1]);
            if (command.equals("st")) {
                videoView.requestFocus();
                videoView.start();
            } else if (command.equals("pe")) {
                videoView.pause();
            } else if (command.equals("sp")) {
                videoView.stopPlayback();
            }
        } else if (argCount == 3) {
            String command = evalString(strings[1]);
            if (command.equals("seekto")) {
                videoView.seekTo((int) Double.parseDouble(evalString(strings[2])));
            } else if (command.equals("media")) {
                MediaController mediaController = new MediaController(context);
                // The controller is anchored to the video view and is also stored under the third
                // argument.
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(mediaController);
                dim(strings[2].trim(), mediaController);
            } else if (command.equals("ip")) {
                try {
                    dim(strings[2].trim(), Boolean.valueOf(videoView.isPlaying()));
                } catch (Exception e) {
                    dim(strings[2].trim(), Boolean.FALSE);
                }
            } else if (command.equals("dn")) {
                dim(strings[2].trim(), Integer.valueOf(videoView.getDuration()));
            } else if (command.equals("cn")) {
                dim(strings[2].trim(), Integer.valueOf(videoView.getCurrentPosition()));
            }
        }
    }

    public void blp(String str) {
        String[] rawArgs = EventArgs.splitArgs(getArgs(str));
        int argCount = rawArgs.length;
        boolean isPlaying = true;
        String path;
        PlaybackController player;
        // Five arguments open a path on the single shared PlaybackController.current, which is
        // created on first use and reloaded afterwards. These numbers go through Integer.parseInt,
        // so "1.0" throws here, unlike the truncating Double parses elsewhere.
        if (argCount == 5) {
            player = PlaybackController.current;
            if (player == null) {
                PlaybackController.current = new PlaybackController(activity);
                path = evalString(rawArgs[0]);
                player = PlaybackController.current;
                player.open(FileHelper.resolvePath(context, path), Integer.parseInt(evalString(rawArgs[1])), Integer.parseInt(evalString(rawArgs[2])), Integer.parseInt(evalString(rawArgs[3])), Integer.parseInt(evalString(rawArgs[4])));
            } else {
                path = evalString(rawArgs[0]);
                player.reload(FileHelper.resolvePath(context, path), Integer.parseInt(evalString(rawArgs[1])), Integer.parseInt(evalString(rawArgs[2])), Integer.parseInt(evalString(rawArgs[3])), Integer.parseInt(evalString(rawArgs[4])));
            }
        } else if (argCount == 2) {
            player = PlaybackController.current;
            // When no controller exists, every command just stores false.
            if (player == null) {
                dim(rawArgs[1].trim(), Boolean.FALSE);
                return;
            }
            path = evalString(rawArgs[0]);
            if (path.equals("st")) {
                PlaybackController.current.setPlaying(true);
                dim(rawArgs[1].trim(), Boolean.TRUE);
            } else if (path.equals("sp")) {
                PlaybackController.current.setPlaying(false);
                dim(rawArgs[1].trim(), Boolean.TRUE);
            } else if (path.equals("re")) {
                // Clearing current after release makes the next five-argument call create a new
                // controller. An unknown command stores nothing.
                PlaybackController.current.release();
                PlaybackController.current = null;
                dim(rawArgs[1].trim(), Boolean.TRUE);
            } else if (path.equals("ip")) {
                String str2 = rawArgs[1].trim();
                player = PlaybackController.current;
                if (!player.playing) {
                    isPlaying = false;
                }
                dim(str2, Boolean.valueOf(isPlaying));
            }
        }
    }

    public void bly(String str) {
        String[] rawArgs = EventArgs.splitArgs(getArgs(str));
        if (rawArgs.length == 2) {
            Object target = parseValue(rawArgs[1]);
            // A second argument of "sp" stops the recorder held in the first argument. Any other
            // value is taken as the output path, and the new recorder is stored under the first
            // argument.
            if (!target.equals("sp")) {
                MediaRecorder mediaRecorder = new MediaRecorder();
                // MediaRecorder needs this order: audio source before output format, format before
                // output file and encoder, and prepare before start. 1 is the microphone source,
                // and 0 is the default format and encoder.
                mediaRecorder.setAudioSource(1);
                mediaRecorder.setOutputFormat(0);
                String outputPath = FileHelper.resolvePath(context, String.valueOf(target));
                FileHelper.prepareFile(outputPath, false);
                mediaRecorder.setOutputFile(outputPath);
                mediaRecorder.setAudioEncoder(0);
                try {
                    mediaRecorder.prepare();
                    mediaRecorder.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A recorder that fails to prepare or start is not kept, and the variable is
                    // set to null.
                    dim(rawArgs[0].trim(), null);
                    return;
                }
                dim(rawArgs[0].trim(), mediaRecorder);
            } else {
                Object obj = parseValue(rawArgs[0]);
                if (obj instanceof MediaRecorder) {
                    MediaRecorder recorder = (MediaRecorder) obj;
                    try {
                        recorder.stop();
                        recorder.release();
                    } catch (IllegalStateException e2) {
                        e2.printStackTrace();
                    }
                    // The variable is cleared even when stop throws.
                    dim(rawArgs[0].trim(), null);
                }
            }
        }
    }

    public void btoo(String args) {
        Object charset;
        String[] parts = EventArgs.splitArgs(getArgs(args));
        int length = parts.length;
        Object parseValue2;
        byte[] data;
        // With two arguments, parts[0] holds a byte array or space-separated numbers and parts[1]
        // the file path. Text that parseBytes cannot read writes nothing.
        if (length == 2) {
            parseValue2 = parseValue(parts[0]);
            if (parseValue2 instanceof byte[]) {
                data = (byte[]) parseValue2;
            } else {
                data = null;
                try {
                    data = parseBytes(parseValue2.toString().trim());
                } catch (Exception e) {
                }
            }
            if (data != null) {
                FileHelper.writeBytes(FileHelper.resolvePath(context, evalString(parts[1])), data);
            }
        } else if (length == 3) {
            parseValue2 = parseValue(parts[1]);
            if (parseValue2 instanceof byte[]) {
                data = (byte[]) parseValue2;
            } else {
                data = null;
                try {
                    data = parseBytes(parseValue2.toString().trim());
                } catch (Exception e2) {
                }
            }
            if (data != null) {
                charset = parseValue(parts[0]);
                if (charset == null) {
                    // A null charset decodes with the platform default charset.
                    dim(parts[2].trim(), new String(data));
                    return;
                }
                try {
                    dim(parts[2].trim(), new String(data, charset.toString()));
                } catch (UnsupportedEncodingException e22) {
                    e22.printStackTrace();
                    dim(parts[2].trim(), null);
                }
            }
        }
    }

	public final void bindEvents(final View v0, String uiDef, String funcName) {
		  if(uiDef.contains("<eventItme type=\"clicki\">"))
			  v0.setOnClickListener(new ClickListener(this, funcName, 0));
			    
			  if(uiDef.contains("<eventItme type=\"touchmonitor\">"))
			    v0.setOnTouchListener(new TouchListener(this, funcName, 0));
			    
			  if(uiDef.contains("<eventItme type=\"press\">"))
				  v0.setOnLongClickListener(new LongClickDispatcher2(this, funcName, 0));
			    
			  if(uiDef.contains("<eventItme type=\"keyboard\">"))
			    v0.setOnKeyListener(new KeyEventListener(this, funcName, 0));
			    
			  if(uiDef.contains("<eventItme type=\"pressmenu\">"))
			    v0.setOnCreateContextMenuListener(new ContextMenuBuilder(funcName,this));
			    
			  if(v0 instanceof TextView) 
			  {
			     if(uiDef.contains("<eventItme type=\"editormonitor\">"))
			       ((TextView)v0).setOnEditorActionListener(new EditorActionDispatcher(this, funcName, 0));
			     if(uiDef.contains("<eventItme type=\"ontextchanged\">") || uiDef.contains("<eventItme type=\"beforetextchanged\">") || uiDef.contains("<eventItme type=\"aftertextchanged\">"))
			       if(funcName == null)
			    	   new TextChangeBinder((TextView)v0, activity);
			       else 
			    	   new TextChangeBinder((TextView)v0, activity, funcName);
			  }
			    
			  if(v0 instanceof WebView)
			  {
			    if(funcName == null)
			    {
			      //加载网页设置
				  WebView mx=(WebView)v0;
			      mx.getSettings().setAllowFileAccess(true);
			      mx.getSettings().setJavaScriptEnabled(true);
			      mx.getSettings().setDatabaseEnabled(true);
			      mx.getSettings().setDatabasePath(context.getApplicationContext().getDir("database",Context.MODE_PRIVATE).getPath());
			      mx.getSettings().setDomStorageEnabled(true);
			      mx.getSettings().setGeolocationEnabled(true);
			      mx.getSettings().setLightTouchEnabled(true);
			      OffsetBehavior.configureWebView(mx);
			      mx.getSettings().setSupportZoom(true);
			      mx.getSettings().setBuiltInZoomControls(true);
			      mx.getSettings().setUseWideViewPort(true);
			      mx.getSettings().setLoadWithOverviewMode(true);
			      mx.getSettings().setAllowUniversalAccessFromFileURLs(false);
			      mx.getSettings().setAllowFileAccessFromFileURLs(false);
			      mx.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
			      if(uiDef.contains("<eventItme type=\"ondownloadstart\">"))
			      new DownloadStartBinder(mx,activity);
			      else
			      mx.setDownloadListener(new DownloadStarter(1));
			      mx.setWebChromeClient(new WebChromeClientImpl(new ChromeClientState(0), activity, mx, 2));
			      mx.setWebViewClient(new DefaultWebViewClient(context, activity, 1));
			      mx.removeJavascriptInterface("searchBoxJavaBridge_");
			      mx.removeJavascriptInterface("accessibility");
			      mx.removeJavascriptInterface("accessibilityTraversal");
			    }else
			    {
			      //加载网页设置
			    	WebView mx=(WebView)v0;
			      mx.getSettings().setAllowFileAccess(true);
			      mx.getSettings().setJavaScriptEnabled(true);
			      mx.getSettings().setDatabaseEnabled(true);
			      mx.getSettings().setDatabasePath(context.getApplicationContext().getDir("database",Context.MODE_PRIVATE).getPath());
			      mx.getSettings().setDomStorageEnabled(true);
			      mx.getSettings().setGeolocationEnabled(true);
			      mx.getSettings().setLightTouchEnabled(true);
			      OffsetBehavior.configureWebView(mx);
			      mx.getSettings().setSupportZoom(true);
			      mx.getSettings().setBuiltInZoomControls(true);
			      mx.getSettings().setUseWideViewPort(true);
			      mx.getSettings().setLoadWithOverviewMode(true);
			      mx.getSettings().setAllowUniversalAccessFromFileURLs(false);
			      mx.getSettings().setAllowFileAccessFromFileURLs(false);
			      mx.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
			      
			      if(uiDef.contains("<eventItme type=\"ondownloadstart\">"))
			      new DownloadStartBinder(mx, activity, funcName);
			      else
			      mx.setDownloadListener(new DownloadStarter(2));
			      mx.setWebChromeClient(new ScriptChromeClient(new ChromeClientState(0), context, activity, this, funcName, mx));
			      mx.setWebViewClient(new ScriptWebViewClient(context, activity, this, funcName));
			      mx.removeJavascriptInterface("searchBoxJavaBridge_");
			      mx.removeJavascriptInterface("accessibility");
			      mx.removeJavascriptInterface("accessibilityTraversal");
			    }
			  }
			    
			    if(uiDef.contains("<eventItme type=\"focuschange\">"))
			      v0.setOnFocusChangeListener(new FocusChangeListener(this, funcName, 0));
			    
			    if(v0 instanceof AbsListView && (uiDef.contains("<eventItme type=\"onscrollstatechanged\">") || uiDef.contains("<eventItme type=\"onscroll\">")))
			      ((AbsListView)v0).setOnScrollListener(new ListScrollDispatcher(this, funcName, 0));
			    
			    if(v0 instanceof AdapterView)
			    {
			      if(uiDef.contains("<eventItme type=\"clickitem\">"))
			        ((AdapterView)v0).setOnItemClickListener(new ItemClickDispatcher(this, funcName, 0));
			      if(uiDef.contains("<eventItme type=\"onitemselected\">") || uiDef.contains("<eventItme type=\"onnothingselected\">"))
			        ((AdapterView)v0).setOnItemSelectedListener(new ItemSelectionListener(this, funcName, 0));
			    }
			    
			    if(v0 instanceof ViewPager && !(v0 instanceof VerticalViewPager))
			      if(uiDef.contains("<eventItme type=\"onpageselected\">") || uiDef.contains("<eventItme type=\"onpagescrolled\">") || uiDef.contains("<eventItme type=\"onpagescrollstatechanged\">"))
			      {
			       if(funcName == null)
			        new PageChangeBinder((ViewPager)v0, activity);
			       else new PageChangeBinder((ViewPager)v0, activity, funcName);
			      }
			    
			    if(v0 instanceof DrawerLayout)
				  if(uiDef.contains("<eventItme type=\"ondrawerclosed\">") || uiDef.contains("<eventItme type=\"ondraweropened\">") || uiDef.contains("<eventItme type=\"onoptionsitemselected\">"))
				  {
				    if(funcName == null)
				      new DrawerEventBinder((DrawerLayout)v0, activity);
				    else
				      new DrawerEventBinder((DrawerLayout)v0, activity, funcName);
				  }
			    
			    if(v0 instanceof SeekBar)
				  if(uiDef.contains("<eventItme type=\"onstarttrackingtouch\">") || uiDef.contains("<eventItme type=\"onstoptrackingtouch\">") || uiDef.contains("<eventItme type=\"onprogresschanged2\">"))
				  {
					  ((SeekBar)v0).setOnSeekBarChangeListener(new SeekBarListener2(this, funcName, 0));
				  }
			    
			    if(v0 instanceof TabLayout)
			    {
			      if(uiDef.contains("<eventItme type=\"ontabselected\">") || uiDef.contains("<eventItme type=\"ontabunselected\">") || uiDef.contains("<eventItme type=\"ontabreselected\">"))
			      {
			       String a=UrlUtils.between(uiDef, "<eventItme type=\"ontabselected\">", "</eventItme>");
			       String b=UrlUtils.between(uiDef, "<eventItme type=\"ontabunselected\">", "</eventItme>");
			       String c=UrlUtils.between(uiDef, "<eventItme type=\"ontabreselected\">", "</eventItme>");
			      
			       ((TabLayout)v0).addOnTabSelectedListener(new TabSelectionTracker(this, a,v0, funcName, b, c));
			      }
			    }
			    
			    if(v0 instanceof RecyclerView)
				  {
				     if(uiDef.contains("<eventItme type=\"onscrollstatechanged\">") || uiDef.contains("<eventItme type=\"onscrolled\">"))
				     {
				      String a=UrlUtils.between(uiDef, "<eventItme type=\"onscrollstatechanged\">", "</eventItme>");
				      String c=UrlUtils.between(uiDef, "<eventItme type=\"onscrolled\">", "</eventItme>");
				      ((RecyclerView)v0).addOnScrollListener(new RecyclerScrollDispatcher(this, a,funcName, c));
				     }
				     
				     if(uiDef.contains("<eventItme type=\"clickitem\">"))
				     {
				      String value=UrlUtils.between(uiDef, "<eventItme type=\"clickitem\">", "</eventItme>");
				      if(value!=null){
				    	  GestureDetector gd=new GestureDetector(context, new RecyclerClickGestureListener(v0, this,value, funcName));
					     ((RecyclerView)v0).addOnItemTouchListener(new RecyclerGestureListener(gd));
				      }
				     }
				    }
			    
			    if(v0 instanceof VerticalViewPager && (uiDef.contains("<eventItme type=\"onpageselected\">") || uiDef.contains("<eventItme type=\"onpagescrolled\">") || uiDef.contains("<eventItme type=\"onpagescrollstatechanged\">")))
			    {
			      String a=UrlUtils.between(uiDef, "<eventItme type=\"onpageselected\">", "</eventItme>");
			      String b=UrlUtils.between(uiDef, "<eventItme type=\"onpagescrolled\">", "</eventItme>");
			      String c=UrlUtils.between(uiDef, "<eventItme type=\"onpagescrollstatechanged\">", "</eventItme>");
			      
			      ((VerticalViewPager)v0).setOnPageChangeListener(new PageChangeBinder(this, a,v0, funcName, b, c));
			    }
			    
			    if(v0 instanceof SwipeRefreshLayout && uiDef.contains("<eventItme type=\"onrefresh\">"))
			    {
			      String a=UrlUtils.between(uiDef, "<eventItme type=\"onrefresh\">", "</eventItme>");
			      ((SwipeRefreshLayout)v0).setOnRefreshListener(new RefreshListener(v0, this,a, funcName));
			    }
			    
			    if(v0 instanceof CompoundButton && uiDef.contains("<eventItme type=\"oncheckedchanged\">"))
			    {
			      String a=UrlUtils.between(uiDef, "<eventItme type=\"oncheckedchanged\">", "</eventItme>");
			      ((CompoundButton)v0).setOnCheckedChangeListener(new CheckedChangeListener2(v0, this,a, funcName));
			    }
			    
			    if(v0 instanceof AppBarLayout && uiDef.contains("<eventItme type=\"onoffsetchanged\">"))
			    {
			      String a=UrlUtils.between(uiDef, "<eventItme type=\"onoffsetchanged\">", "</eventItme>");
			      ((AppBarLayout)v0).addOnOffsetChangedListener(new OffsetChangeListener(a, funcName, this));
			    }
			    
	}
  
	@SuppressLint("NewApi")
	public void call(String s) {
    
	    String[] args = EventTracker.splitArgs(getArgs(s));
	    int len=args.length;
    
	    final Object type=parseValue(args[1]);
	    
	    if(type.equals("myu")) {
	    	int anumber=len-3;
	    	if(anumber>=0){//检测参数数量
	    		String fullFuncName=evalString(args[2]);
	    		Object funcCode=PredicateUtils.getFromMap(fullFuncName, anumber, EventTracker.functions);
	    		int ai=fullFuncName.indexOf('.');
	    		if(funcCode==null){
	    			String pkn=fullFuncName.substring(0,ai+1);
	    			// module already loaded: the function does not exist
	    			for (Object key : EventTracker.functions.keySet())
	    				if(key.toString().startsWith(pkn))
	    					return;
	    			AssetFiles.loadFunctions(context, pkn.concat("myu").toLowerCase(), EventTracker.functions);
	    			funcCode=PredicateUtils.getFromMap(fullFuncName, anumber, EventTracker.functions);
	    			if(funcCode==null)
	    				return;
	    		}
	    		String funcCodeS=funcCode.toString();
	    		int fci=funcCodeS.indexOf('\n');
	    		String fargsFull=funcCodeS.substring(0, fci);
	    		String[] fargs=EventTracker.splitArgs(getArgs(fargsFull));
	    		if(anumber==fargs.length){//检测参数数量
	    			for(int i=3;i<len;i++)
	    				dim(fargs[i-3].trim(), parseValue(args[i]));
	    			//调用并传参
	    			mian.runFunction(fullFuncName.substring(0,ai), fullFuncName.substring(ai+1).concat(funcCodeS.substring(fci).trim()), this);
	    		}
	    	}
	    }else if(type.equals("mjava")){
	    	//Bsh
	    	EventDispatcher bsh=new EventDispatcher(context);
	    	try {
	    		bsh.set("activity", context);
	    		bsh.set("i", new Aid_javaCode(context, activity, bsh));
	    	} catch (EvalError e) {
	    		e.printStackTrace();
	    	}
	    	String rs =evalString(args[2]);
	    	int i =rs.indexOf('.');
	    	if(bsh.loadFile(rs.substring(0,i).concat(".mjava"))){
	    		if(len==3)
	    			dim(args[0].trim(), bsh.invoke(rs.substring(i+1)));
	    		else if(len>3){//以下为传参操作
	    			Object[] oy=new Object[len-3];
					for(int ii=3,iii=0;ii<len;ii++,iii++)
						oy[iii]=parseValue(args[ii]);
					dim(args[0].trim(), bsh.invokeWithArgs(rs.substring(i+1),oy));//参数
	    		}
			}
	    }else if(type.equals("mlua")){
	    	String rs =evalString(args[2]);
	    	long tid=Thread.currentThread().getId();
	    	String otpcm="";
	    	String canm="";
	    	int accd=0;
	    	for(int y=3;y<len;y++){
	    		  accd++;
	    		  String ssv="$_Call_SsS_"+tid+"_a"+accd;
				  EventTracker.sharedValues.put(ssv,parseValue(args[y]));
			      otpcm=otpcm+"local a"+accd+" = i:sss(\""+ssv+"\")\n";
			      canm=canm+",a"+accd;
			      
	    	}if(canm.length()>0)
	    		canm=canm.substring(1);
		    String sn="$_Call_SsS_"+tid+"_return";
		    String lcode="require 'import'\n" +
	    			"require '"+rs.substring(0, rs.indexOf('.'))+"'\n" +
	    			otpcm+
	    			"\nlocal returns = "+rs.substring(rs.indexOf('.')+1)+"("+canm+")\n" +
	    			"i:sss(\""+sn+"\", returns)";
	    	LuaCallback lua=new LuaCallback(context);
	    	lua.setGlobal(context,"activity");
	    	lua.setGlobal(new Aid_luaCode(context, activity, lua),"i");
	    	lua.openLibraries();
	    	try {
	    		lua.doString(lcode);
	    		dim(args[0].trim(), EventTracker.sharedValues.get(sn));
	    	} catch (LuaException e) {
	    		e.printStackTrace();
	    		AbstractFutureHelper.showMessage(context, "LuaErr："+'\n'+e.getMessage());
	    	}
	    }else if(type.equals("mjs")){
	    	String rs =evalString(args[2]);
	    	long tid=Thread.currentThread().getId();
	    	String otpcm="";
	    	String canm="";
	    	int accd=0;
	    	for(int y=3;y<len;y++){
	    		  accd++;
	    		  String ssv="$_Call_SsS_"+tid+"_a"+accd;
				  EventTracker.sharedValues.put(ssv,parseValue(args[y]));
			      otpcm=otpcm+"var a"+accd+" = I.sss(\""+ssv+"\");\n";
			      canm=canm+",a"+accd;
			      
	    	}if(canm.length()>0)
	    		canm=canm.substring(1);
		    String lcode="<html><head><script type='text/javascript'>"+
	    			AssetFiles.readText(context, "import.mjs".toLowerCase())+"\n"+
	    			AssetFiles.readText(context, (rs.substring(0, rs.indexOf('.'))+".mjs").toLowerCase())+"\n" +
	    			otpcm+
	    			"\nvar returns = "+rs.substring(rs.indexOf('.')+1)+"("+canm+");</script></head></html>";
		    android.webkit.WebView mx=new android.webkit.WebView(context);
		      mx.getSettings().setAllowFileAccess(true);
		      mx.getSettings().setJavaScriptEnabled(true);
		      
		      mx.getSettings().setDatabaseEnabled(true);
		      mx.getSettings().setDatabasePath(context.getApplicationContext().getDir("database",Context.MODE_PRIVATE).getPath());
		      mx.getSettings().setDomStorageEnabled(true);
		      mx.getSettings().setGeolocationEnabled(true);
		      mx.getSettings().setLightTouchEnabled(true);
		      mx.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		      mx.getSettings().setPluginState(WebSettings.PluginState.ON);
		      mx.setWebChromeClient(new ChromeClient(this, 1));
		      mx.removeJavascriptInterface("searchBoxJavaBridge_");
			  mx.removeJavascriptInterface("accessibility");
			  mx.removeJavascriptInterface("accessibilityTraversal");
			  mx.addJavascriptInterface(new Aid_jsCode(context, activity, mx, 0), "I");
			  BridgeUtils.loadHtmlData(mx, lcode);
	    }
    }
	
	public void cast(String code)
	  {
	    String[] args = EventTracker.splitArgs(getArgs(code));
	    int length=args.length;
	    if(length==2)
	    dim(args[1].trim(),ScriptTextUtils.resolveAndCast(parseValue(args[0]),parseValue(args[1])));
	    else if(length==3)
	    dim(args[2].trim(),ScriptTextUtils.resolveAndCast(parseValue(args[0]),parseValue(args[1])));
	  }

	public void clear_s_dim() {
	  variables.clear();
	}
	// cls(name, var) or cls(classLoader, name, var)
	public void cls(String args1) {
	    String[] args = EventTracker.splitArgs(getArgs(args1));
	    int len=args.length;
	    if(len==2)
	    dim(args[1].trim(),BitmapUtil.findClass(evalString(args[0])));
	    else if(len==3){
	    		Object ClassLoader=parseValue(args[0]);
	    		if (ClassLoader instanceof ClassLoader) {
		    	try {
		    		dim(args[2].trim(),((ClassLoader)ClassLoader).loadClass(evalString(args[1])));
		    	} catch (ClassNotFoundException e) {
		    		e.printStackTrace();
		    		dim(args[2].trim(),null);
		    	}
		    }else 
		    	dim(args[2].trim(),null);	
	   }
	  }
	// clssm(class, "init" | "method" | "field", var)
	public void clssm(String args1) {
                        String[] args = EventTracker.splitArgs(getArgs(args1));
                        if (args.length == 3) {
                            Object Class = parseValue(args[0]);
                            if(Class instanceof Class){
		                        Object i = parseValue(args[1]);
		                        if(i.equals("init"))
		                        	dim(args[2].trim(),((Class)Class).getDeclaredConstructors());
		                        else if(i.equals("method"))
		                        	dim(args[2].trim(),((Class)Class).getDeclaredMethods());
		                        else if(i.equals("field"))
		                        	dim(args[2].trim(),((Class)Class).getDeclaredFields());
                            }
                        }
                    }

    public final synchronized int nextId(String key) {
        HashMap gm=globalMap;
        Object v = gm.get(key);
        if(v!=null)
    	  return Integer.parseInt(v.toString());
        int id;
        gm.put(key, (id=(counter+=10000)));
        return id;
    }

/**
 * Runs script commands: each public method takes one raw command line and reads or writes script
 * variables, either in variables or, with an "ss." or "sss." prefix, in the other scopes.
 */
    // Dispatches first on the runtime type of args[0], then on the action name in args[1]. Unknown
    // actions and unknown target types do nothing, and value-taking actions need a third argument.
    public void dh(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        Object target = this.parseValue(args[0]);
        // An AnimationSet is an Animation too: it goes to its own branch below, which also adds.
        if (target instanceof Animation && !(target instanceof AnimationSet)) {
            Animation animation = (Animation)target;
            Object action = this.parseValue(args[1]);
            if (action.equals("cancel")) {
                animation.cancel();
                return;
            }
            if (action.equals("reset")) {
                animation.reset();
                return;
            }
            if (action.equals("start")) {
                animation.start();
                return;
            }
            if (action.equals("duration")) {
                // Long.parseLong rejects a fraction, so "1.5" throws here, while "repeat" goes
                // through Double and truncates "3.7" to 3.
                animation.setDuration(Long.parseLong(this.evalString(args[2])));
                return;
            }
            if (action.equals("enabled")) {
                // Only Boolean.TRUE enables the fill; any other value, including a string,
                // disables it.
                animation.setFillEnabled(this.parseValue(args[2]).equals(Boolean.TRUE));
                return;
            }
            if (action.equals("after")) {
                animation.setFillAfter(this.parseValue(args[2]).equals(Boolean.TRUE));
                return;
            }
            if (action.equals("before")) {
                animation.setFillBefore(this.parseValue(args[2]).equals(Boolean.TRUE));
                return;
            }
            if (action.equals("delay")) {
                animation.setStartOffset(Long.parseLong(this.evalString(args[2])));
                return;
            }
            if (action.equals("repeat")) {
                int times = (int)Double.parseDouble(this.evalString(args[2]));
                animation.setRepeatCount(times);
                return;
            }
        } else if (target instanceof Animator3) {
            Animator3 animator = (Animator3)target;
            Object action = this.parseValue(args[1]);
            if (action.equals("cancel")) {
                animator.cancel();
                return;
            }
            if (action.equals("clone")) {
                // The name is trimmed so spaces around the argument don't become part of the
                // variable name.
                this.dim(args[2].trim(), animator.copy());
                return;
            }
            if (action.equals("start")) {
                animator.start();
                return;
            }
            if (action.equals("running")) {
                this.dim(args[2].trim(), animator.isRunning());
                return;
            }
            if (action.equals("duration")) {
                animator.setDuration(Long.parseLong(this.evalString(args[2])));
                return;
            }
            if (action.equals("delay")) {
                animator.setStartDelay(Long.parseLong(this.evalString(args[2])));
                return;
            }
            if (action.equals("target")) {
                Object object2 = this.parseValue(args[2]);
                // Accepts a View value directly; anything else goes to findView along with the raw
                // argument text.
                View view = object2 instanceof View ? (View)object2 : this.findView(object2, args[2]);
                animator.setTarget(view);
                return;
            }
        } else if (target instanceof AnimationSet) {
            AnimationSet animation = (AnimationSet)target;
            Object action = this.parseValue(args[1]);
            if (action.equals("cancel")) {
                animation.cancel();
                return;
            }
            if (action.equals("reset")) {
                animation.reset();
                return;
            }
            if (action.equals("start")) {
                animation.start();
                return;
            }
            if (action.equals("duration")) {
                animation.setDuration(Long.parseLong(this.evalString(args[2])));
                return;
            }
            if (action.equals("enabled")) {
                animation.setFillEnabled(this.parseValue(args[2]).equals(Boolean.TRUE));
                return;
            }
            if (action.equals("after")) {
                animation.setFillAfter(this.parseValue(args[2]).equals(Boolean.TRUE));
                return;
            }
            if (action.equals("before")) {
                animation.setFillBefore(this.parseValue(args[2]).equals(Boolean.TRUE));
                return;
            }
            if (action.equals("delay")) {
                animation.setStartOffset(Long.parseLong(this.evalString(args[2])));
                return;
            }
            if (action.equals("repeat")) {
                int times = (int)Double.parseDouble(this.evalString(args[2]));
                animation.setRepeatCount(times);
                return;
            }
            if (action.equals("add")) {
                animation.addAnimation((Animation)this.parseValue(args[2]));
                return;
            }
        } else if (target instanceof AnimatorGroup) {
            AnimatorGroup animatorSet = (AnimatorGroup)target;
            Object action = this.parseValue(args[1]);
            if (action.equals("cancel")) {
                animatorSet.cancel();
                return;
            }
            if (action.equals("clone")) {
                this.dim(args[2].trim(), animatorSet.copy());
                return;
            }
            if (action.equals("start")) {
                animatorSet.start();
                return;
            }
            if (action.equals("running")) {
                this.dim(args[2].trim(), animatorSet.isRunning());
                return;
            }
            if (action.equals("duration")) {
                animatorSet.setDurationAll(Long.parseLong(this.evalString(args[2])));
                return;
            }
            if (action.equals("delay")) {
                animatorSet.startDelay = Long.parseLong(this.evalString(args[2]));
                return;
            }
            if (action.equals("target")) {
                Object object2 = this.parseValue(args[2]);
                View view = object2 instanceof View ? (View)object2 : this.findView(object2, args[2]);
                animatorSet.setTarget(view);
            }
        }
    }

    public void dha(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        if (args.length == 3) {
            // Needs exactly three arguments. Each endpoint is 1.0 only for Boolean.TRUE, otherwise
            // 0.0, so (a, true, false) fades from opaque to transparent.
            this.dim(args[0].trim(), new AlphaAnimation(this.parseValue(args[1]).equals(Boolean.TRUE) ? 1.0f : 0.0f, this.parseValue(args[2]).equals(Boolean.TRUE) ? 1.0f : 0.0f));
        }
    }

    // Takes a name, a view, a property name, then the values from index 3 on, so (a, v, "alpha",
    // 0, 1) builds values {0.0, 1.0}.
    public void dhas(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        int n = args.length;
        // Clears the name first, so if the lookup or a parse below throws, the variable holds null
        // rather than its old animator.
        this.dim(args[0].trim(), null);
        Object object2 = this.parseValue(args[1]);
        View view = object2 instanceof View ? (View)object2 : this.findView(object2, args[1]);
        float[] values = new float[n - 3];
        int n2 = 0;
        for (int i = 3; i < n; ++i) {
            values[n2] = Float.parseFloat(this.evalString(args[i]));
            ++n2;
        }
        this.dim(args[0].trim(), PropertyAnimators.ofFloat(view, this.evalString(args[2]), values));
    }

    // Takes a name, then a mode, then the animators. Only "sequen" and "together" fill the group;
    // any other mode stores an empty group.
    public void dhast(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        int n = args.length;
        // Cleared first for the same reason as in dhas.
        this.dim(args[0].trim(), null);
        AnimatorGroup animatorSet = new AnimatorGroup();
        Animator3[] animators = new Animator3[n - 2];
        int n2 = 0;
        for (int i = 2; i < n; ++i) {
            Object object = this.parseValue(args[i]);
            if (object instanceof Animator3) {
                animators[n2] = (Animator3)object;
                ++n2;
            }
        }
        Object mode = this.parseValue(args[1]);
        if (mode.equals("sequen")) {
            animatorSet.playSequentially(animators);
        } else if (mode.equals("together")) {
            animatorSet.playTogether(animators);
        }
        this.dim(args[0].trim(), animatorSet);
    }

    // With two arguments it either creates a drawable (name, boolean) or runs (drawable,
    // "start"/"stop"). With three it handles (drawable, "running", name) or adds a frame
    // (drawable, frame, durationMs).
    public void dhb(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        int n = args.length;
        if (n == 2) {
            Object object2 = this.parseValue(args[1]);
            if (object2 instanceof Boolean) {
                AnimationDrawable drawable = new AnimationDrawable();
                // The one-shot flag is the negation, so true makes the drawable loop.
                drawable.setOneShot(!this.parseValue(args[1]).equals(Boolean.TRUE));
                this.dim(args[0].trim(), drawable);
                return;
            }
            if (object2.equals("start")) {
                Object object = this.parseValue(args[0]);
                if (object instanceof AnimationDrawable) {
                    ((AnimationDrawable)object).start();
                    return;
                }
            } else if (object2.equals("stop")) {
                Object object = this.parseValue(args[0]);
                if (object instanceof AnimationDrawable) {
                    ((AnimationDrawable)object).stop();
                    return;
                }
            }
        } else if (n == 3) {
            Object object = this.parseValue(args[0]);
            if (object instanceof AnimationDrawable) {
                AnimationDrawable drawable = (AnimationDrawable)object;
                Object frame = this.parseValue(args[1]);
                if (frame.equals("running")) {
                    this.dim(args[2].trim(), drawable.isRunning());
                    return;
                }
                Drawable frameDrawable;
                if (frame instanceof Drawable) {
                    frameDrawable = (Drawable)frame;
                } else if (frame instanceof Bitmap) {
                    frameDrawable = new BitmapDrawable((Bitmap)frame);
                } else {
                    // Any frame that is neither a Drawable nor a Bitmap is treated as a path
                    // string.
                    String path = String.valueOf(frame);
                    frameDrawable = ColorParser.loadDrawable(this.context, path);
                }
                // The frame duration goes through Double, so "100.9" becomes 100 ms.
                drawable.addFrame(frameDrawable, (int)Double.parseDouble(this.evalString(args[2])));
            }
        }
    }

    // The first line carries the arguments; the lines after it hold the handler blocks.
    public void dhon(String command) {
        String[] args = EventArgs.splitArgs(this.getFirstLineArgs(command));
        ArrayList bodies = new ArrayList<>();
        String[] lines = StringSplitter.splitByChar(command, '\n');
        String block = "";
        int depth = 0;
        // collect each brace-delimited block; an "else" line starts a new one
        for (int n = 0; n < lines.length; n++) {
            // Only a line that is exactly "{" or "}" changes the depth; a brace at the end of a
            // text line is ordinary text.
            if (lines[n].equals("{")) {
                ++depth;
            } else if (lines[n].equals("}")) {
                --depth;
            } else if (depth == 0) {
                if (lines[n].startsWith("else")) {
                    block = PredicateUtils.appendTwo(new StringBuilder(), lines[n], "\n");
                }
                continue;
            }
            block = PredicateUtils.appendTwo(PredicateUtils.newBuilder(block), lines[n], "\n");
            if (depth == 0) {
                // The block passed on still includes its outer brace lines.
                bodies.add(this.extractBody(block));
            }
        }
        Object target = this.parseValue(args[0]);
        if (target instanceof Animation) {
            Animation animation = (Animation)target;
            Object[] handlers = bodies.toArray();
            DataHolder holder = new DataHolder();
            holder.lastValue = null;
            holder.count = -1;
            holder.owner = this;
            holder.bodies = handlers;
            holder.count = handlers.length;
            // An Animation holds a single listener, so a second dhon on the same Animation
            // replaces the earlier handlers.
            animation.setAnimationListener(new ScriptAnimationListener(holder, 1));
            return;
        }
        if (target instanceof Animator3) {
            Animator3 animator = (Animator3)target;
            Object[] handlers = bodies.toArray();
            DataHolder holder = new DataHolder();
            holder.lastValue = null;
            holder.count = -1;
            holder.owner = this;
            holder.bodies = handlers;
            // Exactly one handler gets the single-handler listener; zero or several get the
            // multi-handler one.
            if ((holder.count = handlers.length) == 1) {
                animator.addListener(new ResultDispatcher(holder, 1));
                return;
            }
            animator.addListener(new MultiAnimatorListener(holder, 1));
        }
    }

    public void dhr(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        int n = args.length;
        if (n == 3) {
            // The three-argument form rotates from args[1] to args[2] degrees about the view's
            // top-left corner.
            this.dim(args[0].trim(), new RotateAnimation(Float.parseFloat(this.evalString(args[1])), Float.parseFloat(this.evalString(args[2]))));
            return;
        }
        if (n == 7) {
            // The pivot types go through Double, so "1.0" is accepted as 1.
            this.dim(args[0].trim(), new RotateAnimation(Float.parseFloat(this.evalString(args[1])), Float.parseFloat(this.evalString(args[2])), (int)Double.parseDouble(this.evalString(args[3])), Float.parseFloat(this.evalString(args[4])), (int)Double.parseDouble(this.evalString(args[5])), Float.parseFloat(this.evalString(args[6]))));
        }
    }

    // Five arguments give from/to scale on X and Y; nine add a pivot type and value for each axis.
    // Other counts do nothing.
    public void dhs(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        int n = args.length;
        if (n == 5) {
            this.dim(args[0].trim(), new ScaleAnimation(Float.parseFloat(this.evalString(args[1])), Float.parseFloat(this.evalString(args[2])), Float.parseFloat(this.evalString(args[3])), Float.parseFloat(this.evalString(args[4]))));
            return;
        }
        if (n == 9) {
            this.dim(args[0].trim(), new ScaleAnimation(Float.parseFloat(this.evalString(args[1])), Float.parseFloat(this.evalString(args[2])), Float.parseFloat(this.evalString(args[3])), Float.parseFloat(this.evalString(args[4])), (int)Double.parseDouble(this.evalString(args[5])), Float.parseFloat(this.evalString(args[6])), (int)Double.parseDouble(this.evalString(args[7])), Float.parseFloat(this.evalString(args[8]))));
        }
    }

    public void dhset(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        int n = args.length;
        // The interpolator is shared only when args[1] is Boolean.TRUE. Arguments that aren't
        // Animations are skipped, and the rest keep their order.
        AnimationSet set = new AnimationSet(this.parseValue(args[1]).equals(Boolean.TRUE));
        for (int i = 2; i < n; ++i) {
            Object object2 = this.parseValue(args[i]);
            if (object2 instanceof Animation) {
                set.addAnimation((Animation)object2);
            }
        }
        this.dim(args[0].trim(), set);
    }

    public void dht(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        if (args.length == 5) {
            // The four values are from/to deltas on X and Y, in pixels.
            this.dim(args[0].trim(), new TranslateAnimation(Float.parseFloat(this.evalString(args[1])), Float.parseFloat(this.evalString(args[2])), Float.parseFloat(this.evalString(args[3])), Float.parseFloat(this.evalString(args[4]))));
        }
    }

    // "ss." and "sss." prefixes store into the other variable scopes
    public void dim(String string, Object object) {
        // Splits at the first '.' only, so "ss.a.b" stores "a.b" in scope 1. An unknown prefix
        // such as "x.y" stores "y" locally and drops the prefix. The prefix is compared untrimmed
        // here.
        int n = string.indexOf(46);
        HashMap hashMap = this.variables;
        if (n != -1) {
            String prefix = string.substring(0, n);
            String name = string.substring(n + 1);
            if (prefix.equals("ss")) {
                this.setVariable(1, object, name);
                return;
            }
            if (prefix.equals("sss")) {
                this.setVariable(2, object, name);
                return;
            }
            hashMap.put(name, object);
            return;
        }
        hashMap.put(string, object);
    }

    public void dim_y(String command) {
        // Takes the text between the first '(' and the last ')'; the first ',' in it separates the
        // expression from the target name, so the expression itself can't contain a comma.
        String inner = command.substring(command.indexOf(40) + 1, command.lastIndexOf(41));
        int n = inner.indexOf(44);
        String expression = inner.substring(0, n).trim();
        // Turning every operator into a comma leaves the list of operand tokens.
        String operands = expression.replace('+', ',').replace('-', ',').replace('*', ',').replace('/', ',').replace('(', ',')
                .replace(')', ',').replace('%', ',');
        // Operators are padded and the whole expression is wrapped in spaces, so replacing " a "
        // can't hit the inside of "ab". With a=3 and b=4, " a + b " becomes "3+4".
        String spaced = " " + expression.replace("+", " + ").replace("-", " - ").replace("*", " * ").replace("/", " / ")
                .replace("(", " ( ").replace(")", " ) ").replace("%", " % ") + " ";
        for (String operand : StringSplitter.splitByChar(operands, ',')) {
            spaced = spaced.replace(" " + operand.trim() + " ", String.valueOf(this.parseValue(operand)));
        }
        // The cast to long truncates the result: 7.9 is stored as the string "7".
        this.dim(PredicateUtils.substringTrimmed(n, inner, 1), String.valueOf((long)BridgeUtils.evaluateExpression(spaced)));
    }

    public void dim_y2(String command) {
        String inner = command.substring(command.indexOf(40) + 1, command.lastIndexOf(41));
        int n = inner.indexOf(44);
        String expression = inner.substring(0, n).trim();
        String operands = expression.replace('+', ',').replace('-', ',').replace('*', ',').replace('/', ',').replace('(', ',')
                .replace(')', ',').replace('%', ',');
        String spaced = " " + expression.replace("+", " + ").replace("-", " - ").replace("*", " * ").replace("/", " / ")
                .replace("(", " ( ").replace(")", " ) ").replace("%", " % ") + " ";
        for (String operand : StringSplitter.splitByChar(operands, ',')) {
            spaced = spaced.replace(" " + operand.trim() + " ", String.valueOf(this.parseValue(operand)));
        }
        // Rounds to two places, so 2/3 is stored as "0.67". String.format follows the default
        // locale, so the decimal separator may be a comma.
        this.dim(PredicateUtils.substringTrimmed(n, inner, 1), String.format("%.2f", Double.valueOf(BridgeUtils.evaluateExpression(spaced))));
    }

    public void dim_yn(String command) {
        String inner = command.substring(command.indexOf(40) + 1, command.lastIndexOf(41));
        int n = inner.indexOf(44);
        String expression = inner.substring(0, n).trim();
        String operands = expression.replace('+', ',').replace('-', ',').replace('*', ',').replace('/', ',').replace('(', ',')
                .replace(')', ',').replace('%', ',');
        String spaced = " " + expression.replace("+", " + ").replace("-", " - ").replace("*", " * ").replace("/", " / ")
                .replace("(", " ( ").replace(")", " ) ").replace("%", " % ") + " ";
        for (String operand : StringSplitter.splitByChar(operands, ',')) {
            spaced = spaced.replace(" " + operand.trim() + " ", String.valueOf(this.parseValue(operand)));
        }
        // Stores the unrounded result text, so 7 becomes "7.0".
        this.dim(PredicateUtils.substringTrimmed(n, inner, 1), String.valueOf(BridgeUtils.evaluateExpression(spaced)));
    }

    // The prefix is trimmed here. A missing name, or an unknown prefix with no matching entry,
    // returns null.
    public Object dimget2(String string) {
        int n = string.indexOf(46);
        HashMap hashMap = this.variables;
        if (n != -1) {
            String prefix = string.substring(0, n).trim();
            String name = PredicateUtils.substringTrimmed(n, string, 1);
            if (prefix.equals("ss")) {
                return EventArgs.ssVariables.get(name);
            }
            if (prefix.equals("sss")) {
                return EventArgs.sssVariables.get(name);
            }
            return hashMap.get(name);
        }
        return hashMap.get(string);
    }

    // The name starts at scope+2, which skips the command word and one space: "s a=1" at scope 0,
    // "ss b=2" at 1 and "sss c=3" at 2 all read the name from there.
    public boolean dims(String command, int scope) {
        int n2 = command.indexOf(61);
        if (n2 == -1) {
            String name = PredicateUtils.substringTrimmed(scope, command, 2);
            // A name that looks like a number or contains a space is rejected, and the method
            // returns false without storing anything.
            if ((name == null ? true : !name.matches("[+-]?[0-9]+[0-9]*(\\.[0-9]+)?")) && name.indexOf(32) == -1) {
                this.setVariable(scope, null, name);
                return true;
            }
        } else {
            String name = command.substring(scope + 2, n2).trim();
            if ((name == null ? true : !name.matches("[+-]?[0-9]+[0-9]*(\\.[0-9]+)?")) && name.indexOf(32) == -1) {
                String value = PredicateUtils.substringTrimmed(n2, command, 1);
                // Any quote sends the value down this path: a well-formed "..." literal is stored
                // unescaped, and anything else is parsed as an expression.
                if (value.contains("\"")) {
                    boolean quoted;
                    if (value.startsWith("\"") && value.endsWith("\"")) {
                        quoted = true;
                    } else {
                        quoted = false;
                    }
                    if (quoted && ScriptTextUtils.isValidQuotedString(value)) {
                        this.setVariable(scope, EventArgs.unescape(value.substring(1, value.length() - 1)), name);
                    } else {
                        try {
                            ExpressionNode2 node = ExpressionParser.parse2(value, new VariableResolver(this));
                            double number = node.numberValue();
                            int state = node.booleanState();
                            // A non-negative boolean state means a boolean result, where any
                            // non-zero state is true. Otherwise type 3 stores the object, type 2
                            // stores the data, and anything else stores the double.
                            if (state >= 0) {
                                this.setVariable(scope, state != 0, name);
                            } else {
                                int type = node.getType();
                                if (type == 3) {
                                    this.setVariable(scope, node.objectValue(), name);
                                } else if (type == 2) {
                                    this.setVariable(scope, node.getData(), name);
                                } else {
                                    this.setVariable(scope, number, name);
                                }
                            }
                        }
                        catch (Exception exception) {
                            exception.printStackTrace();
                            // When parsing fails, a value wrapped in quotes falls back to its
                            // unescaped text; an unwrapped one returns false with nothing stored.
                            if (!quoted) {
                                return false;
                            }
                            this.setVariable(scope, EventArgs.unescape(value.substring(1, value.length() - 1)), name);
                        }
                    }
                    return true;
                }
                if (value.equals("null")) {
                    this.setVariable(scope, null, name);
                    return true;
                }
                if (value.equals("true")) {
                    this.setVariable(scope, Boolean.TRUE, name);
                    return true;
                }
                if (value.equals("false")) {
                    this.setVariable(scope, Boolean.FALSE, name);
                    return true;
                }
                if (value.matches("[+-]?[0-9]+[0-9]*(\\.[0-9]+)?")) {
                    if (value.contains(".")) {
                        if (value.startsWith("00")) {
                            this.setVariable(scope, value, name);
                            return true;
                        }
                        this.setVariable(scope, Double.parseDouble(value), name);
                        return true;
                    }
                    if (value.startsWith("00")) {
                        this.setVariable(scope, value, name);
                        return true;
                    }
                    // Any literal of nine characters or fewer fits in an int. Ten characters or
                    // more, such as "-123456789", goes to Long, and more than 19 digits makes
                    // Long.parseLong throw.
                    if (value.length() < 10) {
                        this.setVariable(scope, Integer.parseInt(value), name);
                        return true;
                    }
                    this.setVariable(scope, Long.parseLong(value), name);
                    return true;
                }
                // Anything that isn't a literal is resolved through getValue.
                this.setVariable(scope, this.getValue(value), name);
                return true;
            }
        }
        return false;
    }

    public void dslist(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        if (args.length == 2) {
            Object object = this.parseValue(args[1]);
            // The Integer check picks ArrayList.remove(int), which removes by position. -1 clears
            // the list, and any other value goes to remove(Object), which drops the first equal
            // element.
            if (object instanceof Integer) {
                int n = Integer.parseInt(String.valueOf(object));
                if (n == -1) {
                    ((ArrayList)this.parseValue(args[0])).clear();
                    return;
                }
                ((ArrayList)this.parseValue(args[0])).remove(n);
                return;
            }
            ((ArrayList)this.parseValue(args[0])).remove(object);
        }
    }

    public void end() {
        this.activity.finish();
    }

    public void endkeyboard() {
        // peekDecorView returns null before the window's decor exists; the keyboard is then left
        // as it is.
        View view = this.activity.getWindow().peekDecorView();
        if (view != null) {
            ((InputMethodManager)this.context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void ends() {
        // Opens the home screen. The activity is not finished, so it stays in the background.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.addFlags(270532608);
        this.context.startActivity(intent);
    }

    public void endutw() {

        AppCompatDialog dialog =  EventArgs.dialog;

        if (dialog != null) {
            dialog.dismiss();
            // Cleared so that a repeat call finds no dialog and does nothing.
            EventArgs.dialog = null;
        }
    }


/**
 * Script commands for file access, conditional chains, loops and user function calls. Results are
 * stored back into script variables through dim.
 */
    /**
     * Runs an if / else-if / else chain. A header line at brace depth 0 starts a command. The
     * lines from "{" through the matching "}" are appended to it, and the command runs once its
     * closing brace brings the depth back to 0. Only the first branch whose condition holds runs;
     * its result 1 or 2 is returned, anything else gives 0.
     */
    public int f(String script) {
        // A script that begins with "(" is treated as an "f(" header, so "(a==1)" becomes
        // "f(a==1)".
        if (script.indexOf('(') == 0) script = "f".concat(script);
        String[] lines = StringSplitter.splitByChar(script, '\n');

        int braceDepth = 0;
        String cmd = "";

        for (int i = 0; i < lines.length; i++) {
            // Braces count only when they stand alone on their line. A "{" with spaces around it,
            // or one placed after a header, does not change the depth.
            if (lines[i].equals("{")) {
                braceDepth++;
            } else if (lines[i].equals("}")) {
                braceDepth--;
            } else if (braceDepth == 0) {
                // A new branch header starts the next command
                if (lines[i].startsWith("f(")) {
                    cmd = PredicateUtils.appendTwo(new StringBuilder(), lines[i], "\n");
                } else if (lines[i].startsWith("else")) {
                    String remainder = lines[i].substring(4).trim();

                    // "else f(...)" becomes an ordinary f( header, so its condition is tested. A
                    // bare else line has no "f(" prefix and its body runs without a condition.
                    if (remainder.startsWith("f(")) {
                        cmd = remainder + "\n";
                    } else {
                        cmd = PredicateUtils.appendTwo(new StringBuilder(), lines[i], "\n");
                    }
                }
                continue;
            }

            cmd = PredicateUtils.appendTwo(PredicateUtils.newBuilder(cmd), lines[i], "\n");

            // For "f(a)\n{\nx\n}", the command is complete after "}" and holds all four lines,
            // each followed by a newline.
            if (braceDepth == 0) {
                int result;
                if (cmd.startsWith("f(")) {
                    String condition = getFirstLineArgs(cmd);
                    // A false condition keeps scanning, so a following else line can replace cmd.
                    if (!evalCondition(condition)) continue;

                    String body = extractBody(cmd);
                    result = YuGo(body);
                } else {
                    result = YuGo(extractBody(cmd));
                }

                // Once a branch has run, the chain ends: 2 and 1 are passed back, and any other
                // result ends with 0.
                if (result != 2) {
                    if (result == 1) return 1;
                    break;
                } else return 2;
            }
        }
        return 0;
    }

    /**
     * Copies src to dst and stores the boolean result. Three arguments always overwrite; with
     * four, the third must evaluate to Boolean.TRUE to overwrite. Other argument counts do
     * nothing.
     */
    public void fc(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        if (parts.length == 3) {
            String src = evalString(parts[0]);
            String dst = evalString(parts[1]);
            String outVar = parts[2].trim();

            boolean fileSuccessful = AbstractFutureHelper.copyFile(this.context, src, dst, true);

            dim(outVar, fileSuccessful);
        } else {
            if (parts.length == 4) {
                String src = evalString(parts[0]);
                String dst = evalString(parts[1]);
                String condition = parts[2];
                boolean overwrite = this.parseValue(condition).equals(Boolean.TRUE);
                String outVar = parts[3].trim();

                boolean fileSuccessful = AbstractFutureHelper.copyFile(this.context, src, dst, overwrite);
                dim(outVar, fileSuccessful);
            }
        }

    }

    /**
     * Needs at least two arguments. A missing file stores false without attempting a delete.
     */
    public void fd(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        String path = evalString(parts[0]);
        String filePath = FileHelper.resolvePath(this.context, path);
        File file = new File(filePath);

        if (file.exists()) {
            boolean deleted = file.delete();
            String outputVariable = parts[1].trim();
            dim(outputVariable, deleted);
        } else {
            String outputVariable = parts[1].trim();
            dim(outputVariable, false);
        }

    }

    /**
     * With one argument, the default directory is stored. With two, the second is the output
     * variable and receives the first argument resolved to a full path.
     */
    public void fdir(String command) {
        String[] parts = EventTracker.splitArgs(this.getArgs(command));

        FileHelper.checkStorage(this.activity);
        if (parts.length == 1) {
            String outputVar = parts[0].trim();
            dim(outputVar, FileHelper.getDefaultDir(this.context));
        } else {
            if (parts.length == 2) {
                String relativePath = parts[1].trim();
                String basePath = evalString(parts[0]);
                String fullPath = FileHelper.resolvePath(this.context, basePath);
                dim(relativePath, fullPath);
            }

        }
    }

    public void fe(String command) {
        String[] parts = EventTracker.splitArgs(this.getArgs(command));
        String outVar = parts[1].trim();
        String pkgName = evalString(parts[0]);

        boolean installed = AbstractFutureHelper.fileExists(this.context, pkgName);
        dim(outVar, installed);
    }

    public void fi(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        String outVar = parts[1].trim();
        String rawPath = evalString(parts[0]);

        String fullPath = FileHelper.resolvePath(this.context, rawPath);
        File file = new File(fullPath);

        dim(outVar, file.isDirectory());
    }

    public void fj(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        // The output directory is prepared outside the try, so a failure there is not turned into
        // false.
        if (parts.length == 3) {
            String outDirPath = evalString(parts[1]);
            String outDirFullPath = FileHelper.resolvePath(this.context, outDirPath);
            FileHelper.prepareFile(outDirFullPath, false);

            try {
                String zipPath = evalString(parts[0]);
                String zipFullPath = FileHelper.resolvePath(this.context, zipPath);
                BridgeUtils.unzip(zipFullPath, outDirFullPath, true);
                String var = parts[2].trim();
                dim(var, true);
            } catch (Exception e) {
                String var = parts[2].trim();
                dim(var, false);
            }

        } else if (parts.length == 4) {
            String outDirPath = evalString(parts[1]);
            String outDirFullPath = FileHelper.resolvePath(this.context, outDirPath);
            FileHelper.prepareFile(outDirFullPath, false);

            try {
                String zipPath = evalString(parts[0]);
                String zipFullPath = FileHelper.resolvePath(this.context, zipPath);
                String condition = parts[2];
                boolean overwrite = parseValue(condition).equals(Boolean.TRUE);
                BridgeUtils.unzip(zipFullPath, outDirFullPath, overwrite);
                String var = parts[3].trim();
                dim(var, true);
            } catch (Exception e) {
                String var = parts[3].trim();
                dim(var, false);
            }

        }
    }

    /**
     * Two arguments use the helper listing. With three, the directory is listed directly:
     * Boolean.TRUE in the second argument keeps only directories, and any other value keeps only
     * regular files. Null is stored for a missing path, or when listFiles returns null.
     */
    public void fl(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        if (parts.length == 2) {
            String path = evalString(parts[0]);
            String[] fileList = AbstractFutureHelper.listFiles(this.context, path);
            String var = parts[1].trim();
            dim(var, fileList);
        } else if (parts.length == 3) {
            String pathExpr = evalString(parts[0]);
            String fullPath = FileHelper.resolvePath(this.context, pathExpr);
            File dir = new File(fullPath);

            if (dir.exists()) {
                ArrayList files_name = new ArrayList();
                Object obj = parseValue(parts[1]);
                boolean foldersOnly = obj.equals(Boolean.TRUE);
                File[] list = dir.listFiles();

                if (list == null) {
                    String var = parts[2].trim();
                    dim(var, null);
                    return;
                }

                for (File f : list) {
                    if (foldersOnly) {
                        if (f.isDirectory()) {
                            files_name.add(f.getName());
                        }
                    } else if (f.isFile()) {
                        files_name.add(f.getName());
                    }
                }

                String var = parts[2].trim();
                // Stored as Object[], which for_y iterates through its Object[] branch.
                dim(var, files_name.toArray());
            } else {
                String var = parts[2].trim();
                dim(var, null);
            }

        }
    }

    public void fo(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        String pathExpr = evalString(parts[0]);
        String fullPath = FileHelper.resolvePath(this.context, pathExpr);
        File file = new File(fullPath);

        // A missing file does nothing. A ".apk" path, in any letter case, goes to the installer.
        // Other files open in a viewer chosen by MIME type, and failures to start it are ignored.
        if (file.exists()) {
            String lower = fullPath.toLowerCase();

            if (lower.endsWith(".apk")) {
                FileHelper.installApk(this.context, fullPath);
            } else {
                try {
                    Intent intent = new Intent();
                    intent.addFlags(268435456);
                    intent.setAction("android.intent.action.VIEW");
                    String mime = UrlUtils.getMimeType(file);
                    AbstractFutureHelper.setViewData(this.context, intent, file, mime);
                    this.context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Loop command. Two ';'-separated parts iterate over a collection or a numeric range; three
     * parts run a C-style loop. A body result of 2 is returned at once, while 1 stops the loop and
     * yields 0.
     */
    public int for_y(String script) {
        String[] parts = ScriptTextUtils.splitUnquoted(getFirstLineArgs(script), ';');

        if (parts.length == 2) {
            Object start = parseValue(parts[0]);
            Object end = parseValue(parts[1]);

            // String[] is checked before Object[], which would also match it; both branches behave
            // the same.
            if (end instanceof String[] array) {
                String body = extractBody(script);

                for (String item : array) {
                    // Each item is stored under parts[0] exactly as written, without trimming.
                    dim(parts[0], item);
                    int result = YuGo(body);
                    if (result == 2) return 2;
                    if (result == 1) return 0;
                }

                return 0;
            } else if (end instanceof Object[] arr) {
                String body = extractBody(script);

                for (Object o : arr) {
                    dim(parts[0], o);
                    int result = YuGo(body);
                    if (result == 2) return 2;
                    if (result == 1) return 0;
                }

                return 0;
            } else if (end instanceof ArrayList<?> array) {
                String body = extractBody(script);

                int size = array.size();
                for (int i = 0; i < size; i++) {
                    dim(parts[0], array.get(i));
                    int result = YuGo(body);
                    if (result == 2) return 2;
                    if (result == 1) return 0;
                }

                return 0;
            } else {
                // Numeric range: both ends are truncated to int and the range is inclusive. "1;3"
                // runs the body 3 times, and "2.9;4" also runs 3 times (2..4). If start exceeds
                // end the body never runs. No loop variable is set here.
                int min = (int) Double.parseDouble(start.toString());
                int max = (int) Double.parseDouble(end.toString());
                String body = extractBody(script);

                for (int i = min; i <= max; i++) {
                    int result = YuGo(body);
                    if (result == 2) return 2;
                    if (result == 1) return 0;
                }

                return 0;
            }
        } else if (parts.length == 3) {
            String init = parts[0].trim();
            // A leading "s " or "s\t" is dropped, so "s i=0" and "i=0" are handled alike.
            if (init.startsWith("s ") || init.startsWith("s\t")) init = init.substring(2);
            String varName;
            int index = init.indexOf('=');
            if (index != -1) {
                varName = init.substring(0, index).trim();
                String rhs = PredicateUtils.substringTrimmed(index, init, 1);
                // Only plain decimal literals are accepted, such as "-2" or "1.5" (truncated to
                // 1). Anything else, such as "n" or "1e3", leaves the variable unset and falls
                // back to the name for_i.
                if (rhs != null && rhs.matches("[+-]?[0-9]+[0-9]*(\\.[0-9]+)?")) {
                    dim(varName, (int) Double.parseDouble(rhs));
                } else {
                    varName = "for_i";
                }
            } else {
                varName = "for_i";
            }

            String body = extractBody(script);
            // The condition is tested before each pass, so the body may run zero times. For
            // example, "s i=0; i<3; i++" runs with i = 0, 1, 2 and leaves i at 3.
            while (evalCondition(parts[1])) {
                int res = YuGo(body);
                if (res == 2) return 2;
                if (res == 1) return 0;

                String step = parts[2];
                // Stays null when the step expression cannot be applied
                Integer value = null;

                // "++" and "--" are tested before "+=" and "-=", and "+=" before "-=", so "i+=-1"
                // adds -1. Only numeric current values are stepped, and the amount is truncated to
                // int, so "+= 2.7" adds 2.
                if (step.endsWith("++")) {
                    String stepVar = step.substring(0, step.length() - 2).trim();

                    Object existing = parseValue(stepVar);
                    if (existing instanceof Number) {
                        value = ((Number) existing).intValue() + 1;
                        dim(stepVar, value);
                    }
                }
                else if (step.endsWith("--")) {
                    String stepVar = step.substring(0, step.length() - 2).trim();

                    Object existing = parseValue(stepVar);
                    if (existing instanceof Number) {
                        value = ((Number) existing).intValue() - 1;
                        dim(stepVar, value);
                    }
                }
                else if ((index = step.indexOf("+=")) != -1) {
                    String stepVar = step.substring(0, index).trim();
                    Object existing = parseValue(stepVar);
                    if (existing instanceof Number) {
                        String rhs = PredicateUtils.substringTrimmed(index, step, 2);
                        if (rhs != null && rhs.matches("[+-]?[0-9]+[0-9]*(\\.[0-9]+)?")) {
                            value = ((Number) existing).intValue() + (int) Double.parseDouble(rhs);
                            dim(stepVar, value);
                        }
                    }
                }
                else if ((index = step.indexOf("-=")) != -1) {
                    String stepVar = step.substring(0, index).trim();
                    Object existing = parseValue(stepVar);
                    if (existing instanceof Number) {
                        String rhs = PredicateUtils.substringTrimmed(index, step, 2);
                        if (rhs != null && rhs.matches("[+-]?[0-9]+[0-9]*(\\.[0-9]+)?")) {
                            value = ((Number) existing).intValue() - (int) Double.parseDouble(rhs);
                            dim(stepVar, value);
                        }
                    }
                }

                // The initializer's variable receives value. If the step names another variable,
                // this one mirrors it; if no step applied, it keeps the value the body left.
                if (value != null) dim(varName, value);
            }
        }

        return 0;
    }

    /**
     * The path is passed to the helper as evaluated, not resolved through FileHelper.resolvePath
     * as fw does.
     */
    public void fr(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        int length = parts.length;
        String pathExpr = evalString(parts[0]);

        if (length == 2) {
            String var = parts[1].trim();
            dim(var, AbstractFutureHelper.readFile(this.context, pathExpr));
        } else if (length == 3) {
            String var = parts[2].trim();
            String charset = evalString(parts[1]);
            dim(var, AbstractFutureHelper.readFileWithEncoding(this.context, pathExpr, charset));
        }
    }

    public void fs(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        String var = parts[1].trim();
        String path = evalString(parts[0]);

        long size = AbstractFutureHelper.fileSize(this.context, path);
        dim(var, size);
    }

    /**
     * Only the three-argument form is handled. The destination is prepared before renameTo, and a
     * missing source stores false.
     */
    public void ft(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        if (parts.length == 3) {
            String oldPathExpr = evalString(parts[0]);
            String oldPath = FileHelper.resolvePath(this.context, oldPathExpr);
            File oldFile = new File(oldPath);

            if (oldFile.exists()) {
                String newPathExpr = evalString(parts[1]);
                String newPath = FileHelper.resolvePath(this.context, newPathExpr);
                FileHelper.prepareFile(newPath, false);
                String var = parts[2].trim();
                boolean success = oldFile.renameTo(new File(newPath));
                dim(var, success);
            } else {
                String var = parts[2].trim();
                dim(var, false);
            }
        }
    }

    /**
     * Takes four header arguments. The block body goes into the "command" extra of an intent for
     * logoActivity's COMMAND_ENTRY, which is attached to the notification.
     */
    public void ftz(String command) {
        String[] fullParts = EventTracker.splitArgs(getFirstLineArgs(command));

        if (fullParts.length == 4) {
            String nCmd = extractBody(command);
            String title = evalString(fullParts[0]);
            String message = evalString(fullParts[1]);
            String smallText = evalString(fullParts[2]);
            Object notifyId = parseValue(fullParts[3]);
            Intent intent = (new Intent()).setClassName(this.context, logoActivity.COMMAND_ENTRY);
            intent.putExtra("command", nCmd);
            ActivityUtils.showNotification(this.context, title, message, smallText, notifyId, intent);
        }
    }

    /**
     * Calls a script-defined function. The text between the first two characters and "(" is
     * lower-cased and looked up by name and argument count in EventTracker.functions. The stored
     * code's first line is the parameter header, and the rest is the body.
     */
    public void function(String command) {
        String normalizedCall = command.substring(2, command.indexOf('(')).trim();
        normalizedCall = normalizedCall.toLowerCase();
        String[] argExprs = EventTracker.splitArgs(getArgs(command));
        int argCount = argExprs.length;

        Object function = PredicateUtils.getFromMap(normalizedCall, argCount, EventTracker.functions);

        if (function == null) {
            // The namespace keeps its trailing dot, so "util.add(1)" gives "util." and a library
            // id of "util.myu".
            String namespace = command.substring(2, command.indexOf('.') + 1).trim();
            String matchedKey = null;
            for (Iterator keys = EventTracker.functions.keySet().iterator(); keys.hasNext(); ) {
                Object keyObj = keys.next();
                String key = keyObj.toString();
                // If any known key already starts with the namespace, that library counts as
                // loaded. An unknown name or arity is then ignored without loading anything.
                if (key.startsWith(namespace)) {
                    matchedKey = key;
                    break;
                }
            }

            // Load the namespace's library only if none of its functions are known yet
            if (matchedKey == null) {
                String sID = PredicateUtils.concat2(namespace, "myu");
                AssetFiles.loadFunctions(this.context, sID.toLowerCase(), EventTracker.functions);
                function = PredicateUtils.getFromMap(normalizedCall, argCount, EventTracker.functions);
            } else return;
        }

        String functionCode = function.toString();
        int firstNewline = functionCode.indexOf('\n');
        String[] defParams = EventTracker.splitArgs(getArgs(functionCode.substring(0, firstNewline)));

        // The argument count must equal the header's parameter count; otherwise nothing runs.
        if (argCount == defParams.length) {
            Aid_YuCodeX py;

            // One child interpreter is kept in parent and reused by every later call from this
            // instance, reset with clear_s_dim before each reuse.
            if (parent == null) {
                py = new Aid_YuCodeX(this.context, this.activity);
                parent = py;
            } else {
                py = parent;
                py.clear_s_dim();
            }

            // Arguments are evaluated in the caller's scope, then bound in the child.
            for (int i = 0; i < argCount; i++)
                py.dim(defParams[i].trim(), parseValue(argExprs[i]));

            // The lower-cased name must contain a dot. For example, "util.add" runs in namespace
            // "util" with "add" followed by the body text.
            int dotIndex = normalizedCall.indexOf('.');
            String namespace = normalizedCall.substring(0, dotIndex);
            normalizedCall = normalizedCall.substring(dotIndex + 1) + functionCode.substring(firstNewline).trim();

            mian.run(namespace, normalizedCall, py);
        }
    }

    /**
     * Same as function, except the name starts at the first character of the command.
     */
    public void function2(String command) {
        String normalizedCall = command.substring(0, command.indexOf('(')).trim();
        normalizedCall = normalizedCall.toLowerCase();
        String[] argExprs = EventTracker.splitArgs(getArgs(command));
        int argCount = argExprs.length;

        Object function = PredicateUtils.getFromMap(normalizedCall, argCount, EventTracker.functions);

        if (function == null) {
            String namespace = command.substring(0, command.indexOf('.') + 1).trim();
            String matchedKey = null;
            for (Iterator keys = EventTracker.functions.keySet().iterator(); keys.hasNext(); ) {
                Object keyObj = keys.next();
                String key = keyObj.toString();
                if (key.startsWith(namespace)) {
                    matchedKey = key;
                    break;
                }
            }

            // Load the namespace's library only if none of its functions are known yet
            if (matchedKey == null) {
                String sID = PredicateUtils.concat2(namespace, "myu");
                AssetFiles.loadFunctions(this.context, sID.toLowerCase(), EventTracker.functions);
                function = PredicateUtils.getFromMap(normalizedCall, argCount, EventTracker.functions);
            } else return;
        }

        String functionCode = function.toString();
        int firstNewline = functionCode.indexOf('\n');
        String[] defParams = EventTracker.splitArgs(getArgs(functionCode.substring(0, firstNewline)));

        if (argCount == defParams.length) {
            Aid_YuCodeX py;

            if (parent == null) {
                py = new Aid_YuCodeX(this.context, this.activity);
                parent = py;
            } else {
                py = parent;
                py.clear_s_dim();
            }

            for (int i = 0; i < argCount; i++)
                py.dim(defParams[i].trim(), parseValue(argExprs[i]));

            int dotIndex = normalizedCall.indexOf('.');
            String namespace = normalizedCall.substring(0, dotIndex);
            normalizedCall = normalizedCall.substring(dotIndex + 1) + functionCode.substring(firstNewline).trim();

            mian.run(namespace, normalizedCall, py);
        }
    }

    /**
     * Same as function2, but it also stores expr in the child under returnVar before the body
     * runs.
     */
    public void function3(String command, String returnVar, Object expr) {
        String normalizedCall = command.substring(0, command.indexOf('(')).trim();
        normalizedCall = normalizedCall.toLowerCase();
        String[] argExprs = EventTracker.splitArgs(getArgs(command));
        int argCount = argExprs.length;

        Object function = PredicateUtils.getFromMap(normalizedCall, argCount, EventTracker.functions);

        if (function == null) {
            String namespace = command.substring(0, command.indexOf('.') + 1).trim();
            String matchedKey = null;
            for (Iterator keys = EventTracker.functions.keySet().iterator(); keys.hasNext(); ) {
                Object keyObj = keys.next();
                String key = keyObj.toString();
                if (key.startsWith(namespace)) {
                    matchedKey = key;
                    break;
                }
            }

            // Load the namespace's library only if none of its functions are known yet
            if (matchedKey == null) {
                String sID = PredicateUtils.concat2(namespace, "myu");
                AssetFiles.loadFunctions(this.context, sID.toLowerCase(), EventTracker.functions);
                function = PredicateUtils.getFromMap(normalizedCall, argCount, EventTracker.functions);
            } else return;
        }

        String functionCode = function.toString();
        int firstNewline = functionCode.indexOf('\n');
        String[] defParams = EventTracker.splitArgs(getArgs(functionCode.substring(0, firstNewline)));

        if (argCount == defParams.length) {
            Aid_YuCodeX py;

            if (parent == null) {
                py = new Aid_YuCodeX(this.context, this.activity);
                parent = py;
            } else {
                py = parent;
                py.clear_s_dim();
            }

            for (int i = 0; i < argCount; i++)
                py.dim(defParams[i].trim(), parseValue(argExprs[i]));
            // This is set after the parameters, so a parameter with the same name is overwritten.
            py.dim(returnVar, expr);

            int dotIndex = normalizedCall.indexOf('.');
            String namespace = normalizedCall.substring(0, dotIndex);
            normalizedCall = normalizedCall.substring(dotIndex + 1) + functionCode.substring(firstNewline).trim();

            mian.run(namespace, normalizedCall, py);
        }
    }

    /**
     * Stores the helper's result, or -1 if zipping throws. Four arguments always overwrite; with
     * five, the fourth must be Boolean.TRUE.
     */
    public void fuz(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        if (parts.length == 4) {
            String outPathExpr = evalString(parts[2]);
            String outPath = FileHelper.resolvePath(this.context, outPathExpr);
            FileHelper.prepareFile(outPath, false);

            try {
                String files = evalString(parts[0]);
                String encoding = evalString(parts[1]);
                Object result = AbstractFutureHelper.zipFiles(this.context, files, encoding, outPath, true);
                String outVar = parts[3].trim();
                dim(outVar, result);
            } catch (Exception e) {
                String outVar = parts[3].trim();
                dim(outVar, -1);
            }

        } else if (parts.length == 5) {
            String outPathExpr = evalString(parts[2]);
            String outPath = FileHelper.resolvePath(this.context, outPathExpr);
            FileHelper.prepareFile(outPath, false);

            try {
                String files = evalString(parts[0]);
                String encoding = evalString(parts[1]);
                String condition = parts[3];
                boolean overwrite = parseValue(condition).equals(Boolean.TRUE);
                Object result = AbstractFutureHelper.zipFiles(this.context, files, encoding, outPath, overwrite);
                String outVar = parts[4].trim();
                dim(outVar, result);
            } catch (Exception e) {
                String outVar = parts[4].trim();
                dim(outVar, -1);
            }

        }
    }

    /**
     * Extracts an asset to a resolved path and stores true or false. Three arguments always
     * overwrite; with four, the third decides.
     */
    public void fuzs(String command) {
        String[] parts = EventTracker.splitArgs(this.getArgs(command));
        if (parts.length == 3) {
            String target = evalString(parts[1]);
            target = FileHelper.resolvePath(this.context, target);
            FileHelper.prepareFile(target, false);

            try {
                String assetPath = evalString(parts[0]);
                AbstractFutureHelper.extractAsset(this.context, assetPath, target, true);
                String var = parts[2].trim();
                dim(var, true);
            } catch (Exception e) {
                String var = parts[2].trim();
                dim(var, false);
            }

        } else if (parts.length == 4) {
            String target = evalString(parts[1]);
            target = FileHelper.resolvePath(this.context, target);
            FileHelper.prepareFile(target, false);

            try {
                String assetPath = evalString(parts[0]);
                String condition = parts[2];
                boolean overwrite = parseValue(condition).equals(Boolean.TRUE);
                AbstractFutureHelper.extractAsset(this.context, assetPath, target, overwrite);
                String var = parts[3].trim();
                dim(var, true);
            } catch (Exception e) {
                String var = parts[3].trim();
                dim(var, false);
            }

        }
    }

    /**
     * Two arguments write without an explicit encoding; three put the encoding second. Other
     * argument counts write nothing.
     */
    public void fw(String command) {
        String[] parts = EventTracker.splitArgs(this.getArgs(command));
        int length = parts.length;

        if (length == 2) {
            String pathExpr = evalString(parts[0]);
            String finalPath = FileHelper.resolvePath(this.context, pathExpr);
            String content = evalString(parts[1]);
            FileHelper.writeFile(finalPath, content);
        } else if (length == 3) {
            String pathExpr = evalString(parts[0]);
            String finalPath = FileHelper.resolvePath(this.context, pathExpr);
            String encoding = evalString(parts[1]);
            String content = evalString(parts[2]);
            FileHelper.writeFileWithEncoding(finalPath, encoding, content);
        }
    }



	/**
	 * Dispatches one script line through an else-if chain, tried top to bottom. The first match
	 * wins, so moving a branch can change which handler takes a line. It returns 0 when a handler
	 * ran and -1 when nothing matched. The if, loop and while branches return their handler's own
	 * result instead.
	 */
	public final int lineDone(String line){
		// "s ", "ss " and "sss " are matched by raw prefix before any command is tried, and the
		// trailing space keeps them apart: "ss x" does not start with "s ". The level passed to
		// dims is 0, 1 or 2. If dims returns false, this branch has already been chosen, so
		// control falls through to the final return -1.
		if(line.startsWith("s ")){
			if (dims(line,0))return 0;
		}else if(line.startsWith("ss ")){
            if (dims(line,1))return 0;
		}else if(line.startsWith("sss ")){
            if (dims(line,2))return 0;
		}else if(t(line,v4.commands[0])){/* 执行if语句 */
			// ifMode picks which if handler runs. Both handle the same command word.
			if(v4.ifMode==v4.ifModeY2)return if_y2(line);
			else    return f(line);
		}else if(t(line,v4.commands[1])){/*执行循环语句*/
			return for_y(line);
		}else if(t(line,v4.commands[2])){
			return w(line);//执行while循环
		}else if(t(line,v4.commands[3])){
			t(line);//开线程
			return 0;
		}else if(t(line,v4.commands[4])){
			ssj(line);
			return 0;
        }else if(t(line,v4.commands[5])){
        	syso(line);//输出到控制台
			return 0;
		}else if(t(line,v4.commands[6])){/*吐司*/
			tw(line);
			return 0;	
		}else if(t(line,v4.commands[7])){//删除文件
			fd(line);
			return 0;
        }else if(t(line,v4.commands[8])){
			fe(line);
			return 0;
		}else if(t(line,v4.commands[9])){//文件大小
			fs(line);
			return 0;
		}else if(t(line,v4.commands[10])){/*读取文件*/
			fr(line);
			return 0;
		}else if(t(line,v4.commands[11])){//复制文件
			fc(line);
			return 0;
		}else if(t(line,v4.commands[12])){//写入文件
			fw(line);
			return 0;
		}else if(t(line,v4.commands[13])){//列出文件
			fl(line);
			return 0;
		}else if(t(line,v4.commands[14])){
			ft(line);
			return 0;
        }else if(t(line,v4.commands[15])){
			fdir(line);
			return 0;
		}else if(t(line,v4.commands[16])){//压缩文件
			fuz(line);
			return 0;
		}else if(t(line,v4.commands[17])){
			fuzs(line);
			return 0;
		}else if (t(line,v4.commands[18])){//打开文件
			fo(line);
			return 0;
		}else if (t(line,v4.commands[19])){
			fj(line);
			return 0;
		}else if (t(line,v4.commands[20])){
			s(line);
			return 0;
		}else if (t(line,v4.commands[21])){
			s2(line);
			return 0;
		}else if (t(line,v4.commands[22])){
			sn(line);
        	return 0;
		}else if (t(line,v4.commands[23])){/*加*/
			sjia(line);
        	return 0;	
		}else if (t(line,v4.commands[24])){/*减*/
			sjian(line);
        	return 0;
		}else if (t(line,v4.commands[25])){/* 乘*/
			scheng(line);
        	return 0;
		}else if (t(line,v4.commands[26])){/* 除*/
			schu(line);
        	return 0;
		}else if (t(line,v4.commands[27])){//取余
			syu(line);
        	return 0;
		}else if (t(line,v4.commands[28])){
			ss(line);
        	return 0;
		}else if (t(line,v4.commands[29])){
			sr(line);
        	return 0;
		}else if (t(line,v4.commands[30])){
			sj(line);
        	return 0;
		}else if (t(line,v4.commands[31])){
			sl(line);
        	return 0;
		}else if (t(line,v4.commands[32])){
			siof(line);
        	return 0;
		}else if(t(line,v4.commands[33])){
			slof(line);
			return 0;
		}else if (t(line,v4.commands[34])){
			ssg(line);
        	return 0;
		}else if (t(line,v4.commands[35])){/*字串长度*/
			slg(line);
        	return 0;
		}else if (t(line,v4.commands[36])){
			strim(line);
        	return 0;
		}else if (t(line,v4.commands[37])){/*小写*/
			slower(line);
        	return 0;
		}else if (t(line,v4.commands[38])){//大写
			supper(line);
        	return 0;
		}else	if (t(line,v4.commands[39])){
			stop(line);
        	return 0;
		}else if (t(line,v4.commands[40])){/*生成随机数 */
			sran(line);
        	return 0;
		}else if (t(line,v4.commands[41])){
			nsz(line);
        	return 0;
		}else if(t(line,v4.commands[42])){//取数组值
			sgsz(line);
			return 0;
		}else if(t(line,v4.commands[43])){
			sssz(line);
			return 0;
		}else if(t(line,v4.commands[44])){//取数组长度
			sgszl(line);
			return 0;
		}else if (t(line,v4.commands[45])){
			hs(line);
            return 0;
		}else if (t(line,v4.commands[46])){
			hd(line);
            return 0;
		}else if (t(line,v4.commands[47])){
			hw(line);
            return 0;
		}else if (t(line,v4.commands[48])){
			hws(line);
            return 0;
		}else if(t(line,v4.commands[49])){//取组件属性
			ug(line);
            return 0;
		}else if(t(line,v4.commands[50])){//set组件属性
			us(line);
            return 0;
		}else if (t(line,v4.commands[51])){
			uigo(line);
        	return 0;	
		}else if (t(line,v4.commands[52])){
			utw(line);
            return 0;
		}else if(t(line,v4.commands[53])){
			endutw();
			return 0;
		}else if(t(line,v4.commands[54])){//关闭窗口
			activity.finish();
			return 0;
		}else if(t(line,v4.commands[55])){
			ends();
			return 0;
			
		}else if (t(line,v4.commands[56])){
			bfm(line);
			return 0;
		}else if(t(line,v4.commands[57])){
			bfms(line);
			return 0;
		}else if(t(line,v4.commands[58])){
			ula(line);
			return 0;
		}else if(t(line,v4.commands[59])){
			uls(line);
			return 0;
		}else if(t(line,v4.commands[60])){
			ulas(line);
			return 0;
		}else if (t(line,v4.commands[61])){
			ulag(line);
			return 0;
		}else if (t(line,v4.commands[62])){
			usms(line);
			return 0;
		}else if (t(line,v4.commands[63])){
			ucall(line);
			return 0;
		
		}else if (t(line,v4.commands[64])){/*获取当前时间*/
			time(line);
			return 0;
		}else if(t(line,v4.commands[65])){
			fi(line);
			return 0;
		}else if(t(line,v4.commands[66])){
			stobm(line);
			return 0;
		}else if(t(line,v4.commands[67])){
			sutf8to(line);
			return 0;
		}else if (t(line,v4.commands[68])){
			uycl(line);
			return 0;
		}else if (t(line,v4.commands[69])){
			ushsp(line);
        	return 0;
		}else if(t(line,v4.commands[70])){
			bfv(line);
			return 0;
		}else if(t(line,v4.commands[71])){
			bfvs(line);
			return 0;
		}else if(t(line,v4.commands[72])){
			bfvss(line);
			return 0;
		}else if (line.startsWith("fn ")){
			function(line);
			return 0;
		}else if(t(line,v4.commands[73])){
			ftz(line);
			return 0;
		}else if(t(line,v4.commands[74])){
			uapp(line);
			return 0;
		}else if(t(line,v4.commands[75])){
			uapplist(line);
			return 0;
		}else if(t(line,v4.commands[76])){
			uapplistgo(line);
			return 0;
		}else if(t(line,v4.commands[77])){
			uninapp(line);
			return 0;
		}else if(t(line,v4.commands[78])){
			huf(line);
			return 0;
        }else if(t(line,v4.commands[79])){
			nvw(line);
			return 0;
		}else if(t(line,v4.commands[80])){
			uall(line);
			return 0;
		}else if(t(line,v4.commands[81])){
			urvw(line);
			return 0;
		}else if(t(line,v4.commands[82])){
			sbp(line);
			return 0;
		}else if(t(line,v4.commands[83])){//旋转图像
			sdeg(line);
			return 0;
		}else if(t(line,v4.commands[84])){
			bfs(line);
			return 0;
		}else if(t(line,v4.commands[85])){
			tot(line);
			return 0;
		}else if(t(line,v4.commands[86])){
			tzz(line);
			return 0;
		}else if(t(line,v4.commands[87])){
			tsf(line);
			return 0;
		}else if(t(line,v4.commands[88])){
			tfz(line);
			return 0;
		}else if(t(line,v4.commands[89])){
			sxb(line);
			return 0;
		}else if(t(line,v4.commands[90])){
			shb(line);
			return 0;
		}else if(t(line,v4.commands[91])){
			tcc(line);
			return 0;
		}else if(t(line,v4.commands[92])){
			usjxm(line);
			return 0;
		}else if(t(line,v4.commands[93])){
			addv(line);
			return 0;
		}else if(t(line,v4.commands[94])){
			gvs(line);
			return 0;
		}else if(t(line,v4.commands[95])){
			aslist(line);
			return 0;
		}else if(t(line,v4.commands[96])){
			sslist(line);
			return 0;
		}else if(t(line,v4.commands[97])){//取出列表中的一个值
			gslist(line);
			return 0;
		}else if(t(line,v4.commands[98])){//取列表长度
			gslistl(line);
			return 0;
		}else if(t(line,v4.commands[99])){
			dslist(line);
			return 0;
		}else if(t(line,v4.commands[100])){
			gslistsz(line);
			return 0;
		}else if(t(line,v4.commands[101])){
			gslistis(line);
			return 0;
		}else if(t(line,v4.commands[102])){
			gslistiof(line);
			return 0;
		}else if(t(line,v4.commands[103])){
			gslistlof(line);
			return 0;
		}else if(t(line,v4.commands[104])){
			nuibs(line);
			return 0;
		}else if(t(line,v4.commands[105])){
			ngde(line);
			return 0;
		}else if (t(line,v4.commands[106])){//设置Intent的属性
			sit(line);
			return 0;
		}else if (t(line,v4.commands[107])){
			uit(line);
			return 0;
		}else if (t(line,v4.commands[108])){//解析意图，分解然后输出用git:intent,flags,输出变量
			git(line);
			return 0;
		}else if (t(line,v4.commands[109])){
			uqr(line);
			return 0;
		}else if (t(line, v4.commands[110])) {
			zdp(line);
			return 0;
		}else if (t(line, v4.commands[111])) {
			zpd(line);
			return 0;
		}else if (t(line, v4.commands[112])) {
			zps(line);
			return 0;
		}else if (t(line, v4.commands[113])) {
			zsp(line);
			return 0;
		}else if (t(line, v4.commands[114])) {
			zsp(line);
			return 0;
		}else if(t(line,v4.commands[115])){
			lan(line);
			return 0;
		}else if (t(line,v4.commands[116])){
			sjxx(line);
			return 0;
		}else if (t(line,v4.commands[117])){//取sim信息
			simsi(line);
			return 0;
		}else if (t(line,v4.commands[118])){
			simei(line);
			return 0;
		}else if (t(line,v4.commands[119])){
			endkeyboard();
			return 0;
		}else if (t(line,v4.commands[120])){
			hdfl(line);
			return 0;
		}else if (t(line,v4.commands[121])){
			hdfla(line);
			return 0;
		}else if (t(line,v4.commands[122])){
			hdd(line);
        	return 0;	
		}else if (t(line,v4.commands[123])){
			hdda(line);
        	return 0;	
		}else if (t(line,v4.commands[124])){
			hddgl(line);
        	return 0;	
		}else if(t(line,v4.commands[125])){
			hddg(line);
        	return 0;	
		}else if(t(line,v4.commands[126])){
			hdds(line);
        	return 0;	
        }else if (t(line,v4.commands[127])){
			hdduigo(line);
            return 0;
        }else if(t(line,v4.commands[128])){
			swh(line);
			return 0;
        }else if(t(line,v4.commands[129])){
        	ufnsui(line);
			return 0;	
        }else if(t(line,v4.commands[130])){
			se(line);
			return 0;
		}else if(t(line,v4.commands[131])){//闪光灯
			usg(line);
			return 0;
		}else if(t(line,v4.commands[132])){//振动
			uzd(line);
			return 0;
		}else if(t(line,v4.commands[133])){
			usxq(line);
			return 0;
		}else if(t(line,v4.commands[134])){
			usxh(line);
			return 0;
		}else if(t(line,v4.commands[135])){
			usx(line);
			return 0;
			
		}else if (t(line,v4.commands[136])){
			ujp(line);
            return 0;
		}else if (t(line,v4.commands[137])){
			bly(line);
			return 0;
		}else if (t(line,v4.commands[138])){/*打开数据库*/
			sqlite(line);
        	return 0;
		}else if (t(line,v4.commands[139])){/*SQL */
			sql(line);
        	return 0;
		}else if (t(line,v4.commands[140])){/*SQLSEL */
			sqlsele(line);
        	return 0;
		}else if(t(line,v4.commands[141])){
			dha(line);
			return 0;
        }else if(t(line,v4.commands[142])){//size
			dhs(line);
			return 0;	
		}else if(t(line,v4.commands[143])){//xy
			dht(line);
			return 0;
		}else if(t(line,v4.commands[144])){//角度
			dhr(line);
			return 0;
		}else if(t(line,v4.commands[145])){
			dhset(line);
			return 0;
		}else if(t(line,v4.commands[146])){
			dhas(line);
			return 0;
		}else if(t(line,v4.commands[147])){
			dhast(line);
			return 0;
		}else if(t(line,v4.commands[148])){
			dh(line);
			return 0;
		}else if(t(line,v4.commands[149])){
			dhon(line);
			return 0;	
		}else if(t(line,v4.commands[150])){
			dhb(line);
			return 0;
		}else if(t(line,v4.commands[151])){
			hsas(line);
			return 0;
		}else if(t(line,v4.commands[152])){//has,判断存在
			has(line);
			return 0;
		}else if(t(line,v4.commands[153])){/*悬浮窗口*/
			uxf(line);
			return 0;
		}else if(t(line,v4.commands[154])){/*TTS语音*/
			tts(line);
			return 0;
		}else if(t(line,v4.commands[155])){/*BLP*/
			blp(line);
			return 0;
		}else if(t(line,v4.commands[156])){
			otob(line);
			return 0;
		}else if(t(line,v4.commands[157])){/*BTO*/
			btoo(line);
			return 0;	
		}else if(t(line,v4.commands[158])){
			sot(line);
	        return 0;
		}else if(t(line,v4.commands[159])){
			sota(line);
	        return 0;	
		}else if(t(line,v4.commands[160])){
			loadso(line);
	        return 0;	
		}else if(t(line,v4.commands[161])){
			loadjar(line);
	        return 0;
		}else if(t(line,v4.commands[162])){
			cls(line);
	        return 0;	
		}else if(t(line,v4.commands[163])){
			javacb(line);
	        return 0;	
		}else if(t(line,v4.commands[164])){
			javanew(line);
	        return 0;	
		}else if(t(line,v4.commands[165])){
			java(line);
	        return 0;
		}else if(t(line,v4.commands[166])){
			javax(line);
	        return 0;
		}else if(t(line,v4.commands[167])){
			javags(line);
	        return 0;
		}else if(t(line,v4.commands[168])){
			javass(line);
	        return 0;	
       }else if(t(line, v4.commands[169])){
		    res(line);
            return 0;
       }else if(t(line, v4.commands[170])){
	        clssm(line);
           return 0;
       }else if(t(line, v4.commands[171])){
           zj(line);
           return 0;
       }else if(t(line, v4.commands[172])){
		    call(line);
		    return 0;
       }else if(t(line,v4.commands[173])){
       		json(line);
       		return 0;

	   }else if (t(line, v4.commands[174])) {
		   utb(line);
		   return 0;

	   } else if (t(line, v4.commands[175])) {
		   tws(line);
		   return 0;

	   } else if (t(line, v4.commands[176])) {
		   uht(line);
		   return 0;

	   } else if (t(line, v4.commands[177])) {
		   cast(line);
		   return 0;

	   } else if (t(line, v4.commands[178])) {
		   yul(line);
		   return 0;

	   } else if (t(line, v4.commands[179])) {
		   rps(line);
		   return 0;
	   }
		return -1;//报错
	}

	public Context getContext() {
		return context;
	}

	/**
	 * The argument is lowercased before lookup, so "Foo" and "foo" find the same entry.
	 */
	public String getopenRestoreinterface(String args){
		return InterfaceLookup.find(context,args.toLowerCase());
	}

	/**
	 * Arguments are intent, type, then the output variable; "extra" also takes a key. The type
	 * argument is resolved like any other value, so it can come from a variable.
	 */
	public void git(String line){
		String[] args=v4.splitArgs(getArgs(line));
		Object obj=parseValue(args[0]);
		String type=evalString(args[1]);
		Intent intent;
		// An object that is not an Intent, including null, does not stop the command. Each
		// recognised type then stores null in its output variable.
		if(obj instanceof Intent)intent=(Intent)obj;
		else intent=null;
		// Type names are compared exactly and case-sensitively. An unrecognised type returns
		// without setting any variable.
		if(type.equals("action")){
			if(intent==null){dim(args[2].trim(),null);return;}
			dim(args[2].trim(),intent.getAction());
			return;
		}
		if(type.equals("type")){
			if(intent==null){dim(args[2].trim(),null);return;}
			dim(args[2].trim(),intent.getType());
			return;
		}
		if(type.equals("extra")){
			// "extra" is the only type that takes four arguments: args[2] is the extra's key and
			// args[3] the output variable. Every other type writes its result to args[2].
			if(intent==null){dim(args[3].trim(),null);return;}
			dim(args[3].trim(),intent.getExtras().get(evalString(args[2])));
			return;
		}
		if(type.equals("flags")){
			if(intent==null){dim(args[2].trim(),null);return;}
			// The int flags are stored boxed as an Integer.
			dim(args[2].trim(),intent.getFlags());
			return;
		}
		if(type.equals("data")){
			if(intent==null){dim(args[2].trim(),null);return;}
			dim(args[2].trim(),intent.getData());
			return;
		}
		if(type.equals("datastring")){
			if(intent==null){dim(args[2].trim(),null);return;}
			dim(args[2].trim(),intent.getDataString());
			return;
		}
		if(type.equals("component")){
			if(intent==null){dim(args[2].trim(),null);return;}
			dim(args[2].trim(),intent.getComponent());
		}
	}

	/**
	 * Hands the event name, its code and this interpreter on to mian.runUIEvent.
	 */
	public void goUIEventset(String name,String code,Aid_YuCodeX x){
		mian.runUIEvent(name,code,x);
	}

	public void gslist(String line){
		String[] args=v4.splitArgs(getArgs(line));
		// Arguments are list, index, output variable. With any other argument count nothing
		// happens and no error is raised. The index text is parsed as a double and cast to int,
		// which truncates toward zero: "2.9" reads element 2 and "-0.5" reads element 0. An index
		// outside the list throws IndexOutOfBoundsException. An object that is not an ArrayList
		// throws ClassCastException.
		if(args.length==3)
			dim(args[2].trim(),((ArrayList)parseValue(args[0])).get((int)Double.parseDouble(evalString(args[1]))));
	}

	/**
	 * Arguments are list, value, output variable. Stores the first position whose element equals
	 * the value, or -1 when there is none.
	 */
	public void gslistiof(String line){
		String[] args=v4.splitArgs(getArgs(line));
		if(args.length==3)
			dim(args[2].trim(),((ArrayList)parseValue(args[0])).indexOf(parseValue(args[1])));
	}

	/**
	 * Stores a Boolean that uses the same equals test as the index searches.
	 */
	public void gslistis(String line){
		String[] args=v4.splitArgs(getArgs(line));
		if(args.length==3)
			dim(args[2].trim(),((ArrayList)parseValue(args[0])).contains(parseValue(args[1])));
	}

	/**
	 * Arguments are list and output variable only. The size is stored as an Integer.
	 */
	public void gslistl(String line){
		String[] args=v4.splitArgs(getArgs(line));
		if(args.length==2)
			dim(args[1].trim(),((ArrayList)parseValue(args[0])).size());
	}

	/**
	 * Stores the last matching position, or -1 when there is none. For example, 7 in [7, 3, 7]
	 * gives 2, where the forward search gives 0.
	 */
	public void gslistlof(String line){
		String[] args=v4.splitArgs(getArgs(line));
		if(args.length==3)
			dim(args[2].trim(),((ArrayList)parseValue(args[0])).lastIndexOf(parseValue(args[1])));
	}

	/**
	 * toArray returns a new Object[]. Later changes to the list are not seen through the stored
	 * array.
	 */
	public void gslistsz(String line){
		String[] args=v4.splitArgs(getArgs(line));
		if(args.length==2)
			dim(args[1].trim(),((ArrayList)parseValue(args[0])).toArray());
	}

    public void gvs(String tempData) {
        String[] args = EventTracker.splitArgs(getArgs(tempData));
        if (args.length == 2) {
            Object vid = parseValue(args[0]);
            View view = findView(vid, args[0]);
            if (view == null && vid instanceof Integer && ((Integer) vid).intValue() == 0) {
                dim(args[1].trim(), activity.findViewById(android.R.id.content));
            } else {
                dim(args[1].trim(), view);
            }
        } else if (args.length == 3) {
            Object firstValue = parseValue(args[0]);
            View parentView = firstValue instanceof View ? (View) firstValue : findView(firstValue, args[0]);
            View view = null;
            Object secondValue = parseValue(args[1]);
            if (secondValue instanceof View) {
                view = (View) secondValue;
            } else {
                String str = args[1].trim();
                if ((secondValue instanceof Integer) && (str.startsWith("ss.") || str.startsWith("sss."))) {
                    view = activity.findViewById(Integer.parseInt(secondValue.toString()));
                } else {
                    int dot = str.indexOf('.');
                    if (dot == -1 || str.indexOf('\"') != -1) {
                        String str2 = String.valueOf(secondValue);
                        int dot2 = str2.indexOf('.');
                        if (dot2 == -1) {
                            view = parentView.findViewById(Integer.parseInt(str2));
                        } else {
                            String path = str2.substring(0, dot2);
                            String id = str2.substring(dot2 + 1);
                            Object base = globalMap.get(path);
                            if (base != null) {
                                int int2 = Integer.parseInt(String.valueOf(base));
                                view = parentView.findViewById(Integer.parseInt(id) + int2);
                            }
                        }
                    } else {
                        String path2 = str.substring(0, dot);
                        String id2 = str.substring(dot + 1);
                        Object base2 = globalMap.get(path2);
                        if (base2 != null) {
                            int int3 = Integer.parseInt(String.valueOf(base2));
                            view = parentView.findViewById(Integer.parseInt(id2) + int3);
                        }
                    }
                }
            }
            View parentRef = parentView;
            if (parentView != null && view == null && (secondValue instanceof Integer) && ((Integer) secondValue).intValue() == 0) {
                dim(args[2].trim(), (View) parentRef.getParent());
            } else {
                dim(args[2].trim(), view);
            }
        }
    }
    
    public final void setVariable(int varIdx, Object vid, String name) {
        if (name.equals("null")) {
            return;
        }
        if (varIdx == 0) {
            variables.put(name, vid);
        } else if (varIdx == 1) {
            EventTracker.ssValues.put(name, vid);
        } else if (varIdx == 2) {
            EventTracker.sssValues.put(name, vid);
        }
    }

    
    public void has(String command) {
        String[] args = EventTracker.splitArgs(getArgs(command));
        if (args.length == 2) {
            Object vid = parseValue(args[0]);
            View view = vid instanceof View ? (View) vid : findView(vid, args[0]);
            if (view instanceof WebView) {
                WebView instanceView = (WebView) view;
                String scriptContent = String.valueOf(parseValue(args[1]));
                instanceView.loadUrl("javascript:{" + scriptContent + "};");
            }
        }
    }
    
    
    public void hd(String cmdName) {
        String[] params = EventTracker.splitArgs(getArgs(cmdName));
        if (params.length == 3) {
            String saveName = params[2].trim();
            String url = evalString(params[0]);
            String savePath = evalString(params[1]);
            savePath = FileHelper.resolvePath(context, savePath);
            Object result = OffsetBehavior.request(url, savePath, false);
            dim(saveName, result);
        } else if (params.length == 4) {
            String saveName = params[3].trim();
            String url = evalString(params[0]);
            String savePath = evalString(params[1]);
            savePath = FileHelper.resolvePath(context, savePath);
            Object isAsyncObj = parseValue(params[2]);
            boolean isAsync = isAsyncObj.equals(Boolean.TRUE); 
            Object result = OffsetBehavior.request(url, savePath, isAsync);
            dim(saveName, result);
        } else if (params.length == 9) {
            String saveName = params[8].trim();
            String url = evalString(params[0]);
            String savePath = evalString(params[1]);
            savePath = FileHelper.resolvePath(context, savePath);
            boolean isAsync = parseValue(params[2]).equals(Boolean.TRUE);
            String username = (String) parseValue(params[3]);
            String password = (String) parseValue(params[4]);
            String headers = (String) parseValue(params[5]);
            boolean followLocation = parseValue(params[6]).equals(Boolean.TRUE);
            String proxyAddr = (String) parseValue(params[7]);
            Object result = OffsetBehavior.requestWithOptions(url, savePath, isAsync, username, password, headers, followLocation, proxyAddr);
            dim(saveName, result);
        }
    }
    
    
    public void hdd(String cmdName) {
        String[] params = EventTracker.splitArgs(getArgs(cmdName));
        if (params.length == 7) {
            String url = evalString(params[0]);
            url = FileHelper.resolvePath(context, url);

            String savePath = evalString(params[1]);
            savePath = FileHelper.resolvePath(context, savePath);

            String connTimeoutStr = evalString(params[2]);
            int connectTimeout = (int) Double.parseDouble(connTimeoutStr);

            String readTimeoutStr = evalString(params[3]);
            int readTimeout = (int) Double.parseDouble(readTimeoutStr);

            String retryCountStr = evalString(params[4]);
            int retryCount = (int) Double.parseDouble(retryCountStr);

            String cancelRetriesStr = evalString(params[5]);
            int cancelRetries = (int) Double.parseDouble(cancelRetriesStr);

            Object isAsyncObj = parseValue(params[6]);
            boolean isAsync = isAsyncObj.equals(Boolean.TRUE);
            
            DownloadHelper.scheduler.configure(url, savePath, connectTimeout, readTimeout, retryCount, cancelRetries, isAsync);
        }
    }

    
    public void hdda(String cmdName) {
        String[] params = EventTracker.splitArgs(getArgs(cmdName));
        if (params.length == 4) {
            String url = evalString(params[0]);
            String text2 = evalString(params[1]);
            DownloadTask2 request = DownloadHelper.scheduler.createRequest(url, text2, text2, parseValue(params[2]));
            String cmdId = params[3].trim();
            dim(cmdId, request);
        } else if (params.length == 5) {
            String url = evalString(params[0]);
            String savePath = evalString(params[1]);
            String name = evalString(params[2]);
            Object urlExpr = parseValue(params[3]);
            Object result = DownloadHelper.scheduler.createRequest(url, savePath, name, urlExpr);
            String cmdId = params[4].trim();
            dim(cmdId, result);
        } else if (params.length == 6) {
            String url = evalString(params[0]);
            String savePath = evalString(params[1]);
            String name = evalString(params[2]);
            Object urlExpr = parseValue(params[3]);
            Object callback = parseValue(params[4]);
            DownloadProgress progress = (DownloadProgress) DownloadHelper.scheduler.progress;
            Object result = DownloadHelper.scheduler.createTask(url, progress.base, savePath, name, urlExpr, progress.limit, callback, new DownloadStatusListener(this, 1));
            String cmdId = params[5].trim();
            dim(cmdId, result);
        } else if (params.length == 8) {
            String url = evalString(params[0]);
            String savePath = evalString(params[1]);
            savePath = FileHelper.resolvePath(context, savePath);
            String name = evalString(params[2]);
            String urlExpr = evalString(params[3]);
            Object callback = parseValue(params[4]);
            Object flagBase = parseValue(params[5]);
            boolean flag = flagBase.equals(Boolean.TRUE);
            Object completeExpr = parseValue(params[6]);
            Object result = DownloadHelper.scheduler.createTask(url, savePath, name, urlExpr, callback, flag, completeExpr, new DownloadStatusListener(this, 1));
            String cmdId = params[7].trim();
            dim(cmdId, result);
        }
    }

    public void hddg(String tempData) {
        String[] params = EventTracker.splitArgs(getArgs(tempData));
        if (params.length == 3) {
            Object vid = parseValue(params[0]);
            DownloadTask2 task;
            if (vid instanceof DownloadTask2) {
                task = (DownloadTask2) vid;
            } else {
                int idx = (int) Double.parseDouble(String.valueOf(vid));
                task = (DownloadTask2) ((ArrayList) DownloadHelper.scheduler.tasks).get(idx);
            }

            String dataName = params[2].trim();
            String key = evalString(params[1]);
            Object res = DownloadScheduler.getProgress(task, key);

            dim(dataName, res);
        }
    }

    public void hddgl(String tempData) {
        String dataName = getArgs(tempData).trim();
        ArrayList taskList = (ArrayList) DownloadHelper.scheduler.tasks;

        dim(dataName, taskList);
    }


    public void hdds(String tempData) {
        String[] params = EventTracker.splitArgs(getArgs(tempData));
        if (params.length == 3) {
            Object vid = parseValue(params[0]);
            DownloadTask2 task;
            if (vid instanceof DownloadTask2) {
                task = (DownloadTask2) vid;
            } else {
                int idx = (int) Double.parseDouble(String.valueOf(vid));
                task = (DownloadTask2) ((ArrayList) DownloadHelper.scheduler.tasks).get(idx);
            }

            String fieldName = evalString(params[1]);
            Object value = parseValue(params[2]);

            DownloadHelper.scheduler.setState(task, fieldName, value);
        }
    }

    public void hdduigo(String tempData) {
        String[] params = EventTracker.splitArgs(getArgs(tempData));
        if (params.length == 0) {
            Intent listIntent = new Intent().setClass(context, DownList.class);
            context.startActivity(listIntent);
        } else if (params.length == 2) {
            Intent intent = new Intent(context, DownList.class);
            Bundle bundle = new Bundle();
            String bgColor = evalString(params[0]);
            bundle.putString("background", bgColor);

            String bgShadowColor = evalString(params[1]);
            bundle.putString("backgroundShadow", bgShadowColor);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    
    public void hdfl(String tempData) {
        String head = getFirstLineArgs(tempData);
        
        String curLine = "";
        ArrayList bodyList = new ArrayList();
        
        int nest = 0;
        String[] lines = StringSplitter.splitByChar(tempData, '\n');
        for (int i = 0; i < lines.length; ++i) {
            String line = lines[i];
            if (line.equals("{")) {
                ++nest;
            } else if (line.equals("}")) {
                --nest;
            } else if (nest == 0) {
                if (line.startsWith("else")) {
                    curLine = PredicateUtils.appendTwo(new StringBuilder(), lines[i], "\n");
                }
				continue;
            }
			
			curLine = PredicateUtils.appendTwo(PredicateUtils.newBuilder(curLine), lines[i], "\n");
            if (nest == 0) {
				bodyList.add(extractBody(curLine));
            }
        }
		
        DownloadTask task = null;

		
        String[] args = EventTracker.splitArgs(head);
        if (args.length == 2) {
            String src = evalString(args[0]);
            src = FileHelper.resolvePath(context, src);
            
            task = new DownloadTask(src);
            dim(args[1].trim(), task);
            
        } else if (args.length == 3) {
            String src = evalString(args[0]);
            src = FileHelper.resolvePath(context, src);
            
            String savePath = evalString(args[1]);
            savePath = FileHelper.resolvePath(context, savePath);
            
            task = new DownloadTask(src, savePath);
            dim(args[2].trim(), task);
            
        } else if (args.length == 6) {
            String src = evalString(args[0]);
            src = FileHelper.resolvePath(context, src);
            
            String savePath = evalString(args[1]);
            savePath = FileHelper.resolvePath(context, savePath);
            
            String thread = evalString(args[2]);
            int threadN = (int) Double.parseDouble(thread);

            String limit = evalString(args[3]);
            int limitN = (int) Double.parseDouble(limit);

            Object b = parseValue(args[4]);
            boolean boo = b.equals(Boolean.TRUE);
            
            task = new DownloadTask(src, threadN, limitN, boo, savePath);
            dim(args[5].trim(), task);
        }

        
        if (task != null) {
            task.title = ((String) bodyList.get(0)).trim();
            task.message = ((String) bodyList.get(1)).trim();
            
            DownloadStatusListener listener = new DownloadStatusListener(this, 1);
            task.listener = listener;
            if (!task.items.isEmpty()) task.refresh();
        }
    }


    public void hdfla(String tempData) {

        String[] args = EventTracker.splitArgs(getArgs(tempData));
        int length = args.length;


        Object vid = parseValue(args[0]);
        if (vid instanceof DownloadTask) {
            DownloadTask task = (DownloadTask) vid;
			
            if (length == 4) {
                String fieldName = evalString(args[1]);
				
                String indexStr = evalString(args[2]);
                int index = (int) Double.parseDouble(indexStr);
				
                Object value = parseValue(args[3]);
				
                task.set(index, value, fieldName);
                task.refresh();
				
            } else if (length == 5) {
                String fieldName = evalString(args[1]);
				
                String indexStr = evalString(args[2]);
                int index = (int) Double.parseDouble(indexStr);
                
                Object value = parseValue(args[3]);
				
                String value2 = evalString(args[4]);
                value2 = FileHelper.resolvePath(context, value2);
				
                task.setWith(index, value, fieldName, value2);
                task.refresh();
            }
        }
    }


    public void hs(String cmdName) {
        cmdName = cmdName.replace("\\&", "\\\\\\&");
        String[] params = EventTracker.splitArgs(getArgs(cmdName));
        if (params.length == 2) {
            String url = evalString(params[0]);
            if (url.equals("cookie")) {
                String cookie = OffsetBehavior.getCookie(url);
                String cmdId = params[1].trim();
				
                dim(cmdId, cookie);
            } else if (url.startsWith("cookie:")) {
                url = url.substring(7);
                String cookie = OffsetBehavior.getCookie(url);
                String cmdId = params[1].trim();

                dim(cmdId, cookie);
            } else {
                Object result = OffsetBehavior.getSetting(url, (String) null,
                                                          (String) null);
                String cmdId = params[1].trim();
				
                dim(cmdId, result);
            }
        } else if (params.length == 4) {
            Object url = parseValue(params[0]);
            Object postData = parseValue(params[1]);
            Object refUrl = parseValue(params[2]);
            Object result = OffsetBehavior.getSetting((String) url,
                                                      (String) postData, (String) refUrl);
            String cmdId = params[3].trim();
			
            dim(cmdId, result);
        } else if (params.length == 5) {
            Object url = (String) parseValue(params[0]);
            Object postData = (String) parseValue(params[1]);
            Object refUrl = (String) parseValue(params[2]);
            Object basicAuth = (String) parseValue(params[3]);
            Object result = OffsetBehavior.getSettingWithDefault((String) url,
                                                                 (String) postData, (String) refUrl, (String) basicAuth);
            String cmdId = params[4].trim();
			
            dim(cmdId, result);
        } else if (params.length == 6) {
            Object url = (String) parseValue(params[0]);
            Object postData = (String) parseValue(params[1]);
            Object refUrl = (String) parseValue(params[2]);
            Object basicAuth = (String) parseValue(params[3]);
            Object base64Flag = parseValue(params[4]);
            boolean base64 = base64Flag.equals(Boolean.TRUE); 
            Object result = OffsetBehavior.getSettingFlag((String) url, (String) postData,
                                                          (String) refUrl, (String) basicAuth, base64);
            String cmdId = params[5].trim();
			
            dim(cmdId, result);
        } else if (params.length == 7) {
            Object url = (String) parseValue(params[0]);
            Object postData = (String) parseValue(params[1]);
            Object refUrl = (String) parseValue(params[2]);
            Object basicAuth = (String) parseValue(params[3]);
            Object base64Flag = parseValue(params[4]);
            boolean base64 = base64Flag.equals(Boolean.TRUE); 
            Object userAgent = (String) parseValue(params[5]);
            Object result = OffsetBehavior.getSettingFull((String) url, (String) postData,
                                                          (String) refUrl, (String) basicAuth, base64, (String) userAgent, 20000, 20000,
                                                          null);
            String cmdId = params[6].trim();
			
            dim(cmdId, result);
        } else if (params.length == 10) {
            String cmdId = params[9].trim();
			
            Object url = (String) parseValue(params[0]);
            Object postData = (String) parseValue(params[1]);
            Object refUrl = (String) parseValue(params[2]);
            Object basicAuth = (String) parseValue(params[3]);
            Object base64Flag = parseValue(params[4]);
            boolean base64 = base64Flag.equals(Boolean.TRUE); 
            Object userAgent = (String) parseValue(params[5]);

            String connectTimeoutStr = evalString(params[6]);
            int connectTimeout = Integer.parseInt(connectTimeoutStr);

            String readTimeoutStr = evalString(params[7]);
            int readTimeout = Integer.parseInt(readTimeoutStr);

            Object extraValue = parseValue(params[8]);
            if (extraValue != null) extraValue = extraValue.toString(); 
            Object result = OffsetBehavior.getSettingFull((String) url, (String) postData,
                                                          (String) refUrl, (String) basicAuth, base64, (String) userAgent, connectTimeout, readTimeout,
                                                          (String) extraValue);
            dim(cmdId, result);
        } else if (params.length == 1) {
            String cookieUrl = evalString(params[0]);
            OffsetBehavior.getCookie(cookieUrl);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void hsas(String cmdName) {
        String[] params = EventTracker.splitArgs(getArgs(cmdName));
        if (params.length == 2) {
            Object target = parseValue(params[0]);
			View view
			= target instanceof View ? (View) target : findView(target, params[0]);
            if (view instanceof WebView) {
                android.webkit.WebView wv = (WebView) view;
                wv.removeJavascriptInterface("iapp");
                if (parseValue(params[1]).equals(Boolean.TRUE)) {
                    wv.addJavascriptInterface(new iapp(context, activity), "iapp");
                }
            }
        }
    }

    public void huf(String cmdName) {
        String[] params = EventTracker.splitArgs(getArgs(cmdName));

        if (params.length == 5) {
            try {
                String filePath = evalString(params[0]);
                String startStr = evalString(params[1]);
                String endStr = evalString(params[2]);
                String regexStr = evalString(params[3]);

                Object result = OffsetBehavior.readFileContent(context, filePath, startStr, endStr, regexStr, null);
                String cmdId = params[4].trim();
				
                dim(cmdId, result);
			} catch (Exception e) {
                dim(params[4].trim(), null);
            }
        } else if (params.length == 6) {
            try {
                String filePath = evalString(params[0]);
                String startStr = evalString(params[1]);
                String endStr = evalString(params[2]);
                String regexStr = evalString(params[3]);
                Object defWordPropertiesObj = parseValue(params[4]);
                String defWordProperties = (String) defWordPropertiesObj;
                Object result = OffsetBehavior.readFileContent(context, filePath, startStr, endStr, regexStr, defWordProperties);
                String cmdId = params[5].trim();
				
                dim(cmdId, result);
			} catch (Exception e) {
                dim(params[5].trim(), null);
            }
        }
    }

    public void hw(String cmdName) {
        String[] params = EventTracker.splitArgs(getArgs(cmdName));
        if (params.length == 1) {
            Intent intent = new Intent(context, Webview.class);
            Bundle bundle = new Bundle();
            String url = evalString(params[0]);
			
            bundle.putString("WebURL", url);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (params.length == 3) {
            Intent intent = new Intent(context, Webview.class);
            Bundle bundle = new Bundle();
            String url = evalString(params[0]);
            bundle.putString("WebURL", url);

            String bgColor = evalString(params[1]);
            bundle.putString("background", bgColor);

            String bgShadowColor = evalString(params[2]);
            bundle.putString("backgroundShadow", bgShadowColor);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    
    public void hws(String cmdName) {
        String expr = getArgs(cmdName);
        Object value = parseValue(expr);
        String urlStr = String.valueOf(value);

        Intent intent;
        try {
            intent = OffsetBehavior.buildIntent(context, urlStr);
        } catch (Exception e) {
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = AbstractFutureHelper.toUri(context, urlStr);
            intent.setData(uri);
        }
        context.startActivity(intent);
    }

    
    public final Object getValue(String expression) {
        if (isValidString(expression)) {
            int dotIndex = expression.indexOf('.');
            if (dotIndex != -1) {
                String prefix = expression.substring(0, dotIndex).trim();
                String key = PredicateUtils.substringTrimmed(dotIndex, expression, 1);
                if (prefix.equals("ss")) {
                    return EventTracker.ssValues.get(key);
                }
                if (prefix.equals("sss")) {
                    return EventTracker.sssValues.get(key);
                }
                return variables.get(key);
            }
            return variables.get(expression);
        }
        try {
            VariableResolver resolver = new VariableResolver(this);
            ExpressionNode2 node = ExpressionParser.parse2(expression, resolver);
            double numVal = node.getNumber();
            int boolFlag = node.getFlag();
            if (boolFlag < 0) {
                int type = node.getType();
                if (type == 3) {
                    return node.getText();
                }
                if (type != 2) {
                    return numVal;
                }
                return node.getData();
            }
            return boolFlag != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public int if_y2(String tempData) {
        String curLine = "";
        int nest = 0;
        String[] lines = StringSplitter.splitByChar(tempData, '\n');
        for (int i = 0; i < lines.length; ++i) {
            String line = lines[i];
            if (line.equals("{")) {
                ++nest;
            } else if (line.equals("}")) {
                --nest;
            } else if (nest == 0) {
                if (line.startsWith(EventTracker.keywords[0])) {
                    curLine = PredicateUtils.appendTwo(new StringBuilder(), lines[i], "\n");
                    continue;
                }
                if (lines[i].startsWith("else")) {
                    String elseBody = lines[i].substring(4).trim();
                    // "else if(" is rewritten into a plain "if(" branch
                    if (elseBody.startsWith("f(")) {
                        curLine = String.valueOf(EventTracker.keywords[0]) + elseBody.substring(2) + "\n";
                        continue;
                    }
                    curLine = PredicateUtils.appendTwo(new StringBuilder(), lines[i], "\n");
                    continue;
                }
                continue;
            }

			curLine = PredicateUtils.appendTwo(PredicateUtils.newBuilder(curLine), lines[i], "\n");

            if (nest != 0) {
                continue;
            }

            if (curLine.startsWith(EventTracker.keywords[0])) {
                if (evalCondition(getFirstLineArgs(curLine))) {
                    int branchResult = YuGo(extractBody(curLine));
                    if (branchResult != 2) {
                        if (branchResult == 1) {
                            return branchResult;
                        }
                        return 0;
                    }
                    return 2;
                }
            } else {
                int branchResult = YuGo(extractBody(curLine));
                if (branchResult != 2) {
                    if (branchResult == 1) {
                        return branchResult;
                    }
                    return 0;
                }
                return 2;
            }


        }
        return 0;
    }

    public boolean is(int code) {
        return code == 2 || code == -1;
    }

    public void java(String cmdName) {
        boolean hasBrace = cmdName.endsWith("}");
        String block = hasBrace ? extractBody(cmdName) : null;

        String header = getFirstLineArgs(cmdName);
        String[] args = EventTracker.splitArgs(header);

        Object result = null;
        int total = args.length;
        if (total > 2) {
            int extra = total - 3;
            Object[] callArgs = null;
            if (total > 3) {
                callArgs = new Object[extra];
                for (int i = 3; i < total; ++i) {
                    callArgs[i - 3] = parseValue(args[i]);
                }
            }

            try {
                Object target = parseValue(args[1]);
                String methodName = evalString(args[2]);
                result = BitmapUtil.invoke(context, target, methodName, callArgs, block == null ? null : this, block);
            } catch (Throwable e) {
                e.printStackTrace();
                String err = String.valueOf(String.valueOf("javaErr\uff1a\n" + "\u7b2c" + pendingId + "\u884c,\u9519\u8bef,\u4f46\u4e0d\u7ec8\u6b62:" + cmdName));
                showText(err);
            }

            String varName = args[0].trim();
            dim(varName, result);
        }
    }

    public void javacb(String cmdName) {
        String body = extractBody(cmdName);
        String head = getFirstLineArgs(cmdName);
        String[] parts = EventTracker.splitArgs(head);

        Class clazz = (Class) parseValue(parts[1]);
        Object result = null;
        try {
            ClassLoader loader =clazz.getClassLoader();
            result = BitmapUtil.newInstance(loader, clazz, this, body);
        } catch (Throwable e) {
            e.printStackTrace();
            String err = String.valueOf(String.valueOf("javaErr\uff1a\n" + "\u7b2c" + pendingId + "\u884c,\u9519\u8bef,\u4f46\u4e0d\u7ec8\u6b62:" + cmdName));
            showText(err);
        }

        dim(parts[0].trim(), result);
    }

    public void javags(String cmdName) {
        String[] params = EventTracker.splitArgs(getArgs(cmdName));
        int len = params.length;

        if (len == 3) {
            Object result = null;
            try {
                Object target = parseValue(params[1]);
                String fieldName = evalString(params[2]);
                result = BitmapUtil.getField(target, fieldName);
            } catch (Throwable e) {
                e.printStackTrace();
                String err = String.valueOf(String.valueOf("javaErr\uff1a\n" + "\u7b2c" + pendingId + "\u884c,\u9519\u8bef,\u4f46\u4e0d\u7ec8\u6b62:" + cmdName));
                showText(err);
            }
            String varName = params[0].trim();
            dim(varName, result);
        } else if (len == 4) {
            Object classObj = parseValue(params[2]);
            Object result;
            if (classObj instanceof Class) {
                Class cls = (Class) classObj;
                Object target = parseValue(params[1]);
				
                result = BitmapUtil.getStaticField(target, cls, evalString(params[3] ));
            } else {
				Object target = parseValue(params[1]);
                    
					result
					= BitmapUtil.getFieldByName(target, classObj.toString(), evalString(params[3]));
            }
            String varName = params[0].trim();
            dim(varName, result);
        }
    }



    /**
     * Arguments are name, class (a Class or a class name), then constructor arguments. A trailing
     * "}" body is passed along with this instance. Without one, both are null.
     */
    public void javanew(String str){
        Object java;
        String func = null;
        if( str.endsWith("}")){
            func = extractBody(str);
        }
        String val = getFirstLineArgs(str);
        String[] vals = EventArgs.splitArgs(val);
        int eu = vals.length;
        if( eu <= 1 ) return;
        Object[] arr = null;
        String name = vals[0].trim();
        String arg2 = vals[1];
        if( eu > 2 ){
            // Extra arguments start at index 2, so five arguments give an array of three. With
            // exactly two, arr stays null rather than empty.
            arr = new Object[eu - 2];
            for( int i = 2;i < eu;i++){
                arr[i - 2] = parseValue(vals[i]);
            }
        }

        Object arg = parseValue(arg2);
        try {
            if( arg instanceof Class){
                java = BitmapUtil.newInstance(context, (Class)arg, arr, func == null ? null : this, func);
            }else {
                // A non-Class value is resolved by its toString. A null value throws inside the
                // try and ends in the error path.
                java = BitmapUtil.newInstanceByName(context, arg.toString(), arr, func == null ? null : this, func);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            java = null;
            // The message reports pendingId as the line, and execution continues. The name is
            // still bound, to null.
            showText("javaErr：\n第"+pendingId+"行,错误,但不终止:" + str);
        }
        dim(name,java);
    }

    /**
     * Four arguments mean name, target, field, value. Five insert a class (or class name) before
     * the field. Any other count does nothing.
     */
    public void javass(String str){
        Object out;
        String val = getArgs(str);
        String[] vals = EventArgs.splitArgs(val);
        int eu = vals.length;
        if (eu == 4) {
            String name = vals[0].trim();
            String arg2 = vals[1];
            String arg3 = vals[2];
            String arg4 = vals[3];
            try {
                Object target = parseValue(arg2);
                String field = evalString(arg3);
                out = BitmapUtil.setField(target, parseValue(arg4), field);
            } catch (Throwable e) {
                e.printStackTrace();
                out = null;
                showText("javaErr：\n第"+pendingId+"行,错误,但不终止:" + str);
            }
            dim(name, out);
            return;
        }
        if (eu == 5) {
            String name = vals[0].trim();
            String arg2 = vals[1];
            String c = vals[2];
            String arg3 = vals[3];
            String arg4 = vals[4];

            // The class argument is parsed before the try, so an exception thrown while parsing it
            // is not caught here.
            Object b = parseValue(c);
            try {
                if( b instanceof Class){
                    out = BitmapUtil.setClassField(parseValue(arg2), (Class) b, evalString(arg3), parseValue(arg4));
                }else {
                    out = BitmapUtil.setClassNameField(parseValue(arg2), b.toString(), evalString(arg3), parseValue(arg4));
                }
            } catch (Throwable e) {
                e.printStackTrace();
                out = null;
                showText("javaErr：\n第"+pendingId+"行,错误,但不终止:" + str);
            }
            dim(name, out);
        }
    }

    /**
     * Arguments are name, target, class, method name, then call arguments from index 4. Six
     * arguments give a two-element array.
     */
    public void javax(String str){
        Object out;
        String func = null;
        if( str.endsWith("}")){
            func = extractBody(str);
        }
        String val = getFirstLineArgs(str);
        String[] vals = EventArgs.splitArgs(val);
        int eu = vals.length;
        // Fewer than four arguments leave no method name, so nothing is bound.
        if( eu <= 3) return;

        Object[] arr = null;
        String name = vals[0].trim();
        String arg1 = vals[1];
        String arg3 = vals[2];
        String arg4 = vals[3];
        if( eu > 4 ){
            arr = new Object[eu - 4];
            for( int i = 4;i < eu;i++){
                arr[i - 4] = parseValue(vals[i]);
            }
        }

        Object b = parseValue(arg3);
        try {
            if( b instanceof Class){
                out = BitmapUtil.invoke(context,parseValue(arg1),  (Class) b, evalString(arg4), arr, func == null ? null : this, func);
            }else {
                out = BitmapUtil.invokeByClassName(context,parseValue(arg1),  b.toString(), evalString(arg4), arr, func == null ? null : this, func);
            }

        } catch (Throwable e) {
            e.printStackTrace();
            out = null;
            showText("javaErr：\n第"+pendingId+"行,错误,但不终止:" + str);
        }
        dim(name,out);
    }

    /**
     * JSONArray.remove(int) needs API 19, which is what the NewApi suppression covers here.
     */
    @SuppressLint("NewApi")
    public void json(String str){
        String val = getArgs(str);
        String[] vals = EventArgs.splitArgs(val);
        int eu = vals.length;
//字符串转json
        if( eu == 2){
            try {
                JSONObject j = new JSONObject(evalString(vals[0]));
                dim(vals[1].trim(),j);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    JSONArray a = new JSONArray(evalString(vals[0]));
                    dim(vals[1].trim(),a);
                } catch (Exception ee) {
                    ee.printStackTrace();
                    dim(vals[1].trim(),null);
                }
            }
        }

//数组和键值
        if( eu == 3){
            Object json = parseValue(vals[1]);
            if( json.equals("size") ){
                Object j = parseValue(vals[0]);
                if( j instanceof JSONObject){
                    dim(vals[2].trim(),((JSONObject)j).length());
                    return;
                }
                if( j instanceof JSONArray){
                    dim(vals[2].trim(),((JSONArray)j).length());
                    return;
                }
                // -1 marks a value that is neither a JSONObject nor a JSONArray, so 0 still means
                // an empty container.
                dim(vals[2].trim(),-1);
                return;
            }
            if( json.equals("del") ){
                Object j = parseValue(vals[0]);
                if( j instanceof JSONObject){
                    ((JSONObject)j).remove(evalString(vals[2]));
                    return;
                }
                if( j instanceof JSONArray){
                    ((JSONArray)j).remove( (int) Double.parseDouble(evalString(vals[2])));
                    return;
                }
                return;
            }
            if( json.equals("json") ){
                Object j = parseValue(vals[0]);
                if( j instanceof JSONObject){
                    dim(vals[2].trim(),((JSONObject)j).toString());
                    return;
                }
                if( j instanceof JSONArray){
                    dim(vals[2].trim(),((JSONArray)j).toString());
                    return;
                }
                dim(vals[2].trim(),null);
                return;
            }

        }else if( eu == 4){
            // An unrecognised verb in the three- or four-argument forms does nothing and binds
            // nothing.
            Object json = parseValue(vals[1]);
//取
            if( json.equals("get") ){
                Object j = parseValue(vals[0]);
                try {
                    if( j instanceof JSONObject){
                        dim(vals[3].trim(),((JSONObject)j).get(evalString(vals[2])));
                        return;
                    }
                    if( j instanceof JSONArray){
                        dim(vals[3].trim(),((JSONArray)j).get( (int) Double.parseDouble(evalString(vals[2]))));
                        return;
                    }
                    dim(vals[3].trim(),null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    dim(vals[3].trim(),null);
                }
                return;
            }
//设
            if( json.equals("set") ){
                Object j = parseValue(vals[0]);
                try {
                    if( j instanceof JSONObject){
                        ((JSONObject)j).put(evalString(vals[2]),parseValue(vals[3]));
                        return;
                    }
                    if( j instanceof JSONArray){
                        ((JSONArray)j).put( (int) Double.parseDouble(evalString(vals[2])),parseValue(vals[3]));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
//队
            if( json.equals("list") ){
                Object j = parseValue(vals[0]);
                if( j instanceof JSONObject){
                    try {
                        dim(vals[3].trim(),((JSONObject)j).getJSONArray(evalString(vals[2])));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dim(vals[3].trim(),null);
                    }
                }else {
                    dim(vals[3].trim(),null);
                }
                return;
            }

//数据
            if( json.equals("data") ){
                Object j = parseValue(vals[0]);
                try {
                    if( j instanceof JSONObject){
                        dim(vals[3].trim(),((JSONObject)j).getJSONObject(evalString(vals[2])));
                        return;
                    }
                    if( j instanceof JSONArray){
                        dim(vals[3].trim(),((JSONArray)j).getJSONObject( (int) Double.parseDouble(evalString(vals[2]))));
                        return;
                    }
                    dim(vals[3].trim(),null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    dim(vals[3].trim(),null);
                }
                return;
            }
        }
    }

    /**
     * Resolution order: an Integer value whose source text starts with "ss." or "sss." is used
     * directly as a view id. Otherwise, source text with a dot and no quote is split at the first
     * dot. Otherwise, the value's own string is split the same way. Anything left is parsed as a
     * plain int id, and non-numeric text throws NumberFormatException.
     */
    public final View findView(Object arg1, String trim) {
        View view;
        trim = trim.trim();
        if( arg1 instanceof Integer && (trim.startsWith("ss.") || trim.startsWith("sss."))){
            view = activity.findViewById(Integer.parseInt(arg1.toString()));
            return view;
        }
        int i = trim.indexOf('.');
        // The quote check keeps a quoted literal that contains a dot from being split as source
        // text, so it falls through to its evaluated value instead.
        if( i != -1 && trim.indexOf('"') == -1 ){
            String b = trim.substring(0,i);
            String c = trim.substring(i+1);
            // The prefix before the first dot must map to something whose string form is an int.
            // An unknown prefix yields null rather than an exception.
            Object d = globalMap.get(b);
            if (d == null) {
                view = null;
            } else {
                view = PredicateUtils.findViewByOffset(Integer.parseInt(String.valueOf(d)), activity, c);
            }
            return view;
        }

        String str = String.valueOf(arg1);
        int i1 = str.indexOf('.');
        if( i1 != -1){
            String b = str.substring(0,i1);
            String c = str.substring(i1+1);
            Object d = globalMap.get(b);
            if (d == null) {
                view = null;
            } else {
                view = PredicateUtils.findViewByOffset(Integer.parseInt(String.valueOf(d)), activity, c);
            }
            return view;
        }
        return activity.findViewById(Integer.parseInt(str));
    }

    /**
     * Real metrics include system decorations and getMetrics excludes them. A real height of 2340
     * with a usable height of 2208 gives 132. A bar placed at the side leaves the heights equal
     * and gives 0.
     */
    public final int getNavigationBarHeight() {
        try {
// 获取屏幕的真实尺寸
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics realMetrics = new DisplayMetrics();
            Class<?> clazz = Class.forName("android.view.Display");
            Method method = clazz.getMethod("getRealMetrics", new Class[]{DisplayMetrics.class});
            method.invoke(display, realMetrics);

// 获取可用区域尺寸（不包括导航栏）
            DisplayMetrics usableMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(usableMetrics);

// 计算导航栏高度
            int navigationBarHeight = realMetrics.heightPixels - usableMetrics.heightPixels;

            return navigationBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including reflection lookup, reports 0 rather than throwing.
            return 0;
        }
    }

    public final int getStatusBarHeight() {
        try {
            Class<?> statusBarClass = Class.forName("com.android.internal.R$dimen");
            Object statusBarObject = statusBarClass.newInstance();
            // The field holds an int resource id. It is passed through toString and parsed back
            // before being resolved to pixels.
            int statusBarSize = Integer.parseInt(statusBarClass.getField("status_bar_height").get(statusBarObject).toString());
            return context.getResources().getDimensionPixelSize(statusBarSize);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void lan(String str){
        String val = getArgs(str);
        String[] vals = EventArgs.splitArgs(val);
//设置动画
        int i = (int) Double.parseDouble(evalString(vals[0]));
        BridgeUtils.overrideActivityTransition(activity, i);
    }

    public void loadjar(String str){
        String val = getArgs(str);
        String[] vals = EventArgs.splitArgs(val);
        int eu = vals.length;

//使用当前类加载器
        if( eu == 2){
            LoadedJar jar = AbstractFutureHelper.loadJar(context,evalString(vals[0]), context.getClassLoader());
            dim(vals[1].trim(),jar);
            return;
        }

//使用当前类加载器,可选安装
        if( eu == 3){
            LoadedJar jar = AbstractFutureHelper.loadJar(context,evalString(vals[0]), context.getClassLoader());
            // Install only runs when the parsed value equals Boolean true. A string "true" does
            // not match.
            if( parseValue(vals[1]).equals(true)){
                AbstractFutureHelper.installJar(context,jar);
            }
            dim(vals[2].trim(),jar);
            return;
        }

//指定类加载器,可选安装
        if( eu == 4){
            // The third argument must evaluate to a ClassLoader, otherwise the cast throws
            // ClassCastException.
            LoadedJar jar = AbstractFutureHelper.loadJar(context,evalString(vals[0]), (ClassLoader) parseValue(vals[2]) );
            if( parseValue(vals[1]).equals(true)){
                AbstractFutureHelper.installJar(context,jar);
            }
            dim(vals[3].trim(),jar);
            return;
        }
    }

    public void loadso(String str){
        // The whole argument text is evaluated as one string and not split.
        System.loadLibrary(evalString(getArgs(str)));
    }

    /**
     * Forms by count: 2 is fill; 3 is radius, fill; 4 is stroke width, fill, stroke color; 5 is
     * stroke, radius, fill, stroke color; 6 is stroke, radius, gradient colors, stroke color,
     * orientation. The last argument is always the name.
     */
    public void ngde(String str){
        String val = getArgs(str);
        String[] vals = EventArgs.splitArgs(val);
//单纯填充
        if( vals.length == 2){
            int color = UrlUtils.parseColor(evalString(vals[0]));
            GradientDrawable gdd = EventKeyUtils.fillDrawable(color);
            dim(vals[1].trim(),gdd);
            return;
        }

//指定圆角,颜色
        if( vals.length == 3){
            int j = (int) Double.parseDouble( evalString(vals[0]) );
            int color = UrlUtils.parseColor(evalString(vals[1]));
            GradientDrawable gdd = EventKeyUtils.fillDrawable(color);
            // Sizes are truncated to int pixels, and a zero or negative value skips the corner or
            // stroke entirely.
            if( j > 0){
                gdd.setCornerRadius(j);
            }
            dim(vals[2].trim(),gdd);
            return;
        }

//指定边框粗细,填充颜色,边框颜色
        if( vals.length == 4){
            int j = (int) Double.parseDouble( evalString(vals[0]) );
            int color = UrlUtils.parseColor(evalString(vals[1]));
            int color2 = UrlUtils.parseColor(evalString(vals[2]));
            GradientDrawable gdd = EventKeyUtils.fillDrawable(color);
            if( j > 0){
                gdd.setStroke(j,color2);
            }
            dim(vals[3].trim(),gdd);
            return;
        }

//指定边框粗细,圆角,填充颜色,边框颜色
        if( vals.length == 5){
            int i = (int) Double.parseDouble( evalString(vals[0]) );
            int j = (int) Double.parseDouble( evalString(vals[1]) );
            int color = UrlUtils.parseColor(evalString(vals[2]));
            int color2 = UrlUtils.parseColor(evalString(vals[3]));
            GradientDrawable gdd = EventKeyUtils.fillDrawable(color);
            if( j > 0){
                gdd.setCornerRadius(j);
            }
            if( i > 0){
                gdd.setStroke(i,color2);
            }
            dim(vals[4].trim(),gdd);
            return;
        }

//渐变
        if( vals.length == 6){
            int i = (int) Double.parseDouble( evalString(vals[0]) );
            int j = (int) Double.parseDouble( evalString(vals[1]) );
            int color = UrlUtils.parseColor(evalString(vals[3]));
            String n1= evalString(vals[2]);
            // Gradient colors are separated by '|', for example "#ff0000|#0000ff" for two stops.
            // In this form vals[3] is the stroke color.
            String[] n = StringSplitter.splitByChar(n1,'|');
            int[] color2 = new int[n.length];
            for(int i2 = 0;i2 < n.length;i2++){
                color2[i2] = UrlUtils.parseColor(n[i2]);
            }

            String type = evalString(vals[4]);
            // An unrecognised orientation name falls back to TOP_BOTTOM.
            GradientDrawable gdd = new GradientDrawable((
                    type.equals("topbottom") ? GradientDrawable.Orientation.TOP_BOTTOM :
                            (type.equals("trbl") ? GradientDrawable.Orientation.TR_BL :
                                    (type.equals("rightleft") ? GradientDrawable.Orientation.RIGHT_LEFT :
                                            (type.equals("brtl") ? GradientDrawable.Orientation.BR_TL :
                                                    (type.equals("bottomtop") ? GradientDrawable.Orientation.BOTTOM_TOP :
                                                            (type.equals("bltr") ? GradientDrawable.Orientation.BL_TR :
                                                                    (type.equals("leftright") ? GradientDrawable.Orientation.LEFT_RIGHT :
                                                                            (type.equals("tlbr") ? GradientDrawable.Orientation.TL_BR : GradientDrawable.Orientation.TOP_BOTTOM
                                                                            )
                                                                    )
                                                            )
                                                    )
                                            )
                                    )
                            )
                    ), color2);

            if( j > 0){
                gdd.setCornerRadius(j);
            }
            if( i > 0){
                gdd.setStroke(i,color);
            }
            dim(vals[5].trim(),gdd);
        }
    }

    public void nslist(String str){
        String val = getArgs(str);
        // The whole argument text, trimmed, is the name. There is no splitting.
        dim(val.trim(),new ArrayList());
    }

    public void nsz(String str){
        String val = getArgs(str);
        String[] vals = EventArgs.splitArgs(val);
        int len = vals.length;
//创建java数组
        if( len == 2){
            // A negative size makes array creation throw NegativeArraySizeException.
            int i =  (int) Double.parseDouble(evalString(vals[0]));
            dim(vals[1].trim(),new Object[i]);
            return;
        }

//创建指定类型的java数组
        if( len == 3){
            int i =  (int) Double.parseDouble(evalString(vals[0]));
            Object c = parseValue(vals[1]);
            // The type may be a class name string or a Class. Any other value binds null.
            if( c instanceof String){
                Class<?> clazz = BitmapUtil.classForName(c.toString());
                Object array = Array.newInstance(clazz, i);
                dim(vals[2].trim(), array);
            }else if( c instanceof Class){
                Object array = Array.newInstance((Class<?>) c, i);
                dim(vals[2].trim(), array);
            }else {
                dim(vals[vals.length - 1].trim(),null);
            }
        }
    }

    public void nuibs(String str){
        String val = getArgs(str);
        String[] vals = EventArgs.splitArgs(val);
        int eu = vals.length;

        if( eu == 4){
            Object color,color1,color2;
            // The three color values are passed unconverted, and only the four-argument form does
            // anything.
            color = parseValue(vals[0]);
            color1 = parseValue(vals[1]);
            color2 = parseValue(vals[2]);
            StateDrawableBuilder util = new StateDrawableBuilder(context);
            StateListDrawable stateDrawable = util.build(color, color1, color2);
            dim(vals[vals.length - 1].trim(),stateDrawable);
        }
    }

    public void nvw(String str){
        ViewGroup group;
        View view;
    	String val = getArgs(str);
    	String[] vals = EventArgs.splitArgs(val);
        int eu = vals.length;
        // The first argument is parsed for every form, including the create forms that read it
        // again as an id string.
        Object arg1 = parseValue(vals[0]);
//添加子view,范围布局内
    	if( eu == 2 || eu == 3){
            if( arg1 instanceof View){
                view = (View)arg1;
            }else {
                view = findView(arg1,vals[0]);
            }
            if( view != null){
                Object arg2 = parseValue(vals[1]);
                if( arg2 instanceof ViewGroup){
                    group = (ViewGroup)arg2;
                }else {
                    group = (ViewGroup) findView(arg2,vals[1]);
                }
                if( group != null){
                    if( eu == 3){
                        // The optional third argument is the insertion index, truncated to int.
                        group.addView(view,(int) Double.parseDouble(evalString(vals[2])));
                        return;
                    }
                    group.addView(view);
                }
            }
            // A missing view or parent group ends the call without any message.
            return;
        }

//创建并添加子view,范围布局内
    	if( eu == 4){
            //************创建view
            String id = evalString(vals[0]);
            int il = 0;
            try {
                il = Integer.parseInt(id);
            }catch (Exception e){}
            // A non-numeric id, or an explicit 0, both leave il at 0, and the view then gets a
            // random id between 100000000 and 999999999.
            if( il == 0){
                il = UrlUtils.randomInt(100000000,999999999);
            }
            //找寻父布局
            Object arg2 = parseValue(vals[1]);
            if( arg2 instanceof ViewGroup){
                group = (ViewGroup)arg2;
            }else {
                group = (ViewGroup) findView(arg2,vals[1]);
            }
            if( group == null) return;
            ViewCreator uiBuild = new ViewCreator(context);
            uiBuild.mode = 0;
            String type = ViewCreator.normalizeType(evalString(vals[2]));
            String attr = evalString(vals[3]);
            if( type.equals("ProgressBar")){
                // attr is wrapped in newlines so a style= entry on the first or last line still
                // matches. For example, "w=1\nstyle=x" becomes "\nw=1\nstyle=x\n", which yields
                // "x".
                String s = UrlUtils.between("\n" + attr + "\n", "\nstyle=", "\n");
                if( s != null){
                    //创建自定义progressbar
                    view = uiBuild.createStyledView(il, type, s);
                }else {
                    view = uiBuild.createView(il, type);
                }
            }else {
                view = uiBuild.createView(il, type);
            }
            if( view == null) return;
            //配置布局属性
            ViewGroup.LayoutParams params = ViewCreator.createLayoutParams(group, view);
            // Layout params come from the parent before attributes are applied, and the view is
            // added to the group last.
            view.setLayoutParams(params);
            ViewCreator.applyProperties(new ColorParser(view, context), attr);
            // The tag is always a four-element array of type, attr, an empty string and null, in
            // that order.
            view.setTag(new Object[]{type,attr,"",null});
            group.addView(view);
            return;
        }

//创建并添加子view,范围布局内,存储view
        if( eu == 5){
            //************创建view
            String id = evalString(vals[0]);
            int il = 0;
            try {
                il = Integer.parseInt(id);
            }catch (Exception e){}
            if( il == 0){
                il = UrlUtils.randomInt(100000000,999999999);
            }
            //找寻父布局
            Object arg2 = parseValue(vals[1]);
            // With a null parent the view gets WRAP_CONTENT params, is never added to a group, and
            // is still handed to dim under the last argument.
            if( arg2 != null){
                if( arg2 instanceof ViewGroup){
                    group = (ViewGroup)arg2;
                }else {
                    group = (ViewGroup) findView(arg2,vals[1]);
                }
            }else group = null;

            //************创建view
            ViewCreator uiBuild = new ViewCreator(context);
            uiBuild.mode = 0;
            String type = ViewCreator.normalizeType(evalString(vals[2]));
            String attr = evalString(vals[3]);
            if( type.equals("ProgressBar")){
                String s = UrlUtils.between("\n" + attr + "\n", "\nstyle=", "\n");
                if( s != null){
                    //创建自定义progressbar
                    view = uiBuild.createStyledView(il, type, s);
                }else {
                    view = uiBuild.createView(il, type);
                }
            }else {
                view = uiBuild.createView(il, type);
            }
            if( view == null){
                dim(vals[vals.length - 1].trim(),null);
                return;
            }
            if( group != null){
                //配置布局属性
                ViewGroup.LayoutParams params2 = ViewCreator.createLayoutParams(group, view);
                view.setLayoutParams(params2);
            }else {
                ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(params2);
            }
            ViewCreator.applyProperties(new ColorParser(view, context), attr);
            view.setTag(new Object[]{type,attr,"",null});
            if( group != null){
                group.addView(view);
            }
            // Only this storing form binds events. The form without a name never calls bindEvents.
            bindEvents(view, "", null);
            dim(vals[vals.length - 1].trim(),view);
        }
    }

    /**
     * Checks run in this order: keywords, quoted text, numbers, then variable lookup. The keyword
     * "activity" yields context, not the activity field.
     */
    public final Object parseValue(String expr) {
        String value = expr.trim();
        if (value.equals("null")) {
            return null;
        }
        if (value.equals("true")) {
            return Boolean.TRUE;
        }
        if (value.equals("false")) {
            return Boolean.FALSE;
        }
        if (value.equals("activity")) {
            return context;
        }
        // Quoted text is either a plain literal or an expression to evaluate
        if (value.startsWith("\"") && value.endsWith("\"")) {
            if (ScriptTextUtils.isValidQuotedString(value)) {
                return EventArgs.unescape(value.substring(1, value.length() - 1));
            }
            // A boolean flag of 0 or more wins over the node type. Type 3 gives text, type 2 gives
            // data, and anything else gives the double. A parse failure falls back to the
            // unquoted, unescaped text.
            try {
                ExpressionNode2 node = ExpressionParser.parse2(value, new VariableResolver(this));
                double number = node.getValue();
                int state = node.getBooleanFlag();
                if (state >= 0) {
                    return state != 0;
                }
                int type = node.getType();
                if (type == 3) {
                    return node.getText();
                }
                if (type == 2) {
                    return node.getData();
                }
                return number;
            } catch (Exception e) {
                e.printStackTrace();
                return EventArgs.unescape(value.substring(1, value.length() - 1));
            }
        }
        // Text starting with "00" stays a String, so "007" and "00.5" keep their zeros. Integers
        // of at most 9 characters become Integer, since 999999999 still fits an int. Longer ones
        // become Long, so "-123456789" (10 characters) is a Long. Values past the long range throw
        // NumberFormatException.
        if (value.matches("[+-]?[0-9]+[0-9]*(\\.[0-9]+)?")) {
            if (value.contains(".")) {
                if (!value.startsWith("00")) {
                    return Double.parseDouble(value);
                }
            } else if (!value.startsWith("00")) {
                if (value.length() < 10) {
                    return Integer.parseInt(value);
                }
                return Long.parseLong(value);
            }
            return value;
        }
        return getValue(value);
    }

    public void openRestoreinterface(String layout, ViewGroup group, int idOffset, Object tag) {
        Context context = this.context;
        ViewCreator creator = new ViewCreator(context);
        creator.mode = 0;
        YuUtils.restoreInterface(this, context, layout, group, idOffset, tag, creator);
    }

    public void openRestoreinterfaceX(String layout, ViewGroup group, int idOffset, Object tag, ViewCreator creator, String xmlName) {
        String idText = UrlUtils.substringBetween(layout, "id=\"", "\"");
        int id = -1;
        try {
            id = Integer.parseInt(idText);
        } catch (Exception e) {
            // a missing or invalid id keeps -1
        }
        String parentIdText = UrlUtils.substringBetween(layout, "did=\"", "\"");
        int parentId = -1;
        try {
            parentId = Integer.parseInt(parentIdText);
        } catch (Exception e) {
            // a missing or invalid parent id keeps -1
        }
        String type = UrlUtils.substringBetween(layout, "type=\"", "\"");
        String properties = UrlUtils.getTagContent(layout, "ppt");
        String events = UrlUtils.getTagContent(layout, "event");
        // Nothing is built unless both id and did parse as integers.
        if (id != -1 && parentId != -1) {
            int viewId = id + idOffset;
            int groupId = parentId + idOffset;
            View view;
            if (type.equals("ProgressBar")) {
                // The surrounding newlines let "style=" match on the first or last line, and only
                // at the start of a line.
                String style = UrlUtils.substringBetween("\n" + properties + "\n", "\nstyle=", "\n");
                if (style != null) {
                    view = creator.createStyledView(viewId, type, style);
                } else {
                    view = creator.createView(viewId, type);
                }
            } else {
                view = creator.createView(viewId, type);
            }
            if (view != null) {
                // A parent did of 0 makes groupId equal idOffset, so the view goes straight into
                // the given group. Any other did is looked up below it. With id 3, did 0 and
                // offset 1000, view 1003 is added directly to group.
                if (groupId != idOffset) {
                    group = (ViewGroup) group.findViewById(groupId);
                }
                view.setLayoutParams(ViewCreator.createLayoutParams(group, view));
                ViewCreator.applyProperties(new ColorParser(context, view, idOffset), properties);
                if (view instanceof DrawerLayout) {
                    events = events + "<eventItme type=\"$__tag_namexml_\">" + xmlName + "</eventItme>";
                }
                // The tag array order is type, properties, events, caller tag.
                view.setTag(new Object[]{type, properties, events, tag});
                bindEvents(view, events, xmlName);
                group.addView(view);
            }
        }
    }

    /**
     * Bytes are rendered as signed decimals separated by spaces, so {72, -1} becomes "72 -1". With
     * three arguments, a null charset uses the platform default. An unsupported charset stores
     * null.
     */
    public void otob(String args) {
        String[] allArgs = EventArgs.splitEventArgs(getArgs(args));
        int size = allArgs.length;
        if (size == 2) {
            String filePath = evalString(allArgs[0]);
            byte[] vals = YuUtils.getRawData(this.context, filePath);
            if (vals == null) {
                dim(allArgs[1].trim(), null);
                return;
            }
            StringBuilder buffer = new StringBuilder();
            for (byte val : vals) {
                buffer.append(' ').append(val);
            }
            dim(allArgs[1].trim(), buffer.toString().trim());
        } else if (size == 3) {
            Object charsetName2 = parseValue(allArgs[0]);
            byte[] vals2 = null;
            if (charsetName2 == null) {
                vals2 = evalString(allArgs[1]).getBytes();
            } else {
                try {
                    vals2 = evalString(allArgs[1]).getBytes(charsetName2.toString());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            if (vals2 == null) {
                dim(allArgs[2].trim(), null);
                return;
            }
            StringBuilder buffer2 = new StringBuilder();
            for (byte val2 : vals2) {
                buffer2.append(' ').append(val2);
            }
            dim(allArgs[2].trim(), buffer2.toString().trim());
        } else if (size == 4) {
            Object value = parseValue(allArgs[0]);
            if (value.equals("file")) {
                String filePath = evalString(allArgs[2]);
                byte[] vals3 = YuUtils.getRawData(this.context, filePath);
                dim(allArgs[3].trim(), vals3);
            } else if (value.equals("str")) {
                Object charsetName3 = parseValue(allArgs[1]);
                byte[] vals4 = null;
                if (charsetName3 == null) {
                    vals4 = evalString(allArgs[2]).getBytes();
                } else {
                    try {
                        vals4 = evalString(allArgs[2]).getBytes(charsetName3.toString());
                    } catch (UnsupportedEncodingException e2) {
                        e2.printStackTrace();
                    }
                }
                dim(allArgs[3].trim(), vals4);
            }
        }
    }

    public final String evalString(String expr) {
        return String.valueOf(parseValue(expr));
    }

    /**
     * The launch component is read from the Intent's text form. A short class such as
     * "cmp=com.a/.Main" is prefixed with the package, giving "com.a.Main". No launch intent gives
     * "".
     */
    public final String getLaunchActivityName(String packageName) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            String component = UrlUtils.substringBetween(launchIntent.toString(), "cmp=", " ");
            if (component != null) {
                String className = UrlUtils.substringBetween(component, "/", null);
                if (className != null) {
                    if (className.startsWith(".")) {
                        return PredicateUtils.concat2(packageName, className);
                    }
                    return className;
                }
            }
        }
        return "";
    }

    public final int parseDimension(String size) {
        // -1 and -2 are the layout constants for match_parent and wrap_content
        if (size.equals("-1")) {
            return -1;
        }
        if (size.equals("-2")) {
            return -2;
        }
        if (size.endsWith("dp")) {
            return UrlUtils.dpToPx(context, Float.parseFloat(size.substring(0, size.length() - 2)));
        }
        // Plain numbers are truncated toward zero, so "12.9" gives 12. Non-numeric text throws
        // NumberFormatException.
        return (int) Double.parseDouble(size);
    }

    /**
     * One argument builds a loader on this context and two build one on a resolved path. Three
     * pick its assets or resources, and four fetch a resource by name and type. Five store the raw
     * identifier when the fourth is true; getIdentifier returns 0 when the name is not found. A
     * non-loader first argument stores nothing.
     */
    public void res(String args) {
        String[] allArgs = EventArgs.splitEventArgs(getArgs(args));
        int size = allArgs.length;
        if (size == 1) {
            String variableName = allArgs[0].trim();
            dim(variableName, new ResourceLoader(this.context));
            return;
        }
        if (size == 2) {
            String variableName = allArgs[1].trim();
            String path = evalString(allArgs[0]);
            String resolvedPath = FileHelper.resolvePath(this.context, path);
            dim(variableName, new ResourceLoader(this.context, resolvedPath));
            return;
        }
        if (size == 3) {
            Object loader = parseValue(allArgs[0]);
            if (loader instanceof ResourceLoader) {
                Object kind = parseValue(allArgs[1]);
                if (kind.equals("asset")) {
                    dim(allArgs[2].trim(), ((ResourceLoader) loader).assets);
                    return;
                }
                if (kind.equals("resources")) {
                    dim(allArgs[2].trim(), ((ResourceLoader) loader).resources);
                    return;
                }
            }
        } else if (size == 4) {
            Object loader = parseValue(allArgs[0]);
            if (loader instanceof ResourceLoader) {
                dim(allArgs[3].trim(), ((ResourceLoader) loader).getResource(evalString(allArgs[1]), evalString(allArgs[2])));
                return;
            }
        } else if (size == 5) {
            Object loader = parseValue(allArgs[0]);
            if (loader instanceof ResourceLoader) {
                if (parseValue(allArgs[3]).equals(Boolean.TRUE)) {
                    String variableName = allArgs[4].trim();
                    ResourceLoader resourceLoader = (ResourceLoader) loader;
                    String name = evalString(allArgs[1]);
                    String defType = evalString(allArgs[2]);
                    dim(variableName, resourceLoader.resources.getIdentifier(name, defType, resourceLoader.packageName));
                    return;
                }
                dim(allArgs[4].trim(), ((ResourceLoader) loader).getResource(evalString(allArgs[1]), evalString(allArgs[2])));
            }
        }
    }

    public void rps(String args) {
        String[] allArgs = EventArgs.splitEventArgs(getArgs(args));
        int size = allArgs.length;
        Activity activity = this.activity;
        // With no arguments, every permission declared in the package is requested.
        if (size == 0) {
            try {
                // 4096 is PackageManager.GET_PERMISSIONS
                YuUtils.requestPermissions(activity, activity.getPackageManager().getPackageInfo(activity.getPackageName(), 4096).requestedPermissions);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (size == 1) {
            try {
                Object permissions = parseValue(allArgs[0]);
                // An array of any element type is accepted, because each element goes through
                // String.valueOf.
                if (permissions.getClass().isArray()) {
                    int count = Array.getLength(permissions);
                    String[] names = new String[count];
                    for (int i = 0; i < count; i++) {
                        names[i] = String.valueOf(Array.get(permissions, i));
                    }
                    YuUtils.requestPermissions(activity, names);
                    return;
                }
                YuUtils.requestPermissions(activity, new String[]{String.valueOf(permissions)});
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (size == 2) {
            try {
                // checkSelfPermission returns 0 when granted, so the stored flag is true only when
                // the permission is missing.
                boolean notGranted = ContextCompat.checkSelfPermission(activity, String.valueOf(parseValue(allArgs[1]))) != 0;
                dim(allArgs[0].trim(), notGranted);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void s(String args) {
        String inner = args.substring(args.indexOf('(') + 1, args.lastIndexOf(')'));
        // The expression ends at the first comma, so it cannot contain a comma itself. Text
        // without any comma makes substring(0, -1) throw StringIndexOutOfBoundsException.
        int comma = inner.indexOf(',');
        String expr = inner.substring(0, comma).trim();
        // The -1 stays when parsing fails or the node type is negative, so a failure cannot be
        // told apart from a real result of -1. Otherwise the value is truncated: 7.9 becomes 7.
        long result = -1L;
        try {
            ExpressionNode2 node = ExpressionParser.parse2(isValidString(expr) ? evalString(expr) : expr, new VariableResolver(this, 0));
            double value = node.getValue();
            if (node.getType() >= 0) {
                result = (long) value;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dim(PredicateUtils.substringTrimmed(comma, inner, 1), result);
    }

    public void s2(String args) {
        String inner = args.substring(args.indexOf('(') + 1, args.lastIndexOf(')'));
        int comma = inner.indexOf(',');
        String expr = inner.substring(0, comma).trim();
        double result = -1.0;
        try {
            ExpressionNode2 node = ExpressionParser.parse2(isValidString(expr) ? evalString(expr) : expr, new VariableResolver(this, 0));
            double value = node.getValue();
            if (node.getType() >= 0) {
                result = value;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // String.format uses the default locale, so 3.14159 may come out as "3.14" or "3,14". A
        // failure stores "-1.00".
        dim(PredicateUtils.substringTrimmed(comma, inner, 1), String.format("%.2f", result));
    }

    public void sbp(String args) {
        String[] allArgs = EventArgs.splitEventArgs(getArgs(args));
        int size = allArgs.length;
        Object source = parseValue(allArgs[0]);
        Bitmap bitmap = source instanceof Bitmap ? (Bitmap) source : YuUtils.loadBitmap(context, String.valueOf(source));
        if (size == 2) {
            dim(allArgs[1].trim(), bitmap);
            return;
        }
        if (size == 6) {
            if (bitmap == null) {
                dim(allArgs[5].trim(), null);
                return;
            }
            // Coordinates and sizes are truncated from doubles. A rectangle outside the bitmap
            // makes createBitmap throw IllegalArgumentException.
            Bitmap cropped = Bitmap.createBitmap(bitmap, (int) Double.parseDouble(evalString(allArgs[1])),
                    (int) Double.parseDouble(evalString(allArgs[2])), (int) Double.parseDouble(evalString(allArgs[3])),
                    (int) Double.parseDouble(evalString(allArgs[4])));
            dim(allArgs[5].trim(), cropped);
            return;
        }
        if (size == 7) {
            if (bitmap == null) {
                dim(allArgs[6].trim(), null);
                return;
            }
            // The sixth argument is the rotation in degrees, applied with filtering while
            // cropping.
            Matrix matrix = new Matrix();
            matrix.preRotate((int) Double.parseDouble(evalString(allArgs[5])));
            Bitmap rotated = Bitmap.createBitmap(bitmap, (int) Double.parseDouble(evalString(allArgs[1])),
                    (int) Double.parseDouble(evalString(allArgs[2])), (int) Double.parseDouble(evalString(allArgs[3])),
                    (int) Double.parseDouble(evalString(allArgs[4])), matrix, true);
            dim(allArgs[6].trim(), rotated);
        }
    }

    public void scheng(String args) {
        String[] allArgs = EventArgs.splitEventArgs(getArgs(args));
        int size = allArgs.length;
        if (size == 2) {
            String variableName = allArgs[1].trim();
            double mathVal1 = Double.parseDouble(evalString(allArgs[1]));
            double mathVal2 = Double.parseDouble(evalString(allArgs[0]));
            dim(variableName, (long) (mathVal1 * mathVal2));
        } else if (size == 3) {
            String variableName2 = allArgs[2].trim();
            // The product is truncated to long: 2.5 times 3 stores 7. The four-argument form keeps
            // the double only when its third argument is true; otherwise nothing is stored.
            double mathVal3 = Double.parseDouble(evalString(allArgs[0]));
            double mathVal4 = Double.parseDouble(evalString(allArgs[1]));
            dim(variableName2, (long) (mathVal3 * mathVal4));
        } else if (size == 4) {
            Object bool = parseValue(allArgs[2]);
            if (bool.equals(true)) {
                String variableName3 = allArgs[3].trim();
                double mathVal5 = Double.parseDouble(evalString(allArgs[0]));
                double mathVal6 = Double.parseDouble(evalString(allArgs[1]));
                dim(variableName3, mathVal5 * mathVal6);
            }
        }
    }

    public void schu(String args) {
        String[] allArgs = EventArgs.splitEventArgs(getArgs(args));
        int size = allArgs.length;
        if (size == 2) {
            String variableName = allArgs[1].trim();
            double mathVal1 = Double.parseDouble(evalString(allArgs[1]));
            double mathVal2 = Double.parseDouble(evalString(allArgs[0]));
            dim(variableName, (long) (mathVal1 / mathVal2));
        } else if (size == 3) {
            String variableName2 = allArgs[2].trim();
            // The quotient is truncated: 7 / 2 stores 3. Dividing by zero gives Infinity, which
            // casts to Long.MAX_VALUE, and 0 / 0 gives NaN, which casts to 0.
            double mathVal3 = Double.parseDouble(evalString(allArgs[0]));
            double mathVal4 = Double.parseDouble(evalString(allArgs[1]));
            dim(variableName2, (long) (mathVal3 / mathVal4));
        } else if (size == 4) {
            Object bool = parseValue(allArgs[2]);
            if (bool.equals(true)) {
                String variableName3 = allArgs[3].trim();
                double mathVal5 = Double.parseDouble(evalString(allArgs[0]));
                double mathVal6 = Double.parseDouble(evalString(allArgs[1]));
                dim(variableName3, mathVal5 / mathVal6);
            }
        }
    }

    /**
     * The evaluated text must be an integer. A literal 90 arrives as "90" and works, but a double
     * result renders as "90.0" and makes parseInt throw NumberFormatException.
     */
    public void sdeg(String args) {
        String[] allArgs = EventArgs.splitEventArgs(getArgs(args));
        Object mathVal = evalString(allArgs[0]);
        EventArgs.degree = Integer.parseInt((String) mathVal);
    }

    /**
     * A Matcher first argument selects an operation by name. A String first argument compiles the
     * second as a regex, with the third as the flags, into a new Matcher. Unknown names store
     * nothing.
     */
    public void se(String args) {
        String[] allArgs = EventArgs.splitEventArgs(getArgs(args));
        int size = allArgs.length;
        Object pattern = parseValue(allArgs[0]);
        if (pattern instanceof Matcher) {
            Matcher matcher = (Matcher) pattern;
            String method = evalString(allArgs[1]);
            if (method.equals("sral")) {
                dim(allArgs[3].trim(), matcher.replaceAll(evalString(allArgs[2])));
            } else if (method.equals("srft")) {
                dim(allArgs[3].trim(), matcher.replaceFirst(evalString(allArgs[2])));
            } else if (method.equals("ms")) {
                dim(allArgs[2].trim(), matcher.matches());
            } else if (method.equals("find")) {
                // find with a start index resets the matcher before searching.
                if (size == 4) {
                    dim(allArgs[3].trim(), matcher.find((int) Double.parseDouble(evalString(allArgs[2]))));
                } else {
                    dim(allArgs[2].trim(), matcher.find());
                }
            } else if (method.equals("gl")) {
                // groupCount does not count group 0.
                dim(allArgs[2].trim(), matcher.groupCount());
            } else if (method.equals("start")) {
                if (size == 4) {
                    dim(allArgs[3].trim(), matcher.start((int) Double.parseDouble(evalString(allArgs[2]))));
                } else {
                    dim(allArgs[2].trim(), matcher.start());
                }
            } else if (method.equals("end")) {
                if (size == 4) {
                    dim(allArgs[3].trim(), matcher.end((int) Double.parseDouble(evalString(allArgs[2]))));
                } else {
                    dim(allArgs[2].trim(), matcher.end());
                }
            } else if (method.equals("group")) {
                if (size == 4) {
                    dim(allArgs[3].trim(), matcher.group((int) Double.parseDouble(evalString(allArgs[2]))));
                } else {
                    dim(allArgs[2].trim(), matcher.group());
                }
            }
        } else if (pattern instanceof String) {
            Pattern patternCompile = Pattern.compile(evalString(allArgs[1]), (int) Double.parseDouble(evalString(allArgs[2])));
            Matcher m2 = patternCompile.matcher(String.valueOf(pattern));
            dim(allArgs[3].trim(), m2);
        }
    }

    /**
     * Children are visited before their parent, so ids enter the list depth-first with the
     * innermost first. Ids of 0 or below are skipped.
     */
    public void setClickable(ArrayList<Integer> list, StringBuffer idList, View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);
                setClickable(list, idList, child);
            }
        }
        // The surrounding commas stop id 2 from matching inside ",12,".
        int id = view.getId();
        // idList holds the excluded ids, each written as ",id,"
        if (id <= 0 || idList.indexOf(new StringBuffer(",").append(id).append(',').toString()) != -1) {
            return;
        }
        if (!view.isClickable() && !view.isLongClickable()) {
            return;
        }
        list.add(id);
    }

    public void sgsz(String args) {
        String[] allArgs = EventArgs.splitEventArgs(getArgs(args));
        int size = allArgs.length;
        if (size == 3) {
            Object var = parseValue(allArgs[0]);
            try {
                // Array.get also reads primitive arrays, boxing each element. A non-array value or
                // an out-of-range index stores null.
                Object result = Array.get(var, (int) Double.parseDouble(evalString(allArgs[1])));
                dim(allArgs[2].trim(), result);
            } catch (Exception e) {
                e.printStackTrace();
                dim(allArgs[2].trim(), null);
            }
        }
    }

    public void sgszl(String args) {
        String[] allArgs = EventArgs.splitEventArgs(getArgs(args));
        Object array = parseValue(allArgs[0]);
        try {
            // Null or non-array values store -1.
            dim(allArgs[1].trim(), Array.getLength(array));
        } catch (Exception e) {
            e.printStackTrace();
            dim(allArgs[1].trim(), -1);
        }
    }

    public void shb(String arg) {
        String varName = getArgs(arg);
        ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence text = clipboard.getText();
        // An empty clipboard stores null rather than "null".
        dim(varName.trim(), text == null ? null : text.toString());
    }

    public void simei(String arg) {
        String varName = getArgs(arg);
        String simei = UrlUtils.getIMEI(context);
        dim(varName.trim(), simei);
    }

    public void simsi(String arg) {
        String varName = getArgs(arg);
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSubscriberId throws SecurityException without the phone-state permission, and
            // that case stores null.
            dim(varName.trim(), manager.getSubscriberId());
        } catch (Exception e) {
            e.printStackTrace();
            dim(varName.trim(), null);
        }
    }

    public void siof(String arg) {
        String[] allArgs = EventArgs.splitEventArgs(getArgs(arg));
        if (allArgs.length == 4) {
            // The start index is truncated. A missing substring stores -1.
            dim(allArgs[3].trim(), evalString(allArgs[0]).indexOf(evalString(allArgs[1]), (int) Double.parseDouble(evalString(allArgs[2]))));
        } else if (allArgs.length == 3) {
            dim(allArgs[2].trim(), evalString(allArgs[0]).indexOf(evalString(allArgs[1])));
        }
    }

    public void sit(String arg) {
        String[] allArgs = EventArgs.splitEventArgs(getArgs(arg));
        Object in = parseValue(allArgs[0]);
        String value = evalString(allArgs[1]);
        Intent intent = in instanceof Intent ? (Intent) in : new Intent();
        if (in instanceof Intent) {
            intent = (Intent) in;
        } else {
            // A first argument that is not an Intent gets a new Intent, handed to dim under that
            // name before any field is set.
            dim(allArgs[0].trim(), intent);
        }
        if (value.equals(("action"))) {
            intent.setAction(evalString(allArgs[2]));
        } else if (value.equals(("type"))) {
            intent.setType(evalString(allArgs[2]));
        } else if (value.equals(("extra"))) {
            // Only String[], Boolean, Integer and Long keep their types. Everything else, doubles
            // included, is put as text: 1.5 becomes "1.5".
            Object extra = parseValue(allArgs[3]);
            if (extra instanceof String[]) {
                intent.putExtra(evalString(allArgs[2]), (String[]) extra);
            } else if (extra instanceof Boolean) {
                intent.putExtra(evalString(allArgs[2]), extra.equals(true));
            } else if (extra instanceof Integer) {
                intent.putExtra(evalString(allArgs[2]), Integer.parseInt(String.valueOf(extra)));
            } else if (extra instanceof Long) {
                intent.putExtra(evalString(allArgs[2]), Long.parseLong(String.valueOf(extra)));
            } else {
                intent.putExtra(evalString(allArgs[2]), String.valueOf(extra));
            }
        } else if (value.equals(("flags"))) {
            intent.setFlags((int) Double.parseDouble(evalString(allArgs[2])));
        } else if (value.equals(("data"))) {
            intent.setData(YuUtils.getUri(context, evalString(allArgs[2])));
        } else if (value.equals(("classname"))) {
            intent.setClassName(evalString(allArgs[2]), evalString(allArgs[3]));
        } else if (value.equals(("component"))) {
            ComponentName componentName = new ComponentName(evalString(allArgs[2]), evalString(allArgs[3]));
            intent.setComponent(componentName);
        }
    }

    public void sj(String str2) {
        String[] str = EventArgs.splitEventArgs(getArgs(str2));
        if (str.length == 4) {
            Object sb = parseValue(str[1]);
            Object sb1 = parseValue(str[2]);

            // The null checks keep absent markers as real nulls; String.valueOf on a null Object
            // would pass the text "null" instead.
            String str0 = sb1 == null ? null : String.valueOf(sb1);
            String str1 = sb != null ? String.valueOf(sb) : null;
            dim(str[3].trim(), UrlUtils.substringBetween(evalString(str[0]), str1, str0));
        }
    }

	public void sjia(String codeLine) {
		String[] y = EventTracker.splitArgs(getArgs(codeLine));
		int length = y.length;
		// With two arguments the second one is both an operand and the target, so this acts as
		// "add into" (b = a + b). The 2- and 3-argument forms truncate the sum to a long, for
		// example 2.5 + 0.2 stores 2.
		if (length == 2) {
			String r2 = y[1].trim();
			double s = Double.parseDouble(evalString(y[1]));
			s += Double.parseDouble(evalString(y[0]));
			dim(r2, (long) s);
			return;
		}
		if (length == 3) {
			String r2 = y[2].trim();
			double s = Double.parseDouble(evalString(y[0]));
			s += Double.parseDouble(evalString(y[1]));
			dim(r2, (long) s);
			return;
		}
		// The double is kept only in the 4-argument form, when the third argument is true.
		if (length == 4 && parseValue(y[2]).equals(true)) {
			String r2 = y[3].trim();
			double s = Double.parseDouble(evalString(y[0]));
			s += Double.parseDouble(evalString(y[1]));
			dim(r2, s);
		}

	}

	public void sjian(String t) {
		String[] y = EventTracker.splitArgs(getArgs(t));
		int u = y.length;
		// With two arguments the target y[1] becomes y[1] - y[0]; for example, a = 3 and b = 10
		// store 7 in b.
		if (u == 2) {
			String r2 = y[1].trim();
			double s = Double.parseDouble(evalString(y[1]));
			s -= Double.parseDouble(evalString(y[0]));
			dim(r2, (long) s);
			return;
		}
		if (u == 3) {
			String r2 = y[2].trim();
			double s = Double.parseDouble(evalString(y[0]));
			s -= Double.parseDouble(evalString(y[1]));
			dim(r2, (long) s);
			return;
		}
		if (u == 4 && parseValue(y[2]).equals(true)) {
			String r2 = y[3].trim();
			double s = Double.parseDouble(evalString(y[0]));
			s -= Double.parseDouble(evalString(y[1]));
			dim(r2, s);
		}

	}

	public void sjxx(String codeLine) {
		String k = getArgs(codeLine);
		String[] cpuinfo = { "", "" };
		try {
			FileReader fr = new FileReader("/proc/cpuinfo");
			BufferedReader br = new BufferedReader(fr, 8192);
			// The first cpuinfo line contributes every token from index 2 on, each followed by a
			// space, and the second line contributes only its token at index 2. If reading fails,
			// both fields stay empty.
			String[] arrayOfString = br.readLine().split("\\s+");
			for (int i = 2; i < arrayOfString.length; i++) {
				cpuinfo[0] += arrayOfString[i] + " ";
			}
			String[] arrayOfString2 = br.readLine().split("\\s+");
			cpuinfo[1] += arrayOfString2[2];
			br.close();
		} catch (IOException e) {
		}
		String[] model = new String[3];
        int[] screen = new int[2];
        Activity activity=this.activity;
		screen[0] = activity.getWindowManager().getDefaultDisplay().getWidth();
		screen[1] = activity.getWindowManager().getDefaultDisplay().getHeight();
        int[] actuals = new int[2];
        DisplayMetrics metrics=new DisplayMetrics();
       PredicateUtils.getDisplayMetrics(activity,metrics);
        actuals[0] = metrics.widthPixels;
        actuals[1] = metrics.heightPixels;
		String[] info = {Build.MODEL,Build.BRAND,String.valueOf(Build.VERSION.SDK_INT)};
		model[0] = cpuinfo[0]+"\n"+cpuinfo[1];
		// The stored array is [cpu, screen, build]. The screen entry holds the default display's
		// width and height, then the metrics width and height, each on its own line.
		model[1] = screen[0]+"\n"+screen[1]+"\n"+actuals[0]+"\n"+actuals[1];
		model[2] = info[0]+"\n"+info[1]+"\n"+info[2];
		dim(k.trim(),  model);
		}

	public void sl(String codeLine) {
		String[] parts = EventTracker.splitArgs(getArgs(codeLine));
		int len = parts.length;
		if (len == 3) {
			// Three arguments always give a literal split; with four, a true third argument
			// switches to String.split, where the separator is a regular expression.
			String[] result = StringSplitter.splitByString(evalString(parts[0]), evalString(parts[1]), true);
			dim(parts[2].trim(),  result);
		} else if (len == 4) {
			String[] result;
			if (parseValue(parts[2]).equals(true)) {
				result = evalString(parts[0]).split(
						evalString(parts[1]));
			} else {
				result = StringSplitter.splitByString(evalString(parts[0]),
						evalString(parts[1]), true);
			}
			dim(parts[3].trim(),  result);
		}

	}

	public void slg(String codeLine) {
		String[] parts = EventTracker.splitArgs(getArgs(codeLine));
		dim(parts[1].trim(),
				 evalString(parts[0]).length());
	}

	public void slof(String codeLine) {
		String[] arr = EventTracker.splitArgs(getArgs(codeLine));
		if (arr.length == 4) {
			// The fourth argument is the index from which the search runs backwards.
			dim(arr[3].trim(),
					evalString(arr[0]).lastIndexOf(
							evalString(arr[1]),
							(int) Double.parseDouble(evalString(arr[2]))));
		} else if (arr.length == 3) {
			dim(arr[2].trim(),
					 evalString(arr[0]).lastIndexOf(
							evalString(arr[1])));
		}

	}

	public void slower(String codeLine) {
		String[] parts = EventTracker.splitArgs(getArgs(codeLine));
		String s = evalString(parts[0]);
		dim(parts[1].trim(),  s.toLowerCase());

	}

	public void sn(String codeLine) {
		String cc = codeLine.substring(codeLine.indexOf('(') + 1,
				codeLine.lastIndexOf(')'));
		// Only the first comma separates the expression from the target name.
		int a = cc.indexOf(',');
		String ccc = cc.substring(0, a).trim();
		// -1 is stored both when parsing fails and when the result is not a number.
		double s = -1;
		try {
			ExpressionNode2 node = ExpressionParser.parse2(
					(isValidString(ccc) ? evalString(ccc) : ccc),
					new VariableResolver(this, 0));
			double r = node.getNumber();
			if (node.getType() < 0) {
				/**
				 * 如果是-1说明结果不是数字而是字符串等其他类型
				 */
			} else {
				s = r;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		dim(PredicateUtils.substringTrimmed(a, cc, 1), s);

	}

	public void sot(String eventBody) {
		String cc= getFirstLineArgs(eventBody);
		String[] arr = EventTracker.splitArgs(cc);
		int len = arr.length;
		// Six arguments build a connection with forwarding mode 0 and five arguments with mode 1.
		// The event body after the first line is run by the MessageForwarder.
		if (len == 6) {
			String shijian = extractBody(eventBody);
			int fwq = (int) Double.parseDouble(evalString(arr[0]));
			String jj=evalString(arr[1]);
			String ip = FileHelper.resolvePath(context,
                    jj);
			int lasttime = (int) Double.parseDouble(evalString(arr[2]));
			int biao=(int)Double.parseDouble(evalString(arr[3]));
			boolean xb= parseValue(arr[4]).equals(true);
			ConnectionManager c=new ConnectionManager(fwq,ip,lasttime,biao,xb);
			MessageForwarder ma = new MessageForwarder(this, shijian, 0);
			c.listener = ma;
			dim(arr[5].trim(),  c);
		} else if (len == 5) {
			String shijian = extractBody(eventBody);
			String ip = evalString(arr[0]);
			int duank = (int) Double.parseDouble(evalString(arr[1]));
			int lasttime = (int) Double.parseDouble(evalString(arr[2]));
			boolean xb= parseValue(arr[3]).equals(true);
			ConnectionManager c=new ConnectionManager(ip,duank,lasttime,xb);
			MessageForwarder ma = new MessageForwarder(this, shijian, 1);
			c.listener = ma;
			dim(arr[4].trim(),  c);
		} else if (len == 4) {
			 if (parseValue(arr[1])
					.equals("list")) {
					Object b = parseValue(arr[0]);
					if (b instanceof ConnectionManager) {
						ConnectionManager soc = (ConnectionManager) b;
						ArrayList bt = soc.getList((int) Double
								.parseDouble(evalString(arr[2])));
						dim(arr[3].trim(), bt);
					}
				}
		 } else if (len == 3) {
				Object b = parseValue(arr[0]);
				if (b instanceof ConnectionManager) {
					ConnectionManager soc = (ConnectionManager) b;
					Object lianjie = parseValue(arr[1]);
					if (lianjie.equals("str")) {
						soc.sendText(evalString(arr[2]));
					} else if (lianjie.equals("file")) {
						soc.sendFile(new File(FileHelper.resolvePath(context,
                                evalString(arr[2]))));
					} else if (lianjie.equals("bt")) {
						soc.sendBytes(parseBytes(evalString(arr[2])));
					} else if (lianjie.equals("bt2")) {
						soc.sendRaw((byte[]) parseValue(arr[2]));
					} else if (lianjie.equals("ip")) {
						dim(arr[2].trim(),  soc.getIp());
					} else if (lianjie.equals("id")) {
						dim(arr[2].trim(),  soc.id);
					} else if (lianjie.equals("list")) {
						dim(arr[2].trim(),  soc.list);
					} else if (lianjie.equals("size")) {
						dim(arr[2].trim(),  soc.list.size());
					} else if (lianjie.equals("server")) {
						dim(arr[2].trim(),  soc.server);
					} else if (lianjie.equals("new")) {
						soc.createNew = parseValue(arr[2]).equals(true);
					}
				}
			} else if (len == 2) {
			if (parseValue(arr[1]).equals("re")) {
				Object lianjie = parseValue(arr[0]);
				if (lianjie instanceof ConnectionManager) {
					ConnectionManager soc = (ConnectionManager) lianjie;
					soc.close();
				}
			}
		}

	}

	public void sota(String eventBody) {
		String cc= getArgs(eventBody);
		String[] arr = EventTracker.splitArgs(cc);
		int len = arr.length;
		if (len == 3) {
			Object s = parseValue(arr[0]);
			if (s instanceof CallResult) {
				CallResult je = (CallResult) s;
				Object b = parseValue(arr[1]);
				if (b.equals("str")) {
					je.sendText(evalString(arr[2]));
					return;
				}
				if (b.equals("file")) {
					je.sendFile(new File(FileHelper.resolvePath(context,
                            evalString(arr[2]))));
					return;
				}
				if (b.equals("bt")) {
					je.sendBytes(parseBytes(evalString(arr[2])));
					return;
				}
				if (b.equals("bt2")) {
					je.sendRaw((byte[]) parseValue(arr[2]));
					return;
				}
				if (b.equals("ip")) {
					dim(arr[2].trim(),  je.socket.isClosed());
					return;
				}
				if (b.equals("id")) {
					dim(arr[2].trim(),  je.id);
					return;
				}
				if (b.equals("socket")) {
					dim(arr[2].trim(),  je.socket);
					return;
				}
				if (b.equals("ht")) {
					dim(arr[2].trim(),  je.socket.getInetAddress()
							.getHostAddress());
					return;
				}
			}
		} else if (len == 2) {
			if (parseValue(arr[1]).equals("re")) {
				Object lianjie = parseValue(arr[0]);
				if (lianjie instanceof CallResult) {
					CallResult soc = (CallResult) lianjie;
					soc.close();
				}
			}
		}
	}

	public void sql(String codeLine) {
		String cc= getArgs(codeLine);
		String[] arr = EventTracker.splitArgs(cc);
		int len = arr.length;
		Object b = parseValue(arr[0]);
		SQLiteDatabase db=null;
		// When arr[0] is not a database, db stays null; the 2- and 3-argument forms then do
		// nothing or store null.
		if (b instanceof SQLiteDatabase) {
			  db = (SQLiteDatabase) b;
		}
		if (len == 2) {
			if (null != db) {
				db.execSQL(evalString(arr[1]));
			}
		} else if (len == 3) {
			if (null != db) {
				try {
					// A failing query stores null instead of a cursor.
					dim(arr[2].trim(),
							db.rawQuery(evalString(arr[1]), null));
				} catch (Exception e) {
					e.printStackTrace();
					dim(arr[2].trim(), null);
				}
			} else {
				dim(arr[2].trim(), null);
			}
		} else if (len == 4) {
			Object lianjie = parseValue(arr[2]);
			if (lianjie.equals("ip")) {
				dim(arr[3].trim(),
						BitmapUtil.tableExists(db,
								evalString(arr[1])));
			} else if (lianjie.equals("del")) {
				dim(arr[3].trim(),
						BitmapUtil.dropTable(db,
								evalString(arr[1])));
			}
		} else if (len == 5) {
			Object lianjie = parseValue(arr[2]);
			if (lianjie.equals("add")) {
				dim(arr[4].trim(),
						BitmapUtil.createTable(db, evalString(arr[1]),
								evalString(arr[3])));
			} else if (lianjie.equals("del")) {
				Object dx = parseValue(arr[3]);
				dim(arr[4].trim(),
						BitmapUtil.delete(db, evalString(arr[1]),
								dx != null ? dx.toString() : null));
			}
		} else if (len == 6) {
			Object lianjie = parseValue(arr[2]);
			if (lianjie.equals("add")) {
				dim(arr[5].trim(),
						BitmapUtil.insert(db, evalString(arr[1]),
								evalString(arr[3]),
								evalString(arr[4])));
			} else if (lianjie.equals("up")) {
				Object dx = parseValue(arr[4]);
				dim(
						arr[5].trim(),
						BitmapUtil.update(
								db,
								evalString(arr[1]),
                                evalString(arr[3]),
								dx != null ? dx.toString() : null));
			} else if (lianjie.equals("sele")) {
				Object dx = parseValue(arr[4]);
				dim(
						arr[5].trim(),
						BitmapUtil.select(
								db,
                                evalString(arr[3]),
								evalString(arr[1]),
								dx != null ? dx.toString() : null));
			}
		}

	}

	public void sqlite(String codeLine) {
		String cc= getArgs(codeLine);
		String[] arr = EventTracker.splitArgs(cc);
		int len = arr.length;
		if (len == 2) {
			String lianjie = evalString(arr[1]);
			if (lianjie.equals("re")) {
				Object db = parseValue(arr[0]);
				if (db instanceof SQLiteDatabase) {
					((SQLiteDatabase) db).close();
				}
			} else {
				// A name with a path separator, or one starting with @, $ or %, is resolved as a
				// file path. Any other name is treated as a plain database name, and the same rule
				// holds for "ip" and "del".
				if (lianjie.contains("/") || lianjie.contains("\\")
						|| lianjie.startsWith("@") || lianjie.startsWith("$")
						|| lianjie.startsWith("%")) {
					dim(
							arr[0].trim(),
							AbstractFutureHelper.openDatabase(context,
									FileHelper.resolvePath(context,
											lianjie), false));
				} else {
					dim(
							arr[0].trim(),
							AbstractFutureHelper.openDatabase(context,
									lianjie, true));
				}
			}
		} else if (len == 3) {
			Object lianjie = parseValue(arr[1]);
			if (lianjie.equals("ip")) {
				String fi = evalString(arr[0]);
				if (fi.contains("/") || fi.contains("\\") || fi.startsWith("@")
						|| fi.startsWith("$") || fi.startsWith("%")) {
					dim(
							arr[2].trim(),
							AbstractFutureHelper.databaseExists(
									context, FileHelper
											.resolvePath(context, fi),
									false));
				} else {
					dim(
							arr[2].trim(),
							AbstractFutureHelper.databaseExists(
									context, fi, true));
				}
			} else if (lianjie.equals("del")) {
				String fi = evalString(arr[0]);
				if (fi.contains("/") || fi.contains("\\") || fi.startsWith("@")
						|| fi.startsWith("$") || fi.startsWith("%")) {
					dim(
							arr[2].trim(),
							AbstractFutureHelper.deleteDatabase(
									context, FileHelper
											.resolvePath(context, fi)));
				} else {
					// Plain names are deleted through Context.deleteDatabase, which works in the
					// app's own database directory.
					dim(arr[2].trim(), context.deleteDatabase(fi));
				}
			}
		}

	}

	public void sqlsele(String codeLine) {
		String cc= getArgs(codeLine);
		String[] arr = EventTracker.splitArgs(cc);
		int len = arr.length;
		Object db = parseValue(arr[0]);
		Cursor c=db instanceof Cursor?(Cursor) db:null;
		Object lianjie = parseValue(arr[1]);
		if (len == 2) {
			if (lianjie.equals("re")) {
				if (c!= null) {
					c.close();
				}
			}
		} else if (len == 3) {
			 // An Integer selects a column of the current row. An unknown keyword is also parsed
			 // as a number and used as a column index.
			 if (lianjie instanceof Integer) {
				dim(arr[2].trim(),
						c.getString(Integer.parseInt(lianjie.toString())));
			} else if (lianjie.equals("columncount")) {
				dim(arr[2].trim(),  c.getColumnCount());
			} else if (lianjie.equals("count")) {
				dim(arr[2].trim(),  c.getCount());
			} else if (lianjie.equals("next")) {
				dim(arr[2].trim(),  c.moveToNext());
			} else if (lianjie.equals("previous")) {
				dim(arr[2].trim(),  c.moveToPrevious());
			} else if (lianjie.equals("first")) {
				dim(arr[2].trim(),  c.moveToFirst());
			} else if (lianjie.equals("last")) {
				dim(arr[2].trim(),  c.moveToLast());
			} else if (lianjie.equals("position")) {
				// The position argument is read as a value, not evaluated as a string.
				c.moveToPosition((int) Double.parseDouble(parseValue(arr[2])
						.toString()));
			} else if (lianjie.equals("getposition")) {
				dim(arr[2].trim(),  c.getPosition());
			} else {
				dim(arr[2].trim(),
						c.getString((int) Double.parseDouble(lianjie
								.toString())));
			}
		}

	}

	public void sr(String codeLine) {
		String[] arr = EventTracker.splitArgs(getArgs(codeLine));
		int len = arr.length;
		if (len == 4) {
			// Four arguments replace literally; with five, a true fourth argument treats the
			// pattern as a regular expression.
			dim(arr[3].trim(),
					 evalString(arr[0]).replace(
							evalString(arr[1]), evalString(arr[2])));
		} else if (len == 5) {
			if (parseValue(arr[3]).equals(true)) {
				dim(arr[4].trim(),
						 evalString(arr[0]).replaceAll(
								evalString(arr[1]),
								evalString(arr[2])));
			} else {
				dim(arr[4].trim(),
						 evalString(arr[0]).replace(
								evalString(arr[1]), evalString(arr[2])));
			}
		}

	}

	public void sran(String codeLine) {
		String[] arr = EventTracker.splitArgs(getArgs(codeLine));
		int len = arr.length;
		if (len == 3) {
			dim(
					arr[2].trim(),
					UrlUtils.randomInt(
							(int) Double.parseDouble(evalString(arr[0])),
							(int) Double.parseDouble(evalString(arr[1]))));
		}

	}

	public void ss(String codeLine) {
		String buzhou = getArgs(codeLine);
		// The last comma splits the expression from the target, so the expression itself may
		// contain commas.
		int c = buzhou.lastIndexOf(',');
		String r = PredicateUtils.substringTrimmed(c, buzhou, 1);

		String s = buzhou.substring(0, c).trim();
		try {
			VariableResolver var = new VariableResolver(this);
			// keepStrings lets string operands survive parsing, so the result can be a string as
			// well as a number.
			var.keepStrings = true;
			ExpressionNode2 node = ExpressionParser.parse2(s,
					var);
			double answer = node.getNumber();
			int n = node.getBoolean();
			// A boolean result is stored as the text "true" or "false", never as a number.
			if (n >= 0) {
				dim(r.trim(),
						( n == 0 ? "false" : "true"));
				return;
			}
			int type = node.getType();
			if (type == 3) {
				dim(r.trim(),  node.getString());
				return;
			}
			if (type == 2) {
				dim(r.trim(),
						 String.valueOf(node.getData()));
				return;
			}
			dim(r.trim(),  String.valueOf(answer));
		} catch (Exception e) {
			e.printStackTrace();
			// Fall back to plain concatenation of the '+'-separated parts
			String buzhou1 = ScriptTextUtils.extractArguments(codeLine);
			int a = buzhou1.lastIndexOf(',');
			String r1 = PredicateUtils.substringTrimmed(a, buzhou1, 1);
			String s1 = buzhou1.substring(0, a).trim();
			String[] strings = StringSplitter.splitByChar(s1, '+');
			StringBuilder str = new StringBuilder();
			for (String s2 : strings) {
				if (s2.startsWith("\"") && s2.endsWith("\"")) {
					s2 = s2.substring(1, s2.length() - 1);
					str.append(ScriptTextUtils.unescape(s2));
				} else {
					Object s3 = parseValue(s2);
					if (s3 != null) {
						str.append(s3);
					}
				}
			}
			dim(r1.trim(),  str.toString());
		}

	}

	public void ssg(String t) {
		String[] arr = EventTracker.splitArgs(getArgs(t));
		if (arr.length == 4) {
			// Any failure, such as a bad index or a non-numeric argument, stores null. For
			// example, "hello" with 1 and 3 gives "el".
			try {
				dim(
						arr[3].trim(),
						evalString(arr[0]).substring(
								(int) Double.parseDouble(evalString(arr[1])),
								(int) Double.parseDouble(evalString(arr[2]))));
			} catch (Exception e) {
				dim(arr[3].trim(), null);
			}
		} else if (arr.length == 3) {
			try {
				dim(
						arr[2].trim(),
						evalString(arr[0]).substring(
								(int) Double.parseDouble(evalString(arr[1]))));
			} catch (Exception e) {
				dim(arr[2].trim(), null);
			}
		}

	}

	public void ssj(String t) {
		String buff = getFirstLineArgs(t);
		String[] arr = EventTracker.splitArgs(buff);
		if (arr.length == 2) {
			String shijian = extractBody(t);
			Object jian = parseValue(arr[0]);
			View p = jian instanceof View ? (View) jian : null;
			if (p == null) {
				p = p == null ? (View) findView(jian, arr[0]) : p;
			}
			if (p != null) {
				// The tag must be an Object[] whose index 2 holds the view's event markup as a
				// String; each handler is stored there as an eventItme element keyed by its type.
				Object[] as = (Object[]) p.getTag();
				String leix = evalString(arr[1]);
				String pp = (String) as[2];
				// If no item of this type exists yet, a new eventItme is appended. Otherwise the
				// text from this item's type attribute up to its closing tag is rewritten
				// with the new body.
				int uu = pp.indexOf("type=\"" + leix + "\">");
				if (uu == -1) {
					pp = pp
							+ ("<eventItme type=\""
									+ leix
									+ "\">"
									+ shijian.replace("<", "&lt;").replace(">",
											"&gt;") + "</eventItme>");
				} else {
					int dd = pp.indexOf("</eventItme>", uu);
					if (dd != -1) {
						pp = pp.substring(0, uu)
								+ "type=\""
								+ leix
								+ "\">"
								+ shijian.replace("<", "&lt;").replace(">",
										"&gt;") + pp.substring(dd);
					}
				}
				as[2] = pp;
				p.setTag(as);
				// Only the changed item is passed to bindEvents, not the whole stored markup.
				bindEvents(
						p,
						("<eventItme type=\""
								+ leix
								+ "\">"
								+ shijian.replace("<", "&lt;").replace(">",
										"&gt;") + "</eventItme>"), null);
			}
		}

	}

	public void sslist(String t) {
		String[] f = EventTracker.splitArgs(getArgs(t));
		if (f.length == 3) {
			Object list = parseValue(f[0]);
			((ArrayList) list).set((int) Double.parseDouble(evalString(f[1])),
					parseValue(f[2]));
		}

	}

/**
 * Each public method takes one raw command string, splits its arguments with ArgUtils and mostly
 * ends by storing a result under a variable name given as the last argument, passed to dim() after
 * trim().
 */
	public void sssz(String value){
        String[] args=ArgUtils.split(getArgs(value));
        if(args.length==3){
            Object array=parseValue(args[0]);
            try {
                // The index is parsed as a double and truncated, so "2.9" writes slot 2; any
                // failure, including a bad index or a mismatched element type, is only printed and
                // the array is left unchanged.
                Array.set(array,(int) Double.parseDouble(evalString(args[1])),parseValue(args[2]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}
	
    public void stobm(String value){
        String[] args=ArgUtils.split(getArgs(value));
        if(args.length==3){
            // The three-argument form encodes through UrlUtils; the four-argument form names the
            // charset in the second argument and ignores the third.
            dim(args[2].trim(),UrlUtils.encode(evalString(args[0]),evalString(args[1])));
        }else if(args.length==4){
            String name=args[3].trim();
            String s=evalString(args[0]);
            String ty=evalString(args[1]);
            String u=null;
            try {
                // If the charset is unknown the exception is printed and the variable is still
                // set, to null.
                u=URLEncoder.encode(s,ty);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dim(name, u);
        }
    }
	
    public void stop(String value){
        String[] args=ArgUtils.split(getArgs(value));
        try {
            // The delay is in milliseconds and truncated to int; an interrupt ends the wait early
            // without error.
            Thread.sleep((int)Double.parseDouble(evalString(args[0])));
        } catch (InterruptedException e) {
            
        }
    }

    public void strim(String value){
        String[] args=ArgUtils.split(getArgs(value));
        String sx=evalString(args[0]);
        dim(args[1].trim(),sx.trim());
    }
	
	public void supper(String value){
        String[] args=ArgUtils.split(getArgs(value));
        String sx=evalString(args[0]);
        dim(args[1].trim(),sx.toUpperCase());
    }
	
	public void sutf8to(String value){
        String[] args=ArgUtils.split(getArgs(value));
        if(args.length==2){
            // Two arguments decode as UTF-8; four arguments take the charset from the second
            // argument, and the third is not read.
            dim(args[1].trim(),UrlUtils.decodeUtf8(evalString(args[0])));
        }else if(args.length==4){
            String name=args[3].trim();
            String s=evalString(args[0]);
            String ty=evalString(args[1]);
            String u=null;
            try {
                u=URLDecoder.decode(s,ty);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dim(name, u);
        }
    }
	
	public void swh(String value){
        String[] args=ArgUtils.split(getArgs(value));
        String sx=evalString(args[0]);
        if(sx.equals("w")){
            DisplayMetrics dm=new DisplayMetrics();
            PredicateUtils.getDisplayMetrics(activity,dm);
            dim(args[1].trim(),UrlUtils.pxToDp(context, dm.widthPixels));
        }else if(sx.equals("h")){
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            DisplayMetrics dm=new DisplayMetrics();
            PredicateUtils.getDisplayMetrics(activity,dm);
            // Without FLAG_FULLSCREEN the status bar height is subtracted, so "h" and "pxh" report
            // the usable height, while "hh" and "pxhh" always report the full display height.
            if ((attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN){
                dim(args[1].trim(),UrlUtils.pxToDp(context, dm.heightPixels));
            }else{
                dim(args[1].trim(),UrlUtils.pxToDp(context, (dm.heightPixels-getStatusBarHeight())));
            }
        }else if(sx.equals("pxw")){
            DisplayMetrics dm=new DisplayMetrics();
            PredicateUtils.getDisplayMetrics(activity,dm);
            dim(args[1].trim(),dm.widthPixels);
        }else if(sx.equals("pxh")){
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            DisplayMetrics dm=new DisplayMetrics();
            PredicateUtils.getDisplayMetrics(activity,dm);
            if ((attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN){
                dim(args[1].trim(),dm.heightPixels);
            }else{
                dim(args[1].trim(),(dm.heightPixels-getStatusBarHeight()));
            }
        }else if(sx.equals("pxhh")){
            DisplayMetrics dm=new DisplayMetrics();
            PredicateUtils.getDisplayMetrics(activity,dm);
            dim(args[1].trim(),dm.heightPixels);
        }else if(sx.equals("hh")){
            DisplayMetrics dm=new DisplayMetrics();
            PredicateUtils.getDisplayMetrics(activity,dm);
            dim(args[1].trim(),UrlUtils.pxToDp(context, dm.heightPixels));
        }else if(sx.equals("pxztl")){
            int result = 0;
            // A resource id of 0 means the dimension was not found, and the result stays 0.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
            dim(args[1].trim(),result);
        }else if(sx.equals("pxbvk")){
            dim(args[1].trim(),getNavigationBarHeight());
        }else if(sx.equals("ztl")){
            int result = 0;
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
            dim(args[1].trim(),UrlUtils.pxToDp(context, result));
        }else if(sx.equals("bvk")){
            dim(args[1].trim(),UrlUtils.pxToDp(context, getNavigationBarHeight()));
        }else{
            // An unknown key still assigns 0 rather than leaving the variable unchanged.
            dim(args[1].trim(),0);
        }
    }
	
	public void sxb(String value){
        String[] args=ArgUtils.split(getArgs(value));
        ClipboardManager cm=(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(evalString(args[0]));
    }
	
	public void syso(String value){
        Object text=parseValue(ArgUtils.split(getArgs(value))[0]);
        AppUtils.showMessage(context,text);
    }
	
	public void syu(String value){
        String[] args=ArgUtils.split(getArgs(value));
        int len=args.length;
        if(len==2){
            // With two arguments the second is both the dividend and the target, so it is replaced
            // by args[1] % args[0]; for example 7 and then 3 gives 7 % 3 = 1.
            dim(args[1].trim(),(long)((Double.parseDouble(evalString(args[1])) % Double.parseDouble(evalString(args[0])))));
        }else if(len==3){
            // The cast to long drops the fraction: 7.5 % 2 = 1.5 is stored as 1.
            dim(args[2].trim(),(long)((Double.parseDouble(evalString(args[0])) % Double.parseDouble(evalString(args[1])))));
        }else{
            if(len==4){
                Object type=parseValue(args[2]);
                // Only a true third argument keeps the double remainder; any other value stores
                // nothing.
                if(type.equals(true)){
                    dim(args[3].trim(),(Double.parseDouble(evalString(args[0])) % Double.parseDouble(evalString(args[1]))));
                }
            }
        }
    }
	
	public void t(String value){
        final String lx=extractBody(value);
        Thread myThread=new DispatchTask(this,5);
        // The body is stored before start() so the entry exists before the new thread can run.
        values.put(String.valueOf(myThread.getId()),lx);
        myThread.setName("CeShi_"+myThread.getId());
        myThread.start();
    }
	
	public void tcc(String value){
        String[] args=ArgUtils.split(getArgs(value));
        if(args.length==3){
            Object bitmap=parseValue(args[0]);
            if(bitmap instanceof Bitmap){
                String lx=evalString(args[1]);
                // A bitmap with a key other than "w" or "h" leaves the variable untouched; only a
                // non-bitmap clears it.
                if(lx.equals("w")){
                    dim(args[2].trim(),((Bitmap)bitmap).getWidth());
                }else if(lx.equals("h")){
                    dim(args[2].trim(),((Bitmap)bitmap).getHeight());
                }
            }else{
                dim(args[2].trim(),null);
            }
        }
    }
	
	public void tfz(String value){
        String[] args=ArgUtils.split(getArgs(value));
        if(args.length==3){
            Object bitmap=parseValue(args[0]);
            if(bitmap instanceof Bitmap){
                String lx=evalString(args[1]);
                if(lx.equals("x")){
                    // "x" passes mode 0 and "y" passes mode 1 to BitmapUtil.flip; any other key
                    // stores nothing.
                    dim(args[2].trim(),BitmapUtil.flip(0,(Bitmap)bitmap));
                }else if(lx.equals("y")){
                    dim(args[2].trim(),BitmapUtil.flip(1,(Bitmap)bitmap));
                }
            }else{
                dim(args[2].trim(),null);
            }
        }
    }
	
	public void time(String value){
        String[] args=ArgUtils.split(getArgs(value));
        try {
            // A numeric first argument is formatted by UrlUtils.formatTime; any non-numeric one
            // falls through to the catch and is used as a date pattern.
            int r=(int) Double.parseDouble(evalString(args[0]));
            dim(args[1].trim(),UrlUtils.formatTime(r));
        } catch (NumberFormatException e) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(new Date().getTime());
            java.util.Formatter formatter = new java.util.Formatter(Locale.CHINA);
            args[0]=evalString(args[0]);
            if(args[0].length()==1){
                // A single letter is turned into a Formatter date conversion: "Y" becomes "%1$tY"
                // and yields the four-digit year.
                String format="%1$t"+args[0];
                dim(args[1].trim(),formatter.format(format,c).toString());
            }else{
                // Longer patterns are passed as written, so they must reference the Calendar
                // themselves, for example "%1$tF".
                dim(args[1].trim(),formatter.format(args[0],c).toString());
            }
        }
    }
	
	public void tot(String value){
        String[] args=ArgUtils.split(getArgs(value));
        if(args.length==2){
            Object obj=parseValue(args[0]);
            View view;
            if(obj instanceof View){
                view=(View)obj;
            }else{
                view=findView(obj,args[0]);
            }
            if(view==null){
                dim(args[1].trim(),null);
                return;
            }
            // Only an ImageView yields a bitmap; any other view stores null.
            if(view instanceof ImageView){
                dim(args[1].trim(),((BitmapDrawable)((ImageView) view).getDrawable()).getBitmap());
            }else{
                dim(args[1].trim(),null);
            }
        }
    }
	
	public void tsf(String value){
        String[] args=ArgUtils.split(getArgs(value));
        int len=args.length;
        if(len==3){
            Object obj=parseValue(args[0]);
            if(obj instanceof Bitmap){
                // Three arguments scale by a single number; four arguments resize to the given
                // width and height.
                Bitmap bitmap=BitmapUtil.scale((Bitmap)obj,(int) Double.parseDouble(evalString(args[1])));
                dim(args[2].trim(),bitmap);
            }else{
                dim(args[2].trim(),null);
            }
        }else if(len==4){
            Object obj=parseValue(args[0]);
            if(obj instanceof Bitmap){
                Bitmap bitmap=BitmapUtil.resize((Bitmap)obj,(int) Double.parseDouble(evalString(args[1])),(int) Double.parseDouble(evalString(args[2])));
                dim(args[3].trim(),bitmap);
            }else{
                dim(args[3].trim(),null);
            }
        }
    }
	
	public void tts(String value){
        String[] args=ArgUtils.split(getArgs(value));
        int len=args.length;
        // The action is chosen by argument count: one argument creates an engine, two release it,
        // three query or configure it, and five speak or build one with settings.
        if(len==1){
            SpeechHelper speech=new SpeechHelper(context);
            dim(args[0].trim(),speech);
        }else if(len==2){
            String lx=evalString(args[1]);
            if(lx.equals("re")){
                Object obj=parseValue(args[0]);
                if(obj instanceof SpeechHelper){
                    ((SpeechHelper)obj).tts.shutdown();
                    // After shutdown the variable is cleared, so the released engine cannot be
                    // used again.
                    dim(args[0].trim(),null);
                }
            }
        }else if(len==3){
            Object obj=parseValue(args[0]);
            String lx=evalString(args[1]);
            if(lx.equals("sp")){
                if(obj instanceof SpeechHelper){
                    SpeechHelper speech=(SpeechHelper)obj;
                    dim(args[2].trim(),speech.stop());
                }else{
                    dim(args[2].trim(),false);
                }
            }else if(lx.equals("ip")){
                if(obj instanceof SpeechHelper){
                    SpeechHelper speech=(SpeechHelper)obj;
                    dim(args[2].trim(),speech.tts.isSpeaking());
                }else{
                    dim(args[2].trim(),false);
                }
            }else if(lx.equals("is")){
                if(obj instanceof SpeechHelper){
                    dim(args[2].trim(),true);
                }else{
                    dim(args[2].trim(),false);
                }
            }else if(lx.equals("ph")){
                if(obj instanceof SpeechHelper){
                    SpeechHelper speech=(SpeechHelper)obj;
                    float pitch=Float.parseFloat(evalString(args[2]));
                    speech.tts.setPitch(pitch);
                }
            }else if(lx.equals("se")){
                if(obj instanceof SpeechHelper){
                    SpeechHelper speech=(SpeechHelper)obj;
                    float rate=Float.parseFloat(evalString(args[2]));
                    speech.tts.setSpeechRate(rate);
                }
            }else if(lx.equals("lg")){
                if(obj instanceof SpeechHelper){
                    SpeechHelper speech=(SpeechHelper)obj;
                    speech.setLanguage(evalString(args[2]));
                }
            }else if(lx.equals("zt")){
                if(obj instanceof SpeechHelper){
                    SpeechHelper speech=(SpeechHelper)obj;
                    dim(args[2].trim(),speech.status);
                }else{
                    // -3 marks that the target is not a speech engine.
                    dim(args[2].trim(),-3);
                }
            }
        }else if(len==5){
            String lx=evalString(args[1]);
            if(lx.equals("st")){
                Object obj=parseValue(args[0]);
                if(obj instanceof SpeechHelper){
                    SpeechHelper speech=(SpeechHelper)obj;
                    String text=evalString(args[2]);
                    int type=Integer.parseInt(evalString(args[3]));
                    dim(args[4].trim(),speech.speak(type,text));
                }
            }else if(lx.equals("ft")){
                Object obj=parseValue(args[0]);
                if(obj instanceof SpeechHelper){
                    SpeechHelper speech=(SpeechHelper)obj;
                    String text=evalString(args[2]);
                    String file=evalString(args[3]);
                    dim(args[4].trim(),speech.synthesizeToFile(text,FileHelper.getFile(context,file)));
                }
            }else{
                // Any five-argument action other than "st" or "ft" is read as constructor
                // settings, and the new engine goes into the first argument.
                SpeechHelper speech=new SpeechHelper(context,evalString(args[1]),evalString(args[2]), Float.parseFloat(evalString(args[3])), Float.parseFloat(evalString(args[4])));
                dim(args[0].trim(),speech);
            }
            
        }
    }
	
	public void turnLightOff(Camera mCamera) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters == null) {
            return;
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        // 检查camera的flash mode是否为null，部分设备或场景下获取到的mode为null
        String flashMode = parameters.getFlashMode();
        if (flashModes == null) {
            return;
        }
        // Parameters are written back only when the mode actually changes and OFF is supported, so
        // redundant setParameters calls are skipped.
        if (!Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
            // Check if camera flash exists
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                // Turn off the flash
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(parameters);
            }
        }
    }
	
	public void turnLightOn(Camera mCamera) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters == null) {
            return;
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        // 检查camera的flash mode是否为null，部分设备或场景下获取到的mode为null
        if (flashModes == null) {
            return;
        }
        String flashMode = parameters.getFlashMode();
        // Torch mode is used because it keeps the flash lit continuously; it is set only when the
        // device lists it.
        if (!Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
            // Check if camera flash exists
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                // Turn on the flash
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(parameters);
            }
        }
    }
	
	public void tw(String value){
        String[] args=ArgUtils.split(getArgs(value));
        if(android.os.Looper.myLooper()!=android.os.Looper.getMainLooper()){
            // Off the UI thread (a t() block) a toast cannot be made here: the text goes to the
            // handler as message 1, which shows it as a long toast.
            handler.obtainMessage(1,evalString(args[0])).sendToTarget();
            return;
        }
        if(args.length==1){
            Toast.makeText(context,evalString(args[0]),Toast.LENGTH_LONG).show();
        }else if(args.length==2){
            // The second argument is passed straight through as the Toast duration.
            Toast.makeText(context,evalString(args[0]),Integer.parseInt(evalString(args[1]))).show();
        }
    }
	
	public void tws(String value){
        // Only the first line is split because the four-argument form carries a code body after
        // it, run when the action is clicked.
        String[] args=ArgUtils.split(getFirstLineArgs(value));
        if(args.length==3){
            Object obj=parseValue(args[0]);
            View view;
            if(obj==null){
                // A null target falls back to the main run view so the Snackbar has a parent to
                // attach to.
                view=activity.findViewById(R.id.ui_run_mian_view);
            }else if(obj instanceof View){
                view=(View)obj;
            }else{
                view=findView(obj,args[0]);
            }
            if(view!=null){
                // The duration is truncated to int, so Snackbar constants such as -1 and 0 can be
                // given directly.
                Snackbar.make(view,evalString(args[1]),(int) Double.parseDouble(evalString(args[2]))).show();
            }
        }else if(args.length==4){
            Object obj=parseValue(args[0]);
            View view;
            if(obj==null){
                view=activity.findViewById(R.id.ui_run_mian_view);
            }else if(obj instanceof View){
                view=(View)obj;
            }else{
                view=findView(obj,args[0]);
            }
            if(view!=null){
                String lx=extractBody(value);
                Snackbar.make(view,evalString(args[1]),(int) Double.parseDouble(evalString(args[2]))).setAction(evalString(args[3]), new ClickListener(this,lx,1)).show();
            }
        }
    }
	
	public void tzz(String value){
        String[] args=ArgUtils.split(getArgs(value));
        if(args.length==3){
            Object obj=parseValue(args[0]);
            if(obj instanceof Bitmap){
                Bitmap bitmap=BitmapUtil.rotate((Bitmap)obj,(int)Double.parseDouble(evalString(args[1])));
                dim(args[2].trim(), bitmap);
            }else{
                dim(args[2].trim(), null);
            }
        }
    }
	
	public final void showText(String value){
        Context cx=context;
        HashMap variables=ArgUtils.variables;
        AppUtils.showMessage(cx,value);
    }
	
	public void uall(String value){
        String[] args=ArgUtils.split(getArgs(value));
        Object v=parseValue(args[0]);
        ViewGroup viewGroup;
        if(v instanceof ViewGroup){
            viewGroup=(ViewGroup)v;
        }else{
            viewGroup=(ViewGroup)findView(v,args[0]);
        }
        // True collects the child Views themselves; anything else collects only their ids.
        boolean b=parseValue(args[1]).equals(true);
        ArrayList l=new ArrayList();
        for(int i=0;i<viewGroup.getChildCount();i++){
            if(b){
                l.add(viewGroup.getChildAt(i));
            }else{
                l.add(viewGroup.getChildAt(i).getId());
            }
        }
        dim(args[2].trim(),l);
    }
	
	public void uapp(String value){
        String[] args=ArgUtils.split(getArgs(value));
        int len=args.length;
        if(len==2){
            // Two arguments open an app by package name through FileHelper; three name an explicit
            // package and activity.
            dim(args[1].trim(), FileHelper.openApp(context,evalString(args[0])));
        }else{
            if(len==3){
                try {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(evalString(args[0]),evalString(args[1])));
                    context.startActivity(intent);
                    dim(args[2].trim(), true);
                } catch (Exception e) {
                    // Any failure to start the component, including an unknown activity, stores
                    // false instead of throwing.
                    dim(args[2].trim(), false);
                }
            }
        }
    }

    public void uapplist(String value){
        String[] args=ArgUtils.split(getArgs(value));
        ArrayList list=new ArrayList();
        // True lists every installed package; otherwise packages flagged FLAG_SYSTEM are skipped.
        boolean isSys=parseValue(args[0]).equals(true);
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        for(PackageInfo packageInfo : packageInfos) {
            String packageName= packageInfo.packageName;
			if(isSys){
				// Each entry has four lines: package name, launch activity, label and versionName.
				list.add(packageInfo.packageName+"\n"+getLaunchActivityName(packageName)+"\n"+packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString()+"\n"+packageInfo.versionName);
			}else{
				if ((packageInfo.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0) {
					list.add(packageInfo.packageName+"\n"+getLaunchActivityName(packageName)+"\n"+packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString()+"\n"+packageInfo.versionName);
				}
			}
        }
        dim(args[1].trim(),list.toArray());
    }

    public void uapplistgo(String value){
        // The whole argument text is the target variable name; no other input is taken.
        String key=getArgs(value);
        ArrayList list=new ArrayList();
        Context cx=context;
        ActivityManager am=(ActivityManager) cx.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
            // Each entry has three lines: process name, pid and uid.
            list.add(appProcess.processName+"\n"+appProcess.pid+"\n"+appProcess.uid);
        }
        dim(key.trim(),list.toArray());
    }

    public void ucall(String value){
        final String text=String.valueOf(parseValue(getArgs(value)));
        Intent intent=new Intent();
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(AppUtils.parseUri(context,"tel:" + text));
        context.startActivity(intent); 
    }
	
	public void ufnsui(String value){
        String lx=extractBody(value);
        Message m=new Message();
        // The body is handed to the handler as message 2, so handler must be set before this runs.
        m.what=2;
        m.obj=lx;
        handler.sendMessage(m);
    }
    public void ug(String value) {
        String[] args=ArgUtils.split(getArgs(value));
        Object folder = parseValue(args[0]);
        View view;
        if (folder instanceof View) {
            view = (View) folder;
        } else {
            view = findView(folder,args[0]);
        }
        int len=args.length;
        if(len==3){
            if(view!=null){
                ColorParser parser = new ColorParser(view,context);
                // Three arguments read the named property; four arguments set property args[1] to
                // the value in args[2].
                Object result= parser.getProperty(evalString(args[1]));
                dim(args[2].trim(),result);
            }else{
                dim(args[2].trim(),null);
            }
        }else if(len==4){
            if(view!=null){
                ColorParser parser = new ColorParser(view,context);
                Object result= parser.setProperty(parseValue(args[2]),evalString(args[1]));
                dim(args[3].trim(),result);
            }else{
                dim(args[3].trim(),null);
            }
        }
    }

    //********************************切换￥￥￥￥*
    public void uht(String f1) {
        String[] args = EventArgs.splitArgs(this.getArgs(f1));
        Object obj = this.parseValue(args[0]);
        View v1;
        if (obj instanceof View) {
            v1 = (View) obj;
        } else {
            v1 = findView(obj, args[0]);
        }

        if (v1 instanceof ViewPager || v1 instanceof VerticalViewPager) {
            Object array = this.parseValue(args[1]);
            int id;
            // The second argument picks the action: "bd" links a TabLayout, and "add", "del",
            // "title", "size" and "close" act on the pager's adapter. Any other value does
            // nothing.
            if (array.equals("bd")) {
                if (v1 instanceof ViewPager) {
                    ViewPager viewPager = (ViewPager) v1;
                    Object tabLayout = this.parseValue(args[2]);
                    View kID;
                    if (tabLayout instanceof View) {
                        kID = (View) tabLayout;
                    } else {
                        kID = findView(tabLayout, args[2]);
                    }
                    if (kID instanceof TabLayout) {
                        TabLayout tab = (TabLayout) kID;
                        // Only a value equal to Boolean true passes the second argument of
                        // setupWithViewPager as true. A string such as "true" gives false.
                        boolean bl = parseValue(args[3]).equals(true);
                        tab.setupWithViewPager(viewPager, bl);
                    }
                }

            } else {
                FragmentTabAdapter pagerAdapter2;
                PagerAdapter pagerAdapter = null;
                if (v1 instanceof ViewPager) {
                    pagerAdapter = ((ViewPager) v1).getAdapter();
                } else if (v1 instanceof VerticalViewPager) {
                    pagerAdapter = ((VerticalViewPager) v1).getAdapter();
                }
                if (array.equals("add")) {
                    int length = args.length;
                    HashMap map = new HashMap();
                    // Page data pairs start at args[5], after the view, the "add" keyword, index,
                    // title and page list. Keys are parsed as numbers and truncated, so "3.9"
                    // becomes 3. An entry without '=' or with a non-numeric key is dropped, and a
                    // repeated key keeps its last value.
                    for (id = 5; id < length; ++id) {
                        int index = args[id].indexOf('=');
                        if (index != -1) {
                            try {
                                int key = (int) Double.parseDouble(String.valueOf(parseValue((args[id]).substring(0, index))));
                                map.put(key, parseValue((args[id]).substring(index + 1)));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                    }
                    // An existing adapter is reused, so repeated "add" calls add to its pages.
                    // Otherwise a new adapter is created and attached before any page is added.
                    if (pagerAdapter instanceof FragmentStatePagerAdapter) {
                        pagerAdapter2 = (FragmentTabAdapter) pagerAdapter;
                    } else {
                        id = v1.getId();
                        pagerAdapter2 = new FragmentTabAdapter(this.activity, id, ((AppCompatActivity) this.activity).getSupportFragmentManager());
                        if (v1 instanceof ViewPager) {
                            ViewPager vp = (ViewPager) v1;
                            vp.setAdapter(pagerAdapter2);
                            // This keeps up to 5 pages on each side of the current one alive, so
                            // their state survives swiping.
                            vp.setOffscreenPageLimit(5);
                        } else if (v1 instanceof VerticalViewPager) {
                            VerticalViewPager vp = (VerticalViewPager) v1;
                            vp.setAdapter(pagerAdapter2);
                            vp.setOffscreenPageLimit(5);
                        }
                    }

                    // The page list is split on '|'. Only entries ending in ".iyu" become pages,
                    // and any other entry is skipped without error.
                    String[] pages = StringSplitter.splitByChar(this.evalString(args[4]), '|');
                    length = pages.length;

                    for (id = 0; id < length; ++id) {
                        String pagerAdapter3 = pages[id].trim();
                        if (pagerAdapter3.endsWith(".iyu")) {
                            // Every page gets the same index from args[2], the title from args[3]
                            // and the same map instance. The id name drops the 4-character
                            // extension, so "home.iyu" gives "home". A non-numeric index throws
                            // NumberFormatException, which is not caught here.
                            pagerAdapter2.addPage((int) Double.parseDouble(this.evalString(args[2])), this.evalString(args[3]), pagerAdapter3, this.nextId(pagerAdapter3.substring(0, pagerAdapter3.length() - 4)), map);
                        }
                    }
                } else if (array.equals("del")) {
                    if (pagerAdapter instanceof FragmentStatePagerAdapter) {
                        id = (int) Double.parseDouble(this.evalString(args[2]));
                        ((FragmentTabAdapter) pagerAdapter).removePage(id);
                    }
                } else if (array.equals("title")) {
                    if (pagerAdapter instanceof FragmentStatePagerAdapter) {
                        id = (int) Double.parseDouble(this.evalString(args[2]));
                        ((FragmentTabAdapter) pagerAdapter).setTitle(id, this.evalString(args[3]));
                    }
                } else if (array.equals("size")) {
                    if (pagerAdapter instanceof FragmentStatePagerAdapter) {
                        FragmentTabAdapter pagerAdapter2b = (FragmentTabAdapter) pagerAdapter;
                        this.dim(args[2].trim(), pagerAdapter2b.fragments.size());
                    }
                } else if (array.equals("close") && pagerAdapter instanceof FragmentStatePagerAdapter) {
                    FragmentTabAdapter pagerAdapter2b = (FragmentTabAdapter) pagerAdapter;
                    pagerAdapter2b.clearPages();
                }

            }
        }
    }

    public void uigo(String f1) {
        String[] args = EventArgs.splitArgs(this.getArgs(f1));
        int length = args.length;
        Intent intent;
        String fileName;
        // The file extension picks the activity that runs the file. An unknown extension returns
        // without starting anything, and a call with any count other than 1 or 2 arguments is
        // ignored.
        if (length == 1) {
            fileName = this.evalString(args[0]);
            if (fileName.endsWith(".iyu")) {
                intent = new Intent(this.context, mian.class);
            } else if (fileName.endsWith(".ijava")) {
                intent = new Intent(this.context, main3.class);
            } else if (fileName.endsWith(".ilua")) {
                intent = new Intent(this.context, main.class);
            } else {
                if (!fileName.endsWith(".ijs")) {
                    return;
                }
                intent = new Intent(this.context, main2.class);
            }

            intent.putExtras(AbstractFutureHelper.buildExtras(fileName));
            this.context.startActivity(intent);

        } else if (length == 2) {
            fileName = this.evalString(args[0]);
            if (fileName.endsWith(".iyu")) {
                intent = new Intent(this.context, mian.class);
            } else if (fileName.endsWith(".ijava")) {
                intent = new Intent(this.context, main3.class);
            } else if (fileName.endsWith(".ilua")) {
                intent = new Intent(this.context, main.class);
            } else {
                if (!fileName.endsWith(".ijs")) {
                    return;
                }
                intent = new Intent(this.context, main2.class);
            }

            intent.putExtras(AbstractFutureHelper.buildExtras(fileName));
            // setFlags replaces every flag on the intent with this number, which is parsed and
            // truncated to int.
            intent.setFlags((int) Double.parseDouble(this.evalString(args[1])));
            this.context.startActivity(intent);
        }

    }

    public void uit(String f1) {
        String[] args = EventArgs.splitArgs(this.getArgs(f1));
        Object obj = this.parseValue(args[0]);
        if (obj instanceof Intent) {
            Intent intent = (Intent) obj;
            // "chooser" wraps the intent in a system chooser titled by args[2]. "result" starts it
            // for a result with the request code in args[2]. Any other word starts it directly.
            if (evalString(args[1]).equals("chooser")) {
                context.startActivity(Intent.createChooser(intent, evalString(args[2])));
            } else if (evalString(args[1]).equals("result")) {
                int requestCode = (int) Double.parseDouble(evalString(args[2]));
                activity.startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }

    public void ujp(String f1) {
        String[] args = EventArgs.splitArgs(this.getArgs(f1));
        String name = evalString(args[0]);
        // The name is resolved against the context before the number in args[1] is applied.
        name = FileHelper.resolvePath(context, name);
        int i = (int) Double.parseDouble(evalString(args[1]));
        ActivityUtils.saveScreenshot(i, activity, name);
    }

    //************************ListData

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void ula(String f1) {
        String[] args = EventArgs.splitArgs(this.getArgs(f1));
        Object obj = this.parseValue(args[0]);
        int length = args.length;
        ListHolder listHolder;
        Object o;
        // A single argument only refreshes whichever adapter the holder has. Without a holder or
        // adapter it does nothing.
        if (length == 1) {
            if (obj instanceof ListHolder) {
                listHolder = (ListHolder) obj;
                o = listHolder.adapter;
                if (o != null) {
                    if (o instanceof GridRowAdapter) {
                        GridRowAdapter adapter = (GridRowAdapter) o;
                        adapter.notifyDataSetChanged();
                    } else if (o instanceof ArrayAdapter) {
                        ArrayAdapter adapter = (ArrayAdapter) o;
                        adapter.notifyDataSetChanged();
                    } else if (o instanceof RecyclerAdapter) {
                        RecyclerAdapter adapter = (RecyclerAdapter) o;
                        adapter.notifyDataSetChanged(); // 这会触发所有项目刷新
                    }
                }
            }
            return;
        } else if (length == 3 && evalString(args[1]).equals("list")) {
            // If the argument is not a holder, the list handed over belongs to a new empty holder
            // that nothing else references.
            if (obj != null && obj instanceof ListHolder) {
                listHolder = (ListHolder) obj;
            } else {
                listHolder = new ListHolder();
            }
            dim(args[2].trim(), listHolder.items);
            return;
        } else if (length == 2 && !args[1].contains("=")) {
            Object os = this.parseValue(args[1]);
            // A null value or "clear" empties the rows of a grid or recycler adapter. The adapter
            // is not notified here, so shown rows change only on a later refresh. An ArrayAdapter
            // is left as it is.
            if (os == null || os.equals("clear")) {
                if (obj instanceof ListHolder && (listHolder = (ListHolder) obj).adapter != null) {
                    o = listHolder.adapter;
                    if (o instanceof GridRowAdapter) {
                        GridRowAdapter adapter = (GridRowAdapter) o;
                        adapter.listData.items.clear();
                    } else if (o instanceof RecyclerAdapter) {
                        RecyclerAdapter adapter = (RecyclerAdapter) o;
                        adapter.holder.items.clear();
                    }
                }
                return;
            }
            // A number refreshes just that row position, and only for a RecyclerAdapter.
            if (obj instanceof ListHolder && os instanceof Number) {
                listHolder = (ListHolder) obj;
                o = listHolder.adapter;
                if (o != null && o instanceof RecyclerAdapter) {
                    RecyclerAdapter adapter = (RecyclerAdapter) o;
                    int position = ((Number) os).intValue();
                    adapter.notifyItemChanged(position);
                }
                return;
            }
        }

        // any other form adds a row built from "key=value" arguments
        if (obj != null && obj instanceof ListHolder) {
            listHolder = (ListHolder) obj;
        } else {
            listHolder = new ListHolder();
        }
        HashMap map = new HashMap();
        // Row pairs start at args[1]. Keys are truncated to int as in the page data, and invalid
        // or '='-less entries are dropped.
        for (int id = 1; id < length; ++id) {
            int index = args[id].indexOf('=');
            if (index != -1) {
                try {
                    int key = (int) Double.parseDouble(String.valueOf(parseValue((args[id]).substring(0, index))));
                    map.put(key, parseValue((args[id]).substring(index + 1)));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        // The row is appended first. The holder is then passed back under the name in args[0], so
        // a new holder is kept after its first row.
        listHolder.items.add(map);
        dim(args[0].trim(), listHolder);
    }

    @SuppressWarnings("unchecked")
    public void ulag(String f1) {
        String[] args = EventArgs.splitArgs(this.getArgs(f1));
        int length = args.length;
        Object obj;
        if (length == 3) {
            obj = this.parseValue(args[0]);
            if (obj instanceof View) {
                View v1 = (View) obj;
                FragmentTabAdapter tabAdapter = null;
                if (v1 instanceof ViewPager) {
                    ViewPager viewPager = (ViewPager) v1;
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter instanceof FragmentTabAdapter) {
                        tabAdapter = (FragmentTabAdapter) adapter;
                    } else {
                        tabAdapter = null;
                    }
                } else if (v1 instanceof VerticalViewPager) {
                    VerticalViewPager viewPager = (VerticalViewPager) v1;
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter instanceof FragmentTabAdapter) {
                        tabAdapter = (FragmentTabAdapter) adapter;
                    } else {
                        tabAdapter = null;
                    }
                }
                if (tabAdapter != null) {
                    // For a fragment pager, args[1] selects a page's data map, and the whole map
                    // is returned.
                    dim(args[2].trim(), tabAdapter.pageData.get((int) Double.parseDouble(this.evalString(args[1]))));
                    return;
                }

                // If the view is not a fragment pager, its tag must be an Object[] with a HashMap
                // in slot 3.
                Object[] objects = (Object[]) v1.getTag();
                Object id = objects[3];
                if (id instanceof HashMap) {
                    HashMap map = (HashMap) id;
                    // The key is turned into a boxed Integer so it matches keys stored by ulas; a
                    // Double or String key of equal value would not equal an Integer key in a
                    // HashMap lookup.
                    id = (int) Double.parseDouble(String.valueOf(parseValue(args[1])));
                    dim(args[2].trim(), map.get(id));
                    return;
                }
            } else if (obj instanceof HashMap) {
                HashMap map = (HashMap) obj;
                // Unlike the other lookups, this key is used as parsed and not converted to int. A
                // map filled with Integer keys then misses on a Double key such as 1.0.
                Object id = this.parseValue(args[1]);
                dim(args[2].trim(), map.get(id));
                return;
            } else if (obj instanceof ArrayList) {
                ArrayList items = (ArrayList) obj;
                int position = (int) Double.parseDouble(this.evalString(args[1]));
                dim(args[2].trim(), items.get(position));
                return;
            }

            // Any other first argument yields null rather than an error.
            dim(args[2].trim(), null);

        } else if (length == 4) {
            obj = this.parseValue(args[0]);
            if (obj instanceof DownloadTask) {
                DownloadTask list = (DownloadTask) obj;
                ArrayList items = list.items;
                // args[1] is a row index and must lie inside the list, otherwise get throws.
                HashMap map = (HashMap) items.get((int) Double.parseDouble(this.evalString(args[1])));
                // The column key is also used unconverted here, so it must have the same type as
                // the keys in the download row.
                dim(args[3].trim(), map.get(parseValue(args[2])));
                return;
            } else if (obj instanceof ArrayList) {
                ArrayList items = (ArrayList) obj;
                HashMap map = (HashMap) items.get((int) Double.parseDouble(this.evalString(args[1])));
                dim(args[3].trim(), map.get((int) Double.parseDouble(this.evalString(args[2]))));
                return;
            }
            if (obj instanceof View) {
                View v1 = (View) obj;
                FragmentTabAdapter tabAdapter = null;
                if (v1 instanceof ViewPager) {
                    ViewPager viewPager = (ViewPager) v1;
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter instanceof FragmentTabAdapter) {
                        tabAdapter = (FragmentTabAdapter) adapter;
                    } else {
                        tabAdapter = null;
                    }
                } else if (v1 instanceof VerticalViewPager) {
                    VerticalViewPager viewPager = (VerticalViewPager) v1;
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter instanceof FragmentTabAdapter) {
                        tabAdapter = (FragmentTabAdapter) adapter;
                    } else {
                        tabAdapter = null;
                    }
                }
                if (tabAdapter != null) {
                    HashMap map = (HashMap) tabAdapter.pageData.get((int) Double.parseDouble(this.evalString(args[1])));
                    dim(args[3].trim(), map.get((int) Double.parseDouble(this.evalString(args[2]))));
                    return;
                }
            }

            int position;
            ListHolder listHolder2 = null;
            if (obj instanceof AbsListView) {
                AbsListView listView = (AbsListView) obj;
                Object[] objects = (Object[]) listView.getTag();
                // List views carry their holder in tag slot 3, where uls puts it when binding. A
                // view bound by anything else yields null.
                Object id = objects[3];
                listHolder2 = id instanceof ListHolder ? (ListHolder) id : null;
            } else if (obj instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) obj;
                Object[] objects = (Object[]) recyclerView.getTag();
                Object id = objects[3];
                listHolder2 = id instanceof ListHolder ? (ListHolder) id : null;
            } else if (obj instanceof ListHolder) {
                listHolder2 = (ListHolder) obj;
            }

            // Without a holder the result is null. With one, args[1] picks the row and args[2] the
            // integer column key.
            if (listHolder2 == null) {
                dim(args[3].trim(), null);
            } else {
                ArrayList items = listHolder2.items;
                position = (int) Double.parseDouble(this.evalString(args[1]));
                HashMap map = (HashMap) items.get(position);
                position = (int) Double.parseDouble(this.evalString(args[2]));
                dim(args[3].trim(), map.get(position));
            }
        }

    }

    @SuppressWarnings("unchecked")
    public void ulas(String f1) {
        String[] args = EventArgs.splitArgs(this.getArgs(f1));
        int length = args.length;
        Object obj;
        if (length == 3) {
            obj = this.parseValue(args[0]);
            if (obj instanceof View) {
                View v1 = (View) obj;
                Object[] objects = (Object[]) v1.getTag();
                Object id = objects[3];
                if (id instanceof HashMap) {
                    ((HashMap) id).put((int) Double.parseDouble(String.valueOf(this.parseValue(args[1]))), this.parseValue(args[2]));
                }
            }

        } else if (length == 4) {
            obj = this.parseValue(args[0]);
            ListHolder listHolder2 = null;
            if (obj instanceof View) {
                View v2 = (View) obj;
                ViewPager viewPager = null;
                VerticalViewPager vViewPager = null;
                FragmentTabAdapter tabAdapter1 = null;
                if (v2 instanceof ViewPager) {
                    viewPager = (ViewPager) v2;
                } else if (v2 instanceof VerticalViewPager) {
                    vViewPager = (VerticalViewPager) v2;
                }
                if (viewPager != null && viewPager.getAdapter() instanceof FragmentTabAdapter) {
                    tabAdapter1 = (FragmentTabAdapter) viewPager.getAdapter();
                } else if (vViewPager != null && vViewPager.getAdapter() instanceof FragmentTabAdapter) {
                    tabAdapter1 = (FragmentTabAdapter) vViewPager.getAdapter();
                }
                // A fragment pager writes into the page's data map, and list views are then never
                // checked.
                if (tabAdapter1 != null) {
                    HashMap map1 = (HashMap) tabAdapter1.pageData.get((int) Double.parseDouble(this.evalString(args[1])));
                    int id1 = (int) Double.parseDouble(this.evalString(args[2]));
                    Object value = this.parseValue(args[3]);
                    map1.put(id1, value);
                    return;
                }
            }
            if (obj instanceof AbsListView) {
                AbsListView listView = (AbsListView) obj;
                Object[] objects = (Object[]) listView.getTag();
                Object id = objects[3];
                listHolder2 = id instanceof ListHolder ? (ListHolder) id : null;
            } else if (obj instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) obj;
                Object[] objects = (Object[]) recyclerView.getTag();
                Object id = objects[3];
                listHolder2 = id instanceof ListHolder ? (ListHolder) id : null;
            } else if (obj instanceof ListHolder) {
                listHolder2 = (ListHolder) obj;
            }
            // The row is changed in place and no adapter is notified. The new value appears only
            // after a refresh, for example the one-argument ula call.
            if (listHolder2 != null) {
                ArrayList items = listHolder2.items;
                int position = (int) Double.parseDouble(this.evalString(args[1]));
                HashMap map = (HashMap) items.get(position);
                position = (int) Double.parseDouble(this.evalString(args[2]));
                obj = this.parseValue(args[3]);
                map.put(position, obj);
            }
        }

    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void uls(String f1) {
        int f2;
        int f3;
        HashMap f4;
        String[] args = EventArgs.splitArgs(this.getArgs(f1));
        Object f5;
        Object obj = this.parseValue(args[0]);
        if (obj instanceof View) {
            f5 = (View) obj;
        } else {
            f5 = findView(obj, args[0]);
        }

        // 检查 View 是否为 null
        if (f5 == null) {
            return;
        }
        int length = args.length;
        if (f5 instanceof ListView) {
            ListView listView = (ListView) f5;
            obj = this.parseValue(args[1]);
            if (obj instanceof ListHolder) {
                ListHolder listHolder = (ListHolder) obj;
                // An adapter is created once per holder and then reused, so a holder keeps the
                // adapter kind of its first binding.
                if (listHolder.adapter == null) {
                    listHolder.adapter = new GridRowAdapter(this, this.activity);
                }
                GridRowAdapter adapter = (GridRowAdapter) listHolder.adapter;
                adapter.load(this.evalString(args[2]), listHolder);
                if (length > 4) {
                    f2 = this.parseDimension(this.evalString(args[3]));
                    f3 = this.parseDimension(this.evalString(args[4]));
                    adapter.itemWidth = f2;
                    adapter.itemHeight = f3;
                }
                listView.setAdapter(adapter);
                // The view's tag must already be an Object[] of at least four slots. Slot 3
                // receives the holder, and ulag and ulas read the holder back from there.
                Object[] objects = (Object[]) listView.getTag();
                objects[3] = listHolder;
                listView.setTag(objects);
            }

        } else if (f5 instanceof GridView) {
            GridView gridView = (GridView) f5;
            obj = this.parseValue(args[1]);
            if (obj instanceof ListHolder) {
                ListHolder listHolder = (ListHolder) obj;
                if (listHolder.adapter == null) {
                    listHolder.adapter = new GridRowAdapter(this, this.activity);
                }
                GridRowAdapter listView = (GridRowAdapter) listHolder.adapter;
                listView.load(this.evalString(args[2]), listHolder);
                if (length > 4) {
                    f2 = this.parseDimension(this.evalString(args[3]));
                    f3 = this.parseDimension(this.evalString(args[4]));
                    listView.itemWidth = f2;
                    listView.itemHeight = f3;
                }
                gridView.setAdapter(listView);
                Object[] objects = (Object[]) gridView.getTag();
                objects[3] = listHolder;
                gridView.setTag(objects);
            }

        } else if (f5 instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) f5;
            obj = this.parseValue(args[1]);
            if (obj instanceof ListHolder) {
                ListHolder listHolder = (ListHolder) obj;
                if (listHolder.adapter == null) {
                    listHolder.adapter = new RecyclerAdapter(this, this.activity);
                }
                RecyclerAdapter adapter = (RecyclerAdapter) listHolder.adapter;
                adapter.fileName = this.evalString(args[2]);
                adapter.holder = listHolder;
                // The file name must have at least four characters; "item.iyu" gives "item".
                // nextId gets the name as written, and only afterwards is the stored name
                // lowercased, so this order fixes which id the page receives.
                adapter.pageName = adapter.fileName.substring(0, adapter.fileName.length() - 4);
                Aid_YuCodeX owner = adapter.owner;
                adapter.pageId = owner.nextId(adapter.pageName);
                adapter.pageName = adapter.pageName.toLowerCase();
                adapter.restoreInterface = owner.getopenRestoreinterface(adapter.fileName);
                if (length > 4) {
                    f2 = this.parseDimension(this.evalString(args[3]));
                    f3 = this.parseDimension(this.evalString(args[4]));
                    // For a RecyclerView the two dimension arguments go to viewIdOffset and
                    // lastKey, not to item width and height.
                    adapter.viewIdOffset = f2;
                    adapter.lastKey = f3;
                }
                // Each binding installs a new LinearLayoutManager, which lays out vertically by
                // default.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                Object[] objects = (Object[]) recyclerView.getTag();
                objects[3] = listHolder;
                recyclerView.setTag(objects);
            }

        } else if (f5 instanceof TabLayout) {
            TabLayout tabLayout = (TabLayout) f5;
            obj = this.parseValue(args[1]);
            if (obj instanceof ListHolder) {
                ImageLoader imageLoader = new ImageLoader(this.activity);
                ListHolder listHolder = (ListHolder) obj;
                // f5 is reused from here on to hold the page file name, no longer the view.
                f5 = this.evalString(args[2]);
                // The id base is computed once, so every tab shares it. findViewById searches
                // inside each tab's own layout, so equal ids in different tabs do not clash.
                f2 = this.nextId(((String) f5).substring(0, ((String) f5).length() - 4));
                ArrayList items = listHolder.items;
                int length1 = items.size();
                // This builds one custom tab per row, in row order. Each tab is a vertical
                // LinearLayout sized by args[3] and args[4].
                for (length = 0; length < length1; ++length) {
                    f4 = (HashMap) items.get(length);
                    obj = new LinearLayout(this.activity);
                    ((LinearLayout) obj).setLayoutParams(new LinearLayout.LayoutParams(this.parseDimension(this.evalString(args[3])), this.parseDimension(this.evalString(args[4]))));
                    ((LinearLayout) obj).setOrientation(LinearLayout.VERTICAL);
                    this.openRestoreinterface((String) f5, (LinearLayout) obj, f2, f4);
                    tabLayout.addTab(tabLayout.newTab().setCustomView((View) obj));
                    Iterator iterator = f4.keySet().iterator();
                    while (iterator.hasNext()) {
                        int key = PredicateUtils.nextInt(iterator);
                        if (key > 0) {
                            Object value = f4.get(key);
                            // A view's id is its row key plus the base. For example, key 3 with
                            // base 1000 finds id 1003. Keys of 0 or below are skipped.
                            View view1 = ((LinearLayout) obj).findViewById(key + f2);
                            AbstractFutureHelper.bindValue(view1, value, f4, imageLoader);
                        }
                    }
                }
            }
        } else if (f5 instanceof Spinner) {
            Spinner spinner = (Spinner) f5;
            obj = this.parseValue(args[1]);
            if (obj instanceof ArrayList) {
                // ArrayAdapter shows each element's toString(). The ArrayList is cast without a
                // check, so non-string elements are only a problem if read as String.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_item, (ArrayList<String>) obj);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
            } else if (obj instanceof String[]) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_item, (String[]) obj);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
            } else if (obj instanceof Object[]) {
                ArrayAdapter<Object> adapter = new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_item, (Object[]) obj);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
            }
        }

    }


// Script command handlers: app uninstall, QR codes, view removal and properties, flashlight,
// screen orientation, keep-screen-on, SMS, camera preview and the toolbar.
	public void uninapp(String code) {
		String args = getArgs(code);
		String []as = EventArgs.splitArgs(args);	
		Uri packageUri = AbstractFutureHelper.parseUri(
				context, "package:".concat(evalString(as[0])));
		// ACTION_DELETE with a package: URI asks the system to uninstall that package, and the
		// user confirms it.
		Intent uninstallIntent =new Intent(Intent.ACTION_DELETE, packageUri);
		context.startActivity(uninstallIntent);
    }
	
	public void uqr(String code) {
		String args = getArgs(code);
		String []as = EventArgs.splitArgs(args);
		// With no arguments the scanner result returns under request code 1102. With one argument
		// the script chooses the code, truncated from a double.
		if (as.length == 0) {
			int rc = 1102;
			Context c = context;
			Activity a = activity;
			Intent intent = new Intent(c, CaptureActivity.class);
			a.startActivityForResult(intent, rc);
		} else if (as.length == 1) {
			double fDouble = Double.parseDouble(evalString(as[0]));
			int rc = (int) fDouble;

			Context c = context;
			Activity a = activity;
			Intent intent = new Intent(c, CaptureActivity.class);
			a.startActivityForResult(intent, rc);
		} else if (as.length == 3) {
			// Three arguments are text, an integer and the result variable, which receives what
			// OffsetBehavior.encode returns.
			String xs = as[2].trim();
			
			String se = evalString(as[0]);
			int j = (int) Double.parseDouble(evalString(as[1]));
			Object b = OffsetBehavior.encode(j,se);
			dim(xs, b);

		} else if (as.length == 2) {
			// Two arguments: a Bitmap value is decoded directly, and any other value is treated as
			// a file path and downsampled first.
			Object v = parseValue(as[0]);
			if (v instanceof Bitmap) {
				String xs = as[1].trim();
				Bitmap m = (Bitmap) v;
				Object b = new PagerStateRestorer(9).decode(m).result;
				dim(xs, b);
			} else {
				String xs = as[1].trim();
				String s = String.valueOf(v);
                String s1 = FileHelper.resolvePath(context, s);
				
				 BitmapFactory.Options options = new BitmapFactory.Options();
                 options.inJustDecodeBounds = true;
                 // 解析文件，此时只获取图片范围、类型而不载入整个图片到内存
                 BitmapFactory.decodeFile(s1, options);
                 int bWidth = options.outHeight;
                 int bHeight = options.outWidth;
                 // 计算加载时缩小的比例
                 int sampleSize = 1;
                 // The sample size is the smaller of two rounded ratios: bWidth against 800 and
                 // bHeight against 480. For example, 1600 and 960 give ratios 2 and 2, so the
                 // image loads at half size. A ratio that rounds to 0 is treated as 1 by
                 // BitmapFactory.
                 if (bWidth > 800 || bHeight > 480) {
                     sampleSize = Math.round(bWidth / 800.0F);
                     int widthRatio = Math.round(bHeight / 480.0F);
                     if (sampleSize >= widthRatio) {
                         sampleSize = widthRatio;
                     }
                 }
                 // 设置采样率
                 options.inSampleSize = sampleSize;
                 // 实际加载Bitmap保存到对象中
                 options.inJustDecodeBounds = false;
                 Bitmap bi= BitmapFactory.decodeFile(s1, options);
				Object b = new PagerStateRestorer(9).decode(bi).result;
				dim(xs, b);

			}
		}
	
	}

	public void urvw(String code) {
		String args = getArgs(code);
		String []as = EventArgs.splitArgs(args);

		Object go = parseValue(as[0]);
		View oneView = null;
		if (go instanceof View) {
			oneView = (View) go;

		} else {
			oneView = findView(go, as[0]);
		}

		if (oneView != null) {

			// The view must currently be attached, and its parent must be a ViewGroup for the cast
			// to hold.
			ViewGroup parent = (ViewGroup) oneView.getParent();
			parent.removeView(oneView);
		}
	}
	
	
	public void us(String code) {
		String args = getArgs(code);
		String[] as = EventArgs.splitArgs(args);
		Object go =parseValue(as[0]);
		int typeMask = 0;
		View oneView = null;
		if (go instanceof View) {
			oneView = (View)go;
			
		} else {
			oneView = findView(go, as[0]);
			
			int dotIndex = as[0].indexOf('.');

			// A dotted first argument without quotes is read as key.suffix. The key selects a
			// globalMap entry and the suffix is resolved against the activity, replacing the
			// findView result.
			if (dotIndex != -1 && as[0].indexOf('"') == -1) {
				String key = as[0].substring(0, dotIndex);
				String suffix = as[0].substring(dotIndex + 1);
				Object obj = globalMap.get(key);
				if (obj != null) {
					// The global entry must hold an integer string. It becomes the type mask
					// passed to findViewByOffset and later to ColorParser.
					typeMask = Integer.parseInt(String.valueOf(obj));
					oneView = PredicateUtils.findViewByOffset(typeMask,
							activity, suffix);
				}
			} else {
				String s2 = String.valueOf(go);
				dotIndex = s2.indexOf('.');

				if (dotIndex != -1) {
					String key = s2.substring(0, dotIndex);
					String suffix = s2.substring(dotIndex + 1);
					Object obj = globalMap.get(key);
					if (obj != null) {
						typeMask = Integer.parseInt(String.valueOf(obj));
						oneView = PredicateUtils.findViewByOffset(typeMask,
								activity, suffix);
					}
				} else {
					// Without a dot, the evaluated value must be a decimal view id, or parseInt
					// throws.
					oneView = activity.findViewById(Integer.parseInt(s2));
				}
			}
		}
		// The argument count picks the operation: 3 sets a property, 4 also stores its result, and
		// 5, 6 and 7 handle selection, url and shadow. With 4 to 7 arguments the last one names
		// the result variable. It gets null when no view was found, and false when the property
		// name or view type does not match.
		if (as.length == 3) {
			
			if (oneView != null) {
				ColorParser q = new ColorParser(context, oneView,
						typeMask);
				String p = evalString(as[1]);
				q.setProperty(parseValue(as[2]), p);
			}
		} else if (as.length == 4) {
			if(oneView != null){
				String xs = as[3].trim();
				ColorParser q = new ColorParser(context, oneView,
						typeMask);
				String p = evalString(as[1]);
				Object bool = q.setProperty(parseValue(as[2]), p);
				dim(xs, bool);
			}else{
				String xs = as[3].trim();
                 dim(xs, null);
            }
		} else if (as.length == 5) {
			if(oneView != null){
				String xs = as[4].trim();
				String p = evalString(as[1]);
				String left = evalString(as[2]);
				String right = evalString(as[3]);
				boolean zt = false;
				if (p.toLowerCase().equals("selection")) {
					if (oneView instanceof EditText) {
						EditText editText = (EditText) oneView;
                           // Start and end are character offsets. Script numbers such as "3.0" are
                           // truncated to int.
                           editText.setSelection(
                            (int) Double.parseDouble(left),
                            (int) Double.parseDouble(right));
						zt = true;
					} else {
						zt = false;
					}

				} 
				dim(xs, zt);

			}else{
				String xs = as[4].trim();
                 dim(xs, null);
            }

		} else if (as.length == 6) {
			if(oneView != null){
				String xs = as[5].trim();
				String p = evalString(as[1]);
				String htmlC = evalString(as[2]);
				String encoding = evalString(as[3]);
				String charset = evalString(as[4]);
				boolean zt = false;
				if (p.toLowerCase().equals("url")) {
					if (oneView instanceof WebView) {
						final WebView wv = (WebView) oneView;
						wv.getSettings().setDefaultTextEncodingName(encoding);
						// No base URL or history URL is given. as[4] is passed as the MIME type
						// and as[3] as the encoding, which is also set as the default text
						// encoding.
						wv.loadDataWithBaseURL(null, htmlC, charset, encoding, null);
						zt = true;
					} else {
						zt = false;
					}
				} 

				dim(xs, zt);
				
			}else{
				String xs = as[5].trim();
                 dim(xs, null);
            }

		} else if (as.length == 7) {
			
			if(oneView != null){
				String xs = as[6].trim();
				String p = evalString(as[1]);
				String x = evalString(as[2]);
				String y = evalString(as[3]);
				String z = evalString(as[4]);
				String color = evalString(as[5]);
				boolean zt = false;
				if (p.toLowerCase().equals("shadow")) {
					float z1 = Float.parseFloat(x);
					float z2 = Float.parseFloat(y);
					float z3 = Float.parseFloat(z);
					int color1;
					// A colour starting with # goes through Color.parseColor, for example #FF0000.
					// Anything else must be a decimal ARGB int.
					if (color.startsWith("#")) {
						color1 = Color.parseColor(color);
					} else {
						color1 = Integer.parseInt(color);
					}

					if (oneView instanceof TextView) {
						TextView tv = (TextView) oneView;
						// The three numbers map to the shadow's radius, dx and dy, in that order.
						tv.setShadowLayer(z1, z2, z3, color1);
						zt = true;
					} else {
						zt = false;
					}
				} 

				dim(xs, zt);
			}else{
				String xs = as[6].trim();
                 dim(xs, null);
            }

		}

	}	
	
	public void usg(String code) {
		String args = getArgs(code);
		String[] as = EventArgs.splitArgs(args);
		if (as.length == 2) {
			as[0] = as[0].trim();
			// Any failure, including a camera that cannot be opened, is printed and swallowed, so
			// the script sees no error.
			try {

				if (parseValue(as[1]).equals(true)) {
					Object o = parseValue(as[0]);
					if (o instanceof Camera) {
						Camera c = ((Camera) o);
						c.release();
					}
					// Any camera already held in this variable is released first, because
					// Camera.open fails while the camera is in use.
					Camera camera = Camera.open();
					// The camera is stored before the light is switched on. If turnLightOn throws,
					// the variable still refers to it, and a later false call can release it.
					dim(as[0], camera);
					turnLightOn(camera);

				} else {
					Object o = parseValue(as[0]);
					if (o instanceof Camera) {
						Camera camera = ((Camera) o);
						turnLightOff(camera);
						camera.release();
						dim(as[0], null);
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			
		}
	}
		
	
	public void ushsp(String code) {
		String args = getArgs(code);
		String[] as = EventArgs.splitArgs(args);
		Object q = parseValue(as[0]);
		if(q.equals(true)){
			
			// The orientation is only requested when it differs from the current request. true
			// selects landscape, anything else portrait.
			if (activity.getRequestedOrientation() != android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}else{
			if (activity.getRequestedOrientation() != android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}

	}
	
	public void usjxm(String code) {
		String args = getArgs(code);
		String[] as = EventArgs.splitArgs(args);
		Object q = parseValue(as[0]);
		if(q.equals(true)){
			activity.getWindow().clearFlags(
						 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}else{
			activity.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

	}
	
	
	public void usms(String code) {
		String args = getArgs(code);
		String []as = EventArgs.splitArgs(args);	
		Uri parse = AbstractFutureHelper.parseUri(
				context, "smsto:".concat(evalString(as[0])));
		// SENDTO with an smsto: URI opens a messaging app with the number and body filled in. The
		// message is not sent here.
		Intent it = new Intent(Intent.ACTION_SENDTO, parse);

		it.putExtra("sms_body", evalString(as[1]));

        context.startActivity(it);
    }
    
	
	
	public void usx(String code) {
		String args = getArgs(code);
		String[] as = EventArgs.splitArgs(args);
		Object oj = parseValue(as[0]);
		
		// Only a CameraPreview value is handled; for anything else the call does nothing. as[1]
		// selects the action.
		if (oj instanceof CameraPreview) {
			CameraPreview c = (CameraPreview) oj;
			
			Object obj = parseValue(as[1]);
			if(obj.equals("shot")){
				String fileNsme = evalString(as[2]);
				String fn =  FileHelper.resolvePath(context,fileNsme);
				int orientation = (int) Double.parseDouble(evalString(as[3]));
				boolean coae = parseValue(as[4]).equals(true);
				c.takePicture(fn, orientation, coae);
			}else if(obj.equals("st")){
				// previewing is kept in step with the camera's actual preview state.
				c.camera.startPreview();
				c.previewing = true;
				
			}else if(obj.equals("sp")){
				c.camera.stopPreview();
				c.previewing = false;
				
			}else if(obj.equals("re")){
				c.reset();
				
			}else if(obj.equals("rotaing")){
				int rotating = (int) Double.parseDouble(evalString(as[2]));
				// Rotation is kept in c.rotation because "getrotaing" reads it back from there,
				// not from the camera.
				c.rotation = rotating;
				c.camera.setDisplayOrientation(rotating);
				
			}else if(obj.equals("getrotaing")){
				dim(as[2].trim(), c.rotation);
				
			}else if(obj.equals("usg")){
				boolean coae = parseValue(as[2]).equals(true);
				c.setFlashlight(coae);
				
			}
			
			}
		
    }

	public void usxh(String code) {
		String args = getArgs(code);
		String[] as = EventArgs.splitArgs(args);
		// Three arguments give the result variable, the surface view and one integer. Six give the
		// variable, the view and two corner points. If the view is not a SurfaceView, the variable
		// is set to null.
		if (as.length == 3) {
			Object o = parseValue(as[1]);

			View oneView = null;
			if (o instanceof View) {
				oneView = (View) o;
			} else {
				oneView = findView(o, as[1]);
			}
			
			if (oneView instanceof SurfaceView) {
				String xs = as[0].trim();
				final SurfaceView sv = (SurfaceView) oneView;
				int j = (int) Double.parseDouble(evalString(as[2]));
				CameraPreview c = new CameraPreview(context, activity, sv, false,
						j);
				dim(xs, c);
			} else {
				String xs = as[0].trim();
				dim(xs, null);
			}

			
		} else if (as.length == 6) {
			Object o = parseValue(as[1]);

			View oneView = null;
			if (o instanceof View) {
				oneView = (View) o;
			} else {
				oneView = findView(o, as[1]);
			}
			
			if (oneView instanceof SurfaceView) {
				String xs = as[0].trim();
				final SurfaceView sv = (SurfaceView) oneView;
				int topLeftX = (int) Double.parseDouble(evalString(as[2]));
				int topLeftY = (int) Double.parseDouble(evalString(as[3]));
				int bottomRightX = (int) Double.parseDouble(evalString(as[4]));
				int bottomRightY = (int) Double.parseDouble(evalString(as[5]));

				CameraPreview c = new CameraPreview(context, activity, sv, false,
						topLeftX, topLeftY, bottomRightX, bottomRightY);
				dim(xs, c);
			} else {
				String xs = as[0].trim();
				dim(xs, null);
			}

		}

	}

	

	public void usxq(String code) {
		String args = getArgs(code);
		String[] as = EventArgs.splitArgs(args);
		// Same argument forms as usxh; only the boolean passed to CameraPreview differs.
		if (as.length == 3) {
			Object o = parseValue(as[1]);

			View oneView = null;
			if (o instanceof View) {
				oneView = (View) o;
			} else {
				oneView = findView(o, as[1]);
			}
		
			if (oneView instanceof SurfaceView) {
				String xs = as[0].trim();
				final SurfaceView sv = (SurfaceView) oneView;
				int j = (int) Double.parseDouble(evalString(as[2]));
				CameraPreview c = new CameraPreview(context, activity, sv,
						true, j);

				dim(xs, c);
			} else {
				String xs = as[0].trim();
				dim(xs, null);
			}

		} else if (as.length == 6) {
			Object o = parseValue(as[1]);

			View oneView = null;
			if (o instanceof View) {
				oneView = (View) o;
			} else {
				oneView = findView(o, as[1]);
			}
			
			if (oneView instanceof SurfaceView) {
				String xs = as[0].trim();
				final SurfaceView sv = (SurfaceView) oneView;
				int topLeftX = (int) Double.parseDouble(evalString(as[2]));
				int topLeftY = (int) Double.parseDouble(evalString(as[3]));
				int bottomRightX = (int) Double.parseDouble(evalString(as[4]));
				int bottomRightY = (int) Double.parseDouble(evalString(as[5]));

				CameraPreview c = new CameraPreview(context, activity, sv,
						true, topLeftX, topLeftY, bottomRightX,
						bottomRightY);

				dim(xs, c);
			} else {
				String xs = as[0].trim();
				dim(xs, null);
			}

		}

	}
	
	public void utb(String code) {
		// Only the first line is parsed for arguments, because the rest of code is the script body
		// used by "leftck".
		String args = getFirstLineArgs(code);
		String []as = EventArgs.splitArgs(args);
		
		if(as.length == 1){
			Object go  = parseValue(as[0]);
			
			View oneView = null;
			if(go instanceof View){
				oneView = (View)go;
			}else{
				oneView = findView(go, as[0]);
			}
			
			// The activity must be an AppCompatActivity, or the cast throws.
			if(oneView !=null && oneView instanceof Toolbar){
				Toolbar toolbar = (Toolbar) oneView;
				((AppCompatActivity) activity).setSupportActionBar(toolbar);
			}
			
		}else if(as.length == 2){
			Object go = parseValue(as[0]);
			View oneView = null;
			if(go instanceof View){
				oneView = (View)go;
			}else{
				oneView = findView(go, as[0]);
			}
			
			if(oneView !=null && oneView instanceof Toolbar){
				
				Object stw = parseValue(as[1]);
				View twoView = null;
				if(stw instanceof View){
					twoView = (View)stw;
				}else{
					twoView = findView(stw, as[1]);
				}
				// The support action bar must already exist, for example from the one-argument
				// form, or getSupportActionBar returns null here.
				if(twoView !=null && twoView instanceof DrawerLayout){
					((AppCompatActivity)  activity).getSupportActionBar().setHomeButtonEnabled(true);
					DrawerLayout drawer = (DrawerLayout)twoView;
					
					// The drawer's tag holds its event script at index 2
					String fle = ((Object[]) drawer.getTag())[2].toString();
					String st = UrlUtils.substringBetween(fle,
							"<eventItme type=\"$"
							+ "__tag_namexml_\">","</eventItme>");
					
					String ondrawerclosed = UrlUtils.substringBetween(fle,
							"<eventItme type=\"ondrawerclosed\">",
							"</eventItme>");
					String ondraweropened = UrlUtils.substringBetween(fle,
							"<eventItme type=\"ondraweropened\">",
							"</eventItme>");
					String onoptionsitemselected = UrlUtils.substringBetween(fle,
							"<eventItme type=\"onoptionsitemselected\">",
							"</eventItme>");
					
					
					// The toggle receives the event bodies for drawer closed, drawer opened and
					// options item selected, plus the one under the $__tag_namexml_ item.
					ActionBarDrawerToggle toggle = new DrawerToggle(this,
							activity, drawer, (Toolbar)oneView,
							ondrawerclosed, drawer, st,
							ondraweropened, onoptionsitemselected);
					drawer.setDrawerListener(toggle);
					// syncState runs after the listener is attached so the indicator matches the
					// drawer's current open or closed state.
					toggle.syncState();
				}
			}

		}else if(as.length == 3){
			Object act = parseValue(as[0]);
			Object voi = parseValue(as[1]);
			// "get" stores an action bar value into as[2] and "set" changes one. "left" and
			// "right" set the navigation and overflow icons of the toolbar named in as[1].
			if(act.equals("get")){
				
			    if(voi.equals("sab")){
			    	dim(as[2].trim(), ((AppCompatActivity) activity).getSupportActionBar());
			    }else if(voi.equals("title")){
			    	// Title and subtitle are stored as strings, so a missing one becomes "null"
			    	// through String.valueOf.
			    	dim(as[2].trim(), String.valueOf(((AppCompatActivity) activity).getSupportActionBar().getTitle()));
			    }else if(voi.equals("subtitle")){
			    	dim(as[2].trim(), String.valueOf(((AppCompatActivity) activity).getSupportActionBar().getSubtitle()));
			    }else if(voi.equals("cv")){
			    	dim(as[2].trim(), ((AppCompatActivity) activity).getSupportActionBar().getCustomView());
			    }else if(voi.equals("do")){
			    	dim(as[2].trim(), ((AppCompatActivity) activity).getSupportActionBar().getDisplayOptions());
			    }else if(voi.equals("height")){
			    	dim(as[2].trim(), ((AppCompatActivity) activity).getSupportActionBar().getHeight());
			    }
				
			}else if(act.equals("set")){
				if(voi.equals("title")){
					((AppCompatActivity) activity).getSupportActionBar().setTitle(evalString(as[2]));
				}
				if(voi.equals("subtitle")){
					((AppCompatActivity) activity).getSupportActionBar().setSubtitle(evalString(as[2]));
				}else if(voi.equals("cv")){
					((AppCompatActivity) activity).getSupportActionBar().setCustomView((View) parseValue(as[2]));
				}else if(voi.equals("do")){
					((AppCompatActivity) activity).getSupportActionBar().setDisplayOptions((int) Double.parseDouble(evalString(as[2])));
				}else if(voi.equals("dste")){
					((AppCompatActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(parseValue(as[2]).equals(true));
				}else if(voi.equals("dsce")){
					((AppCompatActivity) activity).getSupportActionBar().setDisplayShowCustomEnabled(parseValue(as[2]).equals(true));
				}else if(voi.equals("dshe")){
					// One flag drives home-button, show-home and home-as-up together.
					boolean bdshe = parseValue(as[2]).equals(true);
					((AppCompatActivity) activity).getSupportActionBar().setHomeButtonEnabled(bdshe);
					((AppCompatActivity) activity).getSupportActionBar().setDisplayShowHomeEnabled(bdshe);
					((AppCompatActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(bdshe);
				}else if(voi.equals("leftck")){
					Object toob  = parseValue(as[2]);
					View oneView = null;
					if(toob instanceof View){
						oneView = (View)toob;
					}else{
						oneView = findView(toob, as[2]);
					}
					
					if(oneView !=null && oneView instanceof Toolbar){
						
						// The navigation click runs this command's script body, not an argument
						// value.
						String dataScript = extractBody(code);
						((Toolbar) oneView).setNavigationOnClickListener(new ClickListener(this, dataScript, 2));
						((AppCompatActivity) activity).getSupportActionBar().setHomeButtonEnabled(true);
						((AppCompatActivity) activity).getSupportActionBar().setDisplayShowHomeEnabled(true);
						((AppCompatActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
					}
					
					
				}
				
			}else if(act.equals("left")){
					View oneView = null;
					if(voi instanceof View){
						oneView = (View)voi;
					}else{
						oneView = findView(voi, as[1]);
					}
					
					if(oneView !=null && oneView instanceof Toolbar){
						Toolbar mTool = (Toolbar) oneView;
						String nameIcon = evalString(as[2]);
						Drawable mDrawable = ColorParser.loadDrawable(context, nameIcon);
						mTool.setNavigationIcon(mDrawable);
						((AppCompatActivity) activity).getSupportActionBar().setHomeButtonEnabled(true);
						((AppCompatActivity) activity).getSupportActionBar().setDisplayShowHomeEnabled(true);
						((AppCompatActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
						
					}
			}else if(act.equals("right")){
					View oneView = null;
					if(voi instanceof View){
						oneView = (View)voi;
					}else{
						oneView = findView(voi, as[1]);
					}
					
					if(oneView !=null && oneView instanceof Toolbar){
						Toolbar mTool = (Toolbar) oneView;
						String nameIcon = evalString(as[2]);
						Drawable mDrawable = ColorParser.loadDrawable(context, nameIcon);
						mTool.setOverflowIcon(mDrawable);
					}
			}
			
			
		}

	}


    /**
     * Only the first line is tested, so "utw(a)\n{" matches "utw". Because this is a prefix test,
     * a name that is a prefix of a longer command name also matches that longer command.
     */
    public static boolean t(String code, String name) {
        int newlineIndex = code.indexOf('\n');
        if (newlineIndex != -1) {
            code = code.substring(0, newlineIndex);
        }
        return code.startsWith(name) && code.endsWith(")");
    }


    public void utw(String yuCode) {
        String paramsStr = getFirstLineArgs(yuCode);
        String[] params = EventArgs.splitArgs(paramsStr);
        ArrayList commands = new ArrayList();
        String[] lines = StringSplitter.splitByChar(yuCode, '\n');
        String current = "";
        int i = 0;
        // Collects each brace-delimited block that follows the call line; one block per button.
        for (int j = 0; j < lines.length; j++) {
            // A brace counts only when it stands alone on its line, so "{" at the end of a text
            // line does not change the depth. Brace lines themselves are appended to the block
            // text too.
            if (lines[j].equals("{")) {
                i++;
            } else if (lines[j].equals("}")) {
                i--;
            } else if (i == 0) {
                // At depth 0 every line is skipped except one starting with "else", which restarts
                // the accumulated text. So each block after the first is expected to follow an
                // else line; without one, the new block is appended to the previous block's text.
                if (lines[j].startsWith("else")) {
                    current = PredicateUtils.appendTwo(new StringBuilder(), lines[j], "\n");
                }
                continue;
            }
            current = PredicateUtils.appendTwo(PredicateUtils.newBuilder(current), lines[j], "\n");
            // A block is complete when the depth returns to zero on its closing brace. Nested
            // braces inside it only move the depth.
            if (i == 0) {
                commands.add(extractBody(current));
            }
        }

        // Block count and parameter count must match as a pair: 3 and 8, 2 and 7, or 1 and 6. Five
        // parameters build a dialog with no buttons, whatever blocks were found. Any other
        // combination shows nothing. The parameter order is: 0 icon, 1 title, 2 message or ".iyu"
        // layout, then one text per button, then the non-cancelable flag, and last the name passed
        // to dim.
        if (commands.size() == 3 && params.length == 8) {
            String positiveCmd = (String) commands.get(0);
            String neutralCmd = (String) commands.get(1);
            String negativeCmd = (String) commands.get(2);
            // The third listener argument differs per button and per variant: 2, 1 and 0 here, 4
            // and 3 for two buttons, and 5 for one.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.context).setTitle((CharSequence) evalString(params[1])).setPositiveButton((CharSequence) evalString(params[3]), new DialogClickListener(this, positiveCmd, 2)).setNeutralButton((CharSequence) evalString(params[4]), new DialogClickListener(this, neutralCmd, 1)).setNegativeButton((CharSequence) evalString(params[5]), new DialogClickListener(this, negativeCmd, 0));
            Object icon = parseValue(params[0]);
            if (icon != null) {
                // A Drawable is used directly. Any other non-null value is turned into text and
                // loaded through ColorParser.
                if (icon instanceof Drawable) {
                    builder.setIcon((Drawable) icon);
                } else {
                    builder.setIcon(ColorParser.loadDrawable(this.context, String.valueOf(icon)));
                }
            }
            String messageStr = evalString(params[2]);
            if (messageStr.endsWith(".iyu")) {
                // -1 is MATCH_PARENT, where the other variants use WRAP_CONTENT (-2). Only this
                // variant catches a failure while building the layout, so the dialog still shows
                // with whatever the layout holds.
                LinearLayout.LayoutParams paramsBind = new LinearLayout.LayoutParams(-1, -1);
                LinearLayout layout = new LinearLayout(this.context);
                layout.setLayoutParams(paramsBind);
                layout.setOrientation(1);
                try {
                    openRestoreinterface(messageStr, (ViewGroup) layout, 0, (Object) null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                builder.setView(layout);
                // The last parameter receives the built layout when there is one, otherwise null.
                dim(params[7].trim(), layout);
            } else {
                builder.setMessage((CharSequence) messageStr);
                dim(params[7].trim(), (Object) null);
            }
            // The flag must evaluate to non-null because equals is called on it. Only Boolean.TRUE
            // makes the dialog non-cancelable, both by back and by touching outside.
            if (parseValue(params[6]).equals(Boolean.TRUE)) {
                // EventArgs.dialog holds only the most recently shown dialog. An earlier dialog
                // stays on screen but loses this reference.
                EventArgs.dialog = builder.create();
                EventArgs.dialog.setCanceledOnTouchOutside(false);
                EventArgs.dialog.setCancelable(false);
                EventArgs.dialog.show();
            } else {
                EventArgs.dialog = builder.create();
                EventArgs.dialog.show();
            }
        } else if (commands.size() == 2 && params.length == 7) {
            String positiveCmd = (String) commands.get(0);
            String negativeCmd = (String) commands.get(1);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.context).setTitle((CharSequence) evalString(params[1])).setPositiveButton((CharSequence) evalString(params[3]), new DialogClickListener(this, positiveCmd, 4)).setNegativeButton((CharSequence) evalString(params[4]), new DialogClickListener(this, negativeCmd, 3));
            Object icon = parseValue(params[0]);
            if (icon != null) {
                if (icon instanceof Drawable) {
                    builder.setIcon((Drawable) icon);
                } else {
                    builder.setIcon(ColorParser.loadDrawable(this.context, String.valueOf(icon)));
                }
            }
            String messageStr = evalString(params[2]);
            if (messageStr.endsWith(".iyu")) {
                LinearLayout.LayoutParams paramsBind = new LinearLayout.LayoutParams(-2, -2);
                LinearLayout layout = new LinearLayout(this.context);
                layout.setLayoutParams(paramsBind);
                layout.setOrientation(1);
                openRestoreinterface(messageStr, (ViewGroup) layout, 0, (Object) null);
                builder.setView(layout);
                dim(params[6].trim(), layout);
            } else {
                builder.setMessage((CharSequence) messageStr);
                dim(params[6].trim(), (Object) null);
            }
            if (parseValue(params[5]).equals(Boolean.TRUE)) {
                EventArgs.dialog = builder.create();
                EventArgs.dialog.setCanceledOnTouchOutside(false);
                EventArgs.dialog.setCancelable(false);
                EventArgs.dialog.show();
            } else {
                EventArgs.dialog = builder.create();
                EventArgs.dialog.show();
            }
        } else if (commands.size() == 1 && params.length == 6) {
            String positiveCmd = (String) commands.get(0);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.context).setTitle((CharSequence) evalString(params[1])).setPositiveButton((CharSequence) evalString(params[3]), new DialogClickListener(this, positiveCmd, 5));
            Object icon = parseValue(params[0]);
            if (icon != null) {
                if (icon instanceof Drawable) {
                    builder.setIcon((Drawable) icon);
                } else {
                    builder.setIcon(ColorParser.loadDrawable(this.context, String.valueOf(icon)));
                }
            }
            String messageStr = evalString(params[2]);
            if (messageStr.endsWith(".iyu")) {
                LinearLayout.LayoutParams paramsBind = new LinearLayout.LayoutParams(-2, -2);
                LinearLayout layout = new LinearLayout(this.context);
                layout.setLayoutParams(paramsBind);
                layout.setOrientation(1);
                openRestoreinterface(messageStr, (ViewGroup) layout, 0, (Object) null);
                builder.setView(layout);
                dim(params[5].trim(), layout);
            } else {
                builder.setMessage((CharSequence) messageStr);
                dim(params[5].trim(), (Object) null);
            }
            if (parseValue(params[4]).equals(Boolean.TRUE)) {
                EventArgs.dialog = builder.create();
                EventArgs.dialog.setCanceledOnTouchOutside(false);
                EventArgs.dialog.setCancelable(false);
                EventArgs.dialog.show();
            } else {
                EventArgs.dialog = builder.create();
                EventArgs.dialog.show();
            }
        } else if (params.length == 5) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.context).setTitle((CharSequence) evalString(params[1]));
            Object icon = parseValue(params[0]);
            if (icon != null) {
                if (icon instanceof Drawable) {
                    builder.setIcon((Drawable) icon);
                } else {
                    builder.setIcon(ColorParser.loadDrawable(this.context, String.valueOf(icon)));
                }
            }
            String messageStr = evalString(params[2]);
            if (messageStr.endsWith(".iyu")) {
                LinearLayout.LayoutParams paramsBind = new LinearLayout.LayoutParams(-2, -2);
                LinearLayout layout = new LinearLayout(this.context);
                layout.setLayoutParams(paramsBind);
                layout.setOrientation(1);
                openRestoreinterface(messageStr, (ViewGroup) layout, 0, (Object) null);
                builder.setView(layout);
                dim(params[4].trim(), layout);
            } else {
                builder.setMessage((CharSequence) messageStr);
                dim(params[4].trim(), (Object) null);
            }
            if (parseValue(params[3]).equals(Boolean.TRUE)) {
                EventArgs.dialog = builder.create();
                EventArgs.dialog.setCanceledOnTouchOutside(false);
                EventArgs.dialog.setCancelable(false);
                EventArgs.dialog.show();
            } else {
                EventArgs.dialog = builder.create();
                EventArgs.dialog.show();
            }
        }
    }

    /**
     * Dispatches on argument count. One argument refreshes a window's layout. Two with "del"
     * remove the window. Five create a window from a layout file. Seven with "set" move and resize
     * a window. Ten either create one or, with "set", update every field. For the 1, 2 and 7
     * forms, a target that is not a View is ignored.
     */
    public void uxf(String yufunc) {
        String[] paramsStr = EventArgs.splitArgs(getArgs(yufunc));
        if (paramsStr.length == 1) {
            Object obj = parseValue(paramsStr[0]);
            View view = null;
            if (obj instanceof View) {
                view = (View) obj;
            }
            if (view != null) {
                ((WindowManager) this.context.getApplicationContext().getSystemService("window")).updateViewLayout(view, view.getLayoutParams());
            }
        } else if (paramsStr.length == 2) {
            if (parseValue(paramsStr[1]).equals("del")) {
                Object obj = parseValue(paramsStr[0]);
                View view = null;
                if (obj instanceof View) {
                    view = (View) obj;
                }
                if (view != null) {
                    ((WindowManager) this.context.getApplicationContext().getSystemService("window")).removeView(view);
                }
            }
        } else if (paramsStr.length == 5) {
            try {
                String path = evalString(paramsStr[0]);
                LinearLayout layout = new LinearLayout(this.context);
                layout.setOrientation(1);
                // The last four characters are dropped before calling nextId, so "main.iyu" gives
                // "main". A path shorter than four characters throws here, and the catch below
                // absorbs it.
                int viewId = nextId(path.substring(0, path.length() - 4));
                layout.setId(viewId);
                openRestoreinterface(path, (ViewGroup) layout, viewId, (Object) null);
                View child = layout.getChildAt(0);
                // The child is detached from the temporary layout because a view that still has a
                // parent cannot be added to the window manager.
                layout.removeAllViews();
                // Only width, height and gravity come from the script here; every other numeric
                // argument is 0.
                ActivityUtils.addOverlayView(this.context, child, 0, 0, (int) Double.parseDouble(evalString(paramsStr[1])), (int) Double.parseDouble(evalString(paramsStr[2])), 0, ColorParser.parseGravity(evalString(paramsStr[3])), 0, 0);
                dim(paramsStr[4].trim(), child);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (paramsStr.length == 7) {
            if (parseValue(paramsStr[1]).equals("set")) {
                Object obj = parseValue(paramsStr[0]);
                View view = null;
                if (obj instanceof View) {
                    view = (View) obj;
                }
                if (view != null) {
                    WindowManager wm = (WindowManager) this.context.getApplicationContext().getSystemService("window");
                    // The view must carry WindowManager.LayoutParams, that is, it must have been
                    // added as a window. Any other view makes this cast throw, and nothing here
                    // catches it.
                    WindowManager.LayoutParams wmLp = (WindowManager.LayoutParams) view.getLayoutParams();
                    // Coordinates are parsed as float and truncated, so "12.9" places the window
                    // at 12.
                    wmLp.x = (int) Float.parseFloat(evalString(paramsStr[2]));
                    wmLp.y = (int) Float.parseFloat(evalString(paramsStr[3]));
                    int w = (int) Double.parseDouble(evalString(paramsStr[4]));
                    // A size of 0 means WRAP_CONTENT (-2); any other value is used as given.
                    if (w == 0) {
                        wmLp.width = -2;
                    } else {
                        wmLp.width = w;
                    }
                    int h = (int) Double.parseDouble(evalString(paramsStr[5]));
                    if (h == 0) {
                        wmLp.height = -2;
                    } else {
                        wmLp.height = h;
                    }
                    wmLp.gravity = ColorParser.parseGravity(evalString(paramsStr[6]));
                    // The params are set on the view and then pushed to the window manager, since
                    // changing the view alone does not move the window.
                    view.setLayoutParams(wmLp);
                    wm.updateViewLayout(view, wmLp);
                }
            }
        } else if (paramsStr.length == 10) {
            Object valObj = parseValue(paramsStr[0]);
            if (!(valObj instanceof View)) {
                try {
                    // Any first argument that is not a View is treated as a layout path. In this
                    // form it is not passed through evalString.
                    String path = String.valueOf(valObj);
                    LinearLayout layout = new LinearLayout(this.context);
                    layout.setOrientation(1);
                    int viewId = nextId(path.substring(0, path.length() - 4));
                    layout.setId(viewId);
                    openRestoreinterface(path, (ViewGroup) layout, viewId, (Object) null);
                    View child = layout.getChildAt(0);
                    layout.removeAllViews();
                    ActivityUtils.addOverlayView(this.context, child, (int) Float.parseFloat(evalString(paramsStr[1])), (int) Float.parseFloat(evalString(paramsStr[2])), (int) Double.parseDouble(evalString(paramsStr[3])), (int) Double.parseDouble(evalString(paramsStr[4])), (int) Double.parseDouble(evalString(paramsStr[5])), ColorParser.parseGravity(evalString(paramsStr[6])), (int) Double.parseDouble(evalString(paramsStr[7])), (int) Double.parseDouble(evalString(paramsStr[8])));
                    dim(paramsStr[9].trim(), child);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (parseValue(paramsStr[1]).equals("set")) {
                View view = (View) valObj;
                WindowManager wm = (WindowManager) this.context.getApplicationContext().getSystemService("window");
                WindowManager.LayoutParams wmLp = (WindowManager.LayoutParams) view.getLayoutParams();
                wmLp.x = (int) Float.parseFloat(evalString(paramsStr[2]));
                wmLp.y = (int) Float.parseFloat(evalString(paramsStr[3]));
                int w = (int) Double.parseDouble(evalString(paramsStr[4]));
                if (w == 0) {
                    wmLp.width = -2;
                } else {
                    wmLp.width = w;
                }
                int h = (int) Double.parseDouble(evalString(paramsStr[5]));
                if (h == 0) {
                    wmLp.height = -2;
                } else {
                    wmLp.height = h;
                }
                int type = (int) Double.parseDouble(evalString(paramsStr[6]));
                if (type == 0) {
                    // A type of 0 falls back to ActivityUtils.getOverlayWindowType().
                    wmLp.type = ActivityUtils.getOverlayWindowType();
                } else {
                    wmLp.type = type;
                }
                wmLp.gravity = ColorParser.parseGravity(evalString(paramsStr[7]));
                int flags = (int) Double.parseDouble(evalString(paramsStr[8]));
                if (flags == 0) {
                    // 0 selects FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL (8 + 32 = 40), and 1
                    // selects FLAG_NOT_TOUCH_MODAL (32) alone. Any other value is used as raw
                    // flags, so a raw value of 1 cannot be requested.
                    wmLp.flags = 40;
                } else if (flags == 1) {
                    wmLp.flags = 32;
                } else {
                    wmLp.flags = flags;
                }
                int format = (int) Double.parseDouble(evalString(paramsStr[9]));
                if (format == 0) {
                    // A format of 0 selects PixelFormat.TRANSLUCENT (-3).
                    wmLp.format = -3;
                } else {
                    wmLp.format = format;
                }
                view.setLayoutParams(wmLp);
                wm.updateViewLayout(view, wmLp);
            }
        }
    }

    public void uycl(String yufunc) {
        String[] paramsStr = EventArgs.splitArgs(getArgs(yufunc));
        Activity activity = this.activity;
        if (paramsStr.length == 1) {
            Object param = parseValue(paramsStr[0]);
            // A null value does nothing.
            if (param != null) {
                if (param instanceof Integer) {
                    int value = (Integer) param;
                    if (value == 1) {
                        ActivityUtils.setLightStatusBar(activity, true);
                    } else if (value == 0) {
                        ActivityUtils.setLightStatusBar(activity, false);
                    } else if (value == -1) {
                        ActivityUtils.hideSystemBars(activity, true);
                    } else if (value == -2) {
                        ActivityUtils.hideSystemBars(activity, false);
                    } else if (value == -3) {
                        ActivityUtils.hideNavigationBar(activity, true);
                    } else if (value == -4) {
                        ActivityUtils.hideNavigationBar(activity, false);
                    } else {
                        // An Integer never equals Boolean true, so any integer other than the
                        // codes above passes false here.
                        ActivityUtils.hideStatusBar(activity, param.equals(true));
                    }
                } else {
                    ActivityUtils.hideStatusBar(activity, param.equals(true));
                }
            }
        } else if (paramsStr.length == 2) {
            // Both edge-to-edge forms act on the view R.id.ui_run_mian_view. The three-argument
            // form adds a number truncated to int.
            ActivityUtils.applyEdgeToEdge(activity, UrlUtils.parseColor(evalString(paramsStr[0])), parseValue(paramsStr[1]).equals(true), (View) activity.findViewById(R.id.ui_run_mian_view));
        } else if (paramsStr.length == 3) {
            ActivityUtils.applyEdgeToEdgeWithFlags(activity, UrlUtils.parseColor(evalString(paramsStr[0])), parseValue(paramsStr[1]).equals(true), (View) activity.findViewById(R.id.ui_run_mian_view), (int) Double.parseDouble(evalString(paramsStr[2])));
        }
    }

    @TargetApi(11)
    public void uzd(String yufunc) {
        String[] paramsStr = EventArgs.splitArgs(getArgs(yufunc));
        Vibrator vibra = null;
        // The first argument names the vibrator. When it does not already hold one, the system
        // vibrator is fetched and handed to dim under that name.
        Object param = parseValue(paramsStr[0]);
        if (param instanceof Vibrator) {
            vibra = (Vibrator) param;
        } else {
            vibra = (Vibrator) this.context.getSystemService("vibrator");
            dim(paramsStr[0].trim(), vibra);
        }
        if (paramsStr.length == 2) {
            Object param2 = parseValue(paramsStr[1]);
            // "sp" cancels the vibration and then passes null to dim for the vibrator's name.
            if (param2.equals("sp")) {
                try {
                    vibra.cancel();
                } catch (Exception exc) {
                }
                dim(paramsStr[0].trim(), null);
            } else {
                // The duration is truncated, so "200.9" vibrates for 200 ms.
                int num = (int) Double.parseDouble(String.valueOf(param2));
                vibra.vibrate((long) num);
            }
        } else if (paramsStr.length == 3) {
            Object param2 = parseValue(paramsStr[1]);
            // "ip" reports hasVibrator() into the third argument's name and skips vibrating.
            // hasVibrator needs API 11, which matches @TargetApi(11).
            if (param2.equals("ip")) {
                dim(paramsStr[2].trim(), vibra.hasVibrator());
                return;
            }
            // The pattern is space-separated whole numbers. An entry that is not an integer
            // becomes 0, so "0 200 1.5 300" gives [0, 200, 0, 300].
            String[] split = StringSplitter.splitByChar(String.valueOf(param2), ' ');
            long[] numArr = new long[split.length];
            for (int i = 0; i < split.length; i++) {
                try {
                    numArr[i] = (long) Integer.parseInt(split[i]);
                } catch (NumberFormatException exc) {
                    numArr[i] = 0;
                }
            }
            // true repeats from index 1 of the pattern; otherwise -1 plays it once. A one-entry
            // pattern with repeat set to true makes vibrate throw, because index 1 is out of
            // range.
            int repeat = -1;
            if (parseValue(paramsStr[2]).equals(true)) {
                repeat = 1;
            }
            vibra.vibrate(numArr, repeat);
        }
    }

    /**
     * The condition is checked before every pass, so if it starts false the body never runs. A
     * result of 1 ends only this loop and returns 0. A result of 2 is returned to the caller at
     * once. Any other result continues the loop.
     */
    public int w(String code) {
        String paramsStr = getFirstLineArgs(code);
        String body = extractBody(code);
        while (evalCondition(paramsStr)) {
            int result = YuGo(body);
            if (result == 2) {
                return 2;
            }
            if (result == 1) {
                break;
            }
        }
        return 0;
    }

    /**
     * Only the two-argument form acts. If the first argument is a ".yul" path, the inflated view
     * goes to dim under the second name. Otherwise the second argument must be a ".yul" path, and
     * its inflated view is appended to the view found from the first; that view must be a
     * ViewGroup or the cast throws. A null inflate result adds nothing.
     */
    public void yul(String yufunc) {
        String[] paramsStr = EventArgs.splitArgs(getArgs(yufunc));
        if (paramsStr.length == 2) {
            Object param = parseValue(paramsStr[0]);
            View view = null;
            if (String.valueOf(param).endsWith(".yul")) {
                view = AbstractFutureHelper.inflateLayout(this.context, String.valueOf(param));
                dim(paramsStr[1].trim(), view);
            } else {
                Object layoutFile = parseValue(paramsStr[1]);
                if (String.valueOf(layoutFile).endsWith(".yul")) {
                    if (param instanceof View) {
                        view = (View) param;
                    } else {
                        view = findView(param, paramsStr[0]);
                    }
                    if (view != null) {
                        View newView = AbstractFutureHelper.inflateLayout(this.context, String.valueOf(layoutFile));
                        if (newView != null) {
                            ((ViewGroup) view).addView(newView);
                        }
                    }
                }
            }
        }
    }

    public void zdp(String yufunc) {
        String[] paramsStr = EventArgs.splitArgs(getArgs(yufunc));
        // The value is truncated to int before conversion, so "1.5" converts as 1. Two parameters
        // are required; zpd, zps and zsp follow the same rule.
        int id = (int) Double.parseDouble(evalString(paramsStr[0]));
        dim(paramsStr[1].trim(), UrlUtils.dpToPx(this.context, id));
    }

    /**
     * args mirrors the parameter positions. Slots 0 and 1 carry "Activity" and the context in
     * place of the result name and the invoked name, and parameter i from 2 on fills slot i. Fewer
     * than two parameters do nothing.
     */
    public void zj(String yufunc) {
        String[] paramsStr = EventArgs.splitArgs(getArgs(yufunc));
        if (paramsStr.length > 1) {
            Object[] args = new Object[paramsStr.length];
            args[0] = "Activity";
            args[1] = this.context;
            if (paramsStr.length > 2) {
                for (int i = 2; i < paramsStr.length; i++) {
                    args[i] = parseValue(paramsStr[i]);
                }
            }
            Object result = AbstractFutureHelper.invokeByName(evalString(paramsStr[1]), args);
            dim(paramsStr[0].trim(), result);
        }
    }

    public void zpd(String yufunc) {
        String[] paramsStr = EventArgs.splitArgs(getArgs(yufunc));
        int id = (int) Double.parseDouble(evalString(paramsStr[0]));
        dim(paramsStr[1].trim(), UrlUtils.pxToDp(this.context, id));
    }

    public void zps(String yufunc) {
        String[] paramsStr = EventArgs.splitArgs(getArgs(yufunc));
        int id = (int) Double.parseDouble(evalString(paramsStr[0]));
        dim(paramsStr[1].trim(), UrlUtils.pxToSp(this.context, id));
    }

    public void zsp(String yufunc) {
        String[] paramsStr = EventArgs.splitArgs(getArgs(yufunc));
        int id = (int) Double.parseDouble(evalString(paramsStr[0]));
        dim(paramsStr[1].trim(), UrlUtils.spToPx(this.context, id));
    }
}
