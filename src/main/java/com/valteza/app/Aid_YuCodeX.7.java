package com.valteza.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventKeyUtils;
import unnamed.AbstractFutureHelper;
import unnamed.PredicateUtils;
import unnamed.UrlUtils;
import unnamed.StringSplitter;
import unnamed.BitmapUtil;
import unnamed.StateDrawableBuilder;
import unnamed.ViewBuilder;
import unnamed.LoadedJar;
import unnamed.EventArgs;
import unnamed.ColorParser;
import unnamed.SharedHelpers;

@SuppressLint("HandlerLeak")
public class Aid_YuCodeX {

    /**
     * findView looks up entries here by the text before the first dot and parses the stored value
     * as an int offset base.
     */
    public static final HashMap globalMap = new HashMap();
    public static int counter = 0;
    public static final HashMap cache = new HashMap();
    public static Aid_YuCodeX instance = null;
    public final HashMap localMap = new HashMap();
    public int pendingId = -1;
    public Aid_YuCodeX parent = null;
    public final Activity activity;
    public Context context;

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
        SharedHelpers.overrideActivityTransition(activity, i);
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
        System.loadLibrary(evalString(str));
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
            ViewBuilder uiBuild = new ViewBuilder(context);
            uiBuild.mode = 0;
            String type = ViewBuilder.normalizeType(evalString(vals[2]));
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
            ViewGroup.LayoutParams params = ViewBuilder.createLayoutParams(group, view);
            // Layout params come from the parent before attributes are applied, and the view is
            // added to the group last.
            view.setLayoutParams(params);
            ViewBuilder.applyAttributes(new ColorParser(view, context), attr);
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
            ViewBuilder uiBuild = new ViewBuilder(context);
            uiBuild.mode = 0;
            String type = ViewBuilder.normalizeType(evalString(vals[2]));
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
                ViewGroup.LayoutParams params2 = ViewBuilder.createLayoutParams(group, view);
                view.setLayoutParams(params2);
            }else {
                ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(params2);
            }
            ViewBuilder.applyAttributes(new ColorParser(view, context), attr);
            view.setTag(new Object[]{type,attr,"",null});
            if( group != null){
                group.addView(view);
            }
            // Only this storing form binds events. The form without a name never calls bindEvents.
            bindEvents(view, "", null);
            dim(vals[vals.length - 1].trim(),view);
        }
    }
}
