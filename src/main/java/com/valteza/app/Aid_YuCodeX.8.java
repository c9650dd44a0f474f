package com.valteza.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import unnamed.ParseException;
import unnamed.YuUtils;
import unnamed.ExpressionParser;
import unnamed.PredicateUtils;
import unnamed.ExpressionNode2;
import unnamed.UrlUtils;
import unnamed.ScriptTextUtils;
import unnamed.ResourceLoader;
import unnamed.ViewCreator;
import unnamed.FileHelper;
import unnamed.VariableResolver;
import unnamed.EventArgs;
import unnamed.ColorParser;

@SuppressLint("HandlerLeak")
public class Aid_YuCodeX {
    public final Activity activity;
    public Context context;
    public final HashMap values = new HashMap<>();

    public static int counter = 0;
    public int ctl = -1;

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
            if (ScriptTextUtils.isLiteral(value)) {
                return EventArgs.unescape(value.substring(1, value.length() - 1));
            }
            // A boolean flag of 0 or more wins over the node type. Type 3 gives text, type 2 gives
            // data, and anything else gives the double. A parse failure falls back to the
            // unquoted, unescaped text.
            try {
                ExpressionNode2 node = ExpressionParser.parse(value, new VariableResolver(this));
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
        return getVariable(value);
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
                        return PredicateUtils.concat(packageName, className);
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
            ExpressionNode2 node = ExpressionParser.parse(isValidString(expr) ? evalString(expr) : expr, new VariableResolver(this, 0));
            double value = node.getValue();
            if (node.getType() >= 0) {
                result = (long) value;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dim(PredicateUtils.substringTrim(comma, inner, 1), result);
    }

    public void s2(String args) {
        String inner = args.substring(args.indexOf('(') + 1, args.lastIndexOf(')'));
        int comma = inner.indexOf(',');
        String expr = inner.substring(0, comma).trim();
        double result = -1.0;
        try {
            ExpressionNode2 node = ExpressionParser.parse(isValidString(expr) ? evalString(expr) : expr, new VariableResolver(this, 0));
            double value = node.getValue();
            if (node.getType() >= 0) {
                result = value;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // String.format uses the default locale, so 3.14159 may come out as "3.14" or "3,14". A
        // failure stores "-1.00".
        dim(PredicateUtils.substringTrim(comma, inner, 1), String.format("%.2f", result));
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
}
