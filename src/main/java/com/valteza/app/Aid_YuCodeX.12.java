package com.valteza.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.hugo.android.scanner.CaptureActivity;
import com.valteza.app.x5.WebView;
import java.util.HashMap;
import unnamed.AbstractFutureHelper;
import unnamed.CameraPreview;
import unnamed.ClickListener;
import unnamed.ColorParser;
import unnamed.DrawerToggle;
import unnamed.EventArgs;
import unnamed.FileHelper;
import unnamed.OffsetBehavior;
import unnamed.PagerStateRestorer;
import unnamed.PredicateUtils;
import unnamed.UrlUtils;

// Script command handlers: app uninstall, QR codes, view removal and properties, flashlight,
// screen orientation, keep-screen-on, SMS, camera preview and the toolbar.
@SuppressLint("HandlerLeak")
public class Aid_YuCodeX {
	
	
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
						Drawable mDrawable = ColorParser.getDrawable(context, nameIcon);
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
						Drawable mDrawable = ColorParser.getDrawable(context, nameIcon);
						mTool.setOverflowIcon(mDrawable);
					}
			}
			
			
		}

	}

	
		/**
		 * Shared across all instances. us reads its values as integer type masks.
		 */
		public static final HashMap globalMap = new HashMap();
		
		public static  int counter = 0;
		public static final HashMap cache = new HashMap();
		
		public static  Aid_YuCodeX instance = null;
		
		public Context context;
		
		public final Activity activity;
		
		public int pendingId = -1;
		
		public Aid_YuCodeX parent = null;
		
	}
