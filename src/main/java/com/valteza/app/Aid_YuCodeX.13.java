package com.valteza.app;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import java.util.ArrayList;
import java.util.HashMap;

import top.lsjt.xy.R;
import unnamed.ToastHandler2;
import unnamed.AbstractFutureHelper;
import unnamed.PredicateUtils;
import unnamed.UrlUtils;
import unnamed.StringSplitter;
import unnamed.ActivityUtils;
import unnamed.EventArgs;
import unnamed.DialogClickListener;
import unnamed.ColorParser;

@SuppressLint("HandlerLeak")
public class Aid_YuCodeX {
    public static Aid_YuCodeX instance = null;
    public static int counter = 0;
    public static final HashMap cache = new HashMap();
    public Context context;
    public final Activity activity;
    public int pendingId = -1;
    public Handler handler = null;

    /**
     * Only the first line is tested, so "utw(a)\n{" matches "utw". Because this is a prefix test,
     * a name that is a prefix of a longer command name also matches that longer command.
     */
    public static boolean matchesCommand(String code, String name) {
        int newlineIndex = code.indexOf('\n');
        if (newlineIndex != -1) {
            code = code.substring(0, newlineIndex);
        }
        return code.startsWith(name) && code.endsWith(")");
    }

    public Aid_YuCodeX(Context ctx, Activity activity) {
        this.activity = activity;
        this.context = ctx;
        // The handler is bound to the main looper, so its messages are handled on the UI thread
        // whichever thread builds this object.
        this.handler = new ToastHandler2(this, ctx.getMainLooper(), 1);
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
                    // A type of 0 falls back to ActivityUtils.defaultOverlayType().
                    wmLp.type = ActivityUtils.defaultOverlayType();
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
    public int runLoop(String code) {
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
