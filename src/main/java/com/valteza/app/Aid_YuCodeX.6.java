package com.valteza.app;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import com.valteza.app.x5.WebView;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DownloadTask2;
import unnamed.DownloadHelper;
import unnamed.AbstractFutureHelper;
import unnamed.ExpressionParser;
import unnamed.OffsetBehavior;
import unnamed.PredicateUtils;
import unnamed.ExpressionNode2;
import unnamed.StringSplitter;
import unnamed.BitmapUtil;
import unnamed.DownloadStatusListener;
import unnamed.FileHelper;
import unnamed.VariableResolver;
import unnamed.EventTracker;
import unnamed.DownloadTask;
import unnamed.DownloadProgress;
import unnamed.DownloadScheduler;

@SuppressLint("HandlerLeak")
public class Aid_YuCodeX {

	public final Activity activity;

	public Context context;
	
	public final HashMap variables = new HashMap();
	
	public final HashMap values = new HashMap();
	
	public int pendingId = -1;
	
	
	public static final HashMap globalMap = new HashMap();

	
	public static int counter = 0;
	
	public static final HashMap cache = new HashMap();
	
	public static Aid_YuCodeX instance = null;
	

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
            Object result = DownloadHelper.scheduler.createTask(url, progress.base, savePath, name, urlExpr, progress.limit, callback);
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
            Object result = DownloadHelper.scheduler.createTask(url, savePath, name, urlExpr, callback, flag, completeExpr);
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
            ExpressionNode2 node = ExpressionParser.parse(expression, resolver);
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


}
