package com.valteza.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;
import com.google.android.material.snackbar.Snackbar;
import java.lang.reflect.Array;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import top.lsjt.xy.R;
import unnamed.AppUtils;
import unnamed.ArgUtils;
import unnamed.BitmapUtil;
import unnamed.ClickListener;
import unnamed.ColorParser;
import unnamed.DispatchTask;
import unnamed.FileHelper;
import unnamed.PredicateUtils;
import unnamed.SpeechHelper;
import unnamed.UrlUtils;

/**
 * Each public method takes one raw command string, splits its arguments with ArgUtils and mostly
 * ends by storing a result under a variable name given as the last argument, passed to dim() after
 * trim().
 */
@SuppressLint("HandlerLeak")
public class Aid_YuCodeX{

    public Context context;
    public final Activity activity;
    public static final HashMap cache=new HashMap();
    /**
     * Holds the code body for each thread started by t(), keyed by the thread id as a string.
     */
    public final HashMap values=new HashMap();
    public static int counter=0;
    public static Aid_YuCodeX instance=null;
    public Handler handler = null;
    public int pendingId = -1;
	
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
}
