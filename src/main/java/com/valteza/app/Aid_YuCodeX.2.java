package com.valteza.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import bsh.EvalError;

import com.google.android.material.appbar.AppBarLayout;
import com.valteza.app.run.mian;
import com.valteza.app.x5.WebView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;
import java.util.HashMap;
import org.keplerproject.luajava.LuaException;

import unnamed.KeyEventListener;
import unnamed.AbstractFutureHelper;
import unnamed.DefaultWebViewClient;
import unnamed.DownloadStartBinder;
import unnamed.ContextMenuBuilder;
import unnamed.ChromeClientState;
import unnamed.EditorActionDispatcher;
import unnamed.OffsetBehavior;
import unnamed.DrawerEventBinder;
import unnamed.FocusChangeListener;
import unnamed.ListScrollDispatcher;
import unnamed.ScriptChromeClient;
import unnamed.ItemClickDispatcher;
import unnamed.ScriptWebViewClient;
import unnamed.ItemSelectionListener;
import unnamed.LuaCallback;
import unnamed.SeekBarListener2;
import unnamed.TabSelectionTracker;
import unnamed.JsStringBuilder;
import unnamed.UrlUtils;
import unnamed.DownloadStarter;
import unnamed.RecyclerScrollDispatcher;
import unnamed.RecyclerClickGestureListener;
import unnamed.PageChangeBinder;
import unnamed.RecyclerItemTouchListener;
import unnamed.ChromeClient;
import unnamed.VerticalPageChangeDispatcher;
import unnamed.BitmapUtil;
import unnamed.RefreshListener;
import unnamed.ScriptTextUtils;
import unnamed.CheckedChangeListener2;
import unnamed.OffsetChangeListener;
import unnamed.TextChangeBinder;
import unnamed.EventDispatcher;
import unnamed.EventTracker;
import unnamed.ClickListener;
import unnamed.WebChromeClientImpl;
import unnamed.BridgeUtils;
import unnamed.TouchListener;
import unnamed.LongClickDispatcher2;

@SuppressLint("HandlerLeak")
public class Aid_YuCodeX {
	
	public static final HashMap globalMap=new HashMap();
	public static int counter=0;
	    
	public final HashMap variables=new HashMap();
    public final HashMap values=new HashMap();
    public int pendingId=-1;
    public final Activity activity;
    public Context context;
    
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
			      mx.getSettings().setAllowUniversalAccessFromFileURLs(true);
			      mx.getSettings().setAllowFileAccessFromFileURLs(true);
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
			      mx.getSettings().setAllowUniversalAccessFromFileURLs(true);
			      mx.getSettings().setAllowFileAccessFromFileURLs(true);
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
			    
			    if(v0 instanceof ViewPager)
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
					     ((RecyclerView)v0).addOnItemTouchListener(new RecyclerItemTouchListener(gd));
				      }
				     }
				    }
			    
			    if(v0 instanceof VerticalViewPager && (uiDef.contains("<eventItme type=\"onpageselected\">") || uiDef.contains("<eventItme type=\"onpagescrolled\">") || uiDef.contains("<eventItme type=\"onpagescrollstatechanged\">")))
			    {
			      String a=UrlUtils.between(uiDef, "<eventItme type=\"onpageselected\">", "</eventItme>");
			      String b=UrlUtils.between(uiDef, "<eventItme type=\"onpagescrolled\">", "</eventItme>");
			      String c=UrlUtils.between(uiDef, "<eventItme type=\"onpagescrollstatechanged\">", "</eventItme>");
			      
			      ((VerticalViewPager)v0).setOnPageChangeListener(new VerticalPageChangeDispatcher(this, a,v0, funcName, b, c));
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
	    		Object funcCode=JsStringBuilder.getFromMap(fullFuncName, anumber, EventTracker.functions);
	    		int ai=fullFuncName.indexOf('.');
	    		if(funcCode==null){
	    			String pkn=fullFuncName.substring(0,ai+1);
	    			// module already loaded: the function does not exist
	    			for (Object key : EventTracker.functions.keySet())
	    				if(key.toString().startsWith(pkn))
	    					return;
	    			ScriptFiles.loadFunctions(context, pkn.concat("myu").toLowerCase(), EventTracker.functions);
	    			funcCode=JsStringBuilder.getFromMap(fullFuncName, anumber, EventTracker.functions);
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
	    			ScriptFiles.readText(context, "import.mjs".toLowerCase())+"\n"+
	    			ScriptFiles.readText(context, (rs.substring(0, rs.indexOf('.'))+".mjs").toLowerCase())+"\n" +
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
			  BridgeUtils.loadHtml(mx, lcode);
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
}
