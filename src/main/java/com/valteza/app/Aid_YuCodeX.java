package com.valteza.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import com.valteza.app.run.mian;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import unnamed.ToastHandler2;
import unnamed.AbstractFutureHelper;
import unnamed.ExpressionParser;
import unnamed.PlaybackController;
import unnamed.UrlUtils;
import unnamed.StringSplitter;
import unnamed.BitmapUtil;
import unnamed.ScriptTextUtils;
import unnamed.FileHelper;
import unnamed.VariableResolver;
import unnamed.EventArgs;
import unnamed.PagerStateRestorer;

/**
 * Script runtime bound to one Activity; globalMap and cache are static, so every instance shares
 * them until degclear runs.
 */
@SuppressLint({"HandlerLeak"})
public class Aid_YuCodeX {
    public static final HashMap globalMap;
    public static final HashMap cache;
    public static Aid_YuCodeX instance;
    public static int counter;
    public final Activity activity;
    public final HashMap values = new HashMap();
    public final HashMap variables = new HashMap();
    public int pendingId;
    public Context context;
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
                        returnCode = dispatch(code);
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
            result = ExpressionParser.parse(condition, new VariableResolver(this)).evaluate();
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
}
