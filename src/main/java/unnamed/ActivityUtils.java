/*
 * Static helpers for an Activity's window and for system services: a JPEG screenshot of the decor
 * view, one posted notification, edge-to-edge layout, showing and hiding system bars, a floating
 * overlay view, and the back-camera torch. The bar methods use the insets controller on API 30+
 * and legacy system UI flags below it. On API 35+, when the app also targets 35+, the edge-to-edge
 * methods skip the window flags and install an insets listener on the main view. The two static
 * fields hold the CameraManager and the torch camera id between calls to setTorchEnabled.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import java.io.File;
import java.io.FileOutputStream;

import top.lsjt.xy.R;

public abstract class ActivityUtils
{
	/**
	 * Filled on the first setTorchEnabled call and reused after that; that method also returns it.
	 */
	public static CameraManager cameraManager;
	/**
	 * Id of the first back-facing camera with a flash. It stays null when the scan finds none or
	 * throws, so the next setTorchEnabled call scans again.
	 */
	public static String torchCameraId;
	/**
	 * Takes the decor view's drawing cache as a Bitmap and writes it as JPEG to path, using
	 * quality as the compress level (0 to 100). Any existing file is replaced. Write errors are
	 * printed and swallowed, so the caller gets no failure signal.
	 */
	public static void saveScreenshot(int quality, Activity activity, String path)
	{
		View decorView = activity.getWindow().getDecorView();
		decorView.setDrawingCacheEnabled(true);
		decorView.buildDrawingCache();
		Bitmap bitmap = decorView.getDrawingCache();
		FileHelper.prepareFile(path, false);
		FileOutputStream outputStream = null;
		try {
			File file = new File(path);
			// The old file is deleted and a new empty one created before the stream opens on it.
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			outputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
			outputStream.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (Exception closeException) {
					closeException.printStackTrace();
				}
			}
		}
		// The cache is turned off only after compress, because the bitmap written above is the
		// cache itself. Turning it off lets the view drop it.
		decorView.setDrawingCacheEnabled(false);
	}

	/**
	 * Posts an auto-cancelling notification. If intent is non-null, tapping the notification
	 * starts that activity. The notify id is fixed at 1, so each call replaces the notification
	 * posted by the previous one.
	 */
	public static void showNotification(final Context context, final String tickerText, final String title,
										final String content, Object icon, final Intent intent) {
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent pendingIntent = null;
		if (intent != null) {
			// Request code 0 with FLAG_UPDATE_CURRENT means a later matching intent updates the
			// existing PendingIntent's extras instead of making a new one. On API 31+ one more
			// flag bit is ORed in.
			pendingIntent = PendingIntent.getActivity(context, 0, intent, Build.VERSION.SDK_INT >= 31 ? 67108864 | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
		}
		Notification.Builder builder = new Notification.Builder(context).setWhen(System.currentTimeMillis()).setTicker(tickerText).setContentTitle(title)
				.setContentText(content).setAutoCancel(true);

		// Channels exist only from API 26. The channel is created before the builder is given its
		// id, and creating the same channel id again does not make a duplicate.
		if (Build.VERSION.SDK_INT >= 26) {
			notificationManager.createNotificationChannel(NotificationHelper.createMessageChannel());
			NotificationHelper.setMessageChannelId(builder);
		}
		builder.setSmallIcon(R.mipmap.img_iapp);
		// Picks the large icon. Null uses the app mipmap, and a Bitmap is used as it is. Any other
		// value is turned into a string: "123" is parsed as a resource id, and an unmatched string
		// falls back to the mipmap. A digit string too long for an int makes parseInt throw.
		if (icon == null) {
			builder.setLargeIcon(BitmapFactory.decodeResource(
					context.getResources(), R.mipmap.img_iapp));
		} else if ((icon instanceof Bitmap)) {
			builder.setLargeIcon((Bitmap)icon);
		} else {
			String str = String.valueOf(icon);
			// Strings starting with "@", "%" or "$" all go the same way: FileHelper.resolvePath
			// turns them into a path, then BitmapUtil.loadBitmap loads it.
			if (str.startsWith("@")) {
				builder.setLargeIcon(BitmapUtil.loadBitmap(FileHelper.resolvePath(context,
																			  str)));
			} else if ((str.startsWith("%")) || (str.startsWith("$"))) {
				builder.setLargeIcon(BitmapUtil.loadBitmap(FileHelper.resolvePath(context,
																			  str)));
			} else if (str.matches("[0-9]+")) {
				builder.setLargeIcon(BitmapFactory.decodeResource(
						context.getResources(), Integer.parseInt(str)));
			} else {
				builder.setLargeIcon(BitmapFactory.decodeResource(
						context.getResources(), R.mipmap.img_iapp));
			}
		}
		builder.setContentIntent(pendingIntent);
		notificationManager.notify(1, builder.build());
	}

	/**
	 * Lets content draw behind the system bars using colour i. With full false, v takes colour i
	 * and both bars are set to 0 (transparent). With full true, v and the content frame's first
	 * child fit system windows, so they are padded clear of the bars. On API 35+ with a target of
	 * 35+, it only colours the main view, installs an InsetsListener built from full, and returns.
	 */
	public static void applyEdgeToEdge(Activity a, int i, boolean full, View v) {
		if (Build.VERSION.SDK_INT >= 35) {
			int version = 0;
			try {
				version = a.getPackageManager().
						getApplicationInfo(a.getPackageName(),0).targetSdkVersion;
			} catch (Exception e) {
				e.printStackTrace();
				// -1 on a lookup failure sends the method down the flag-based path below.
				version = -1;
			}
			if (version >= 35) {
				//在Android 15 (API 35)及以上版本，且目标SDK版本>=35时，强制启用完全类似沉浸式的效果
				View mianView = a.findViewById(R.id.ui_run_mian_mian);
				// The method looks for R.id.ui_run_mian_mian first, then the content frame's first
				// child. If it finds neither, it changes nothing at all.
				if (mianView == null) {
					ViewGroup vg = a.findViewById(android.R.id.content);
					if (vg != null && vg.getChildCount() > 0) {
						View vg0 = vg.getChildAt(0);
						mianView = vg0;
					} else {
						//都找不到就不强制也不会尝试强制了
						return;
					}
				}
				mianView.setBackgroundColor(i);
				//内边距修正
				InsetsListener insetsListener = new InsetsListener(full);
				ViewCompat.setOnApplyWindowInsetsListener(mianView, insetsListener);
				// Returning here skips all the window flag and bar colour work below.
				return;
			}
		}
		if (!full) {
			if (v != null) {
				v.setBackgroundColor(i);
			}
			// i is zeroed after v takes the colour, so the bars set below become transparent.
			i = 0;
		} else {
			if (v != null) {
				v.setFitsSystemWindows(true);
			}
		}
		Window w = a.getWindow();
		//清除BOTH
		int bothFlags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
		// The translucent flags are cleared because bar colours set with
		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are ignored while they are set.
		w.clearFlags(bothFlags);
		
		int flags = android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
		| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		// These layout flags let content lay out under the status and navigation bars while the
		// reported insets stay stable.
		w.getDecorView().setSystemUiVisibility(flags);
		w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		w.setStatusBarColor(i);
		w.setNavigationBarColor(i);
		ViewGroup rootView = (ViewGroup) a.findViewById(android.R.id.content);
		View targetView = rootView.getChildAt(0);
		// The first child fits system windows only when full is true; otherwise the setting is
		// cleared.
		if (targetView != null) {
			ViewCompat.setFitsSystemWindows(targetView, full);
		}
	}

	/**
	 * Works like applyEdgeToEdge with two differences. The API 35 path always installs a
	 * PaddingInsetsListener with edge type 0, whatever full is. The flag path colours only the bar
	 * chosen by bar.
	 */
	public static void applyEdgeToEdgeWithFlags(Activity a,
												   int i,
												   boolean full,
												   View v,
												   int bar) {
		if (Build.VERSION.SDK_INT >= 35) {
			int version = 0;
			try {
				version = a.getPackageManager().
						getApplicationInfo(a.getPackageName(),0).targetSdkVersion;
			} catch (Exception e) {
				e.printStackTrace();
				version = -1;
			}
			if (version >= 35) {
				// 在Android 15 (API 35)及以上版本，且目标SDK版本>=35时，强制启用完全类似沉浸式的效果
				View mianView = a.findViewById(R.id.ui_run_mian_mian);
				if (mianView == null) {
					ViewGroup vg = a.findViewById(android.R.id.content);
					if (vg != null && vg.getChildCount() > 0) {
						View vg0 = vg.getChildAt(0);
						mianView = vg0;
					} else {
						// 都找不到就不强制也不会尝试强制了
						return;
					}
				}
				mianView.setBackgroundColor(i);
				int edge_type = 0;
				// 内边距修正
				PaddingInsetsListener insetsListener = new PaddingInsetsListener(edge_type);
				ViewCompat.setOnApplyWindowInsetsListener(mianView, insetsListener);
				return;
			}
		}
		if (!full) {
			if (v != null) {
				v.setBackgroundColor(i);
			}
			i = 0;
		} else {
			if (v != null) {
				v.setFitsSystemWindows(true);
			}
		}
		Window w = a.getWindow();
		//清除BOTH
		int bothFlags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
		w.clearFlags(bothFlags);
		int flags = android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		w.getDecorView().setSystemUiVisibility(flags);
		// bar 0 colours the status bar and adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS; bar 1 colours
		// only the navigation bar; any other value colours neither, though the layout flags above
		// still apply. Example: full false, bar 1 and red i turn v red and set the navigation bar
		// to 0.
		if (bar == 0) {
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setStatusBarColor(i);
		} else if (bar == 1) {
			w.setNavigationBarColor(i);
		}
		ViewGroup rootView = (ViewGroup) a.findViewById(android.R.id.content);
		View targetView = rootView.getChildAt(0);
		if (targetView != null) {
			ViewCompat.setFitsSystemWindows(targetView, full);
		}
	}

	/**
	 * Adds v as a floating window at (x, y). For wi, hi, t, g, f and a, the value 0 picks a
	 * default: WRAP_CONTENT size, the overlay type for this API, top-left gravity, non-focusable
	 * and non-modal flags, and a translucent format. f 1 gives only FLAG_NOT_TOUCH_MODAL, so the
	 * window can take key focus. Any other f is used as a raw flag mask.
	 */
	public static void addOverlayView(Context c, View v, int x, int y, int wi, int hi, int t, int g, int f, int a) {
		// The WindowManager comes from the application context, so the overlay is not tied to an
		// activity's window.
		Context app = c.getApplicationContext();
		WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams p = new WindowManager.LayoutParams();
		p.x = x;
		p.y = y;
		p.width = (wi==0) ? WindowManager.LayoutParams.WRAP_CONTENT : wi;
		p.height = (hi==0) ? WindowManager.LayoutParams.WRAP_CONTENT : hi;
		p.type = (t==0) ? getOverlayWindowType() : t;
		p.gravity = (g==0) ? Gravity.TOP | Gravity.LEFT : g;
		if (f == 0) {
			p.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		} else if (f == 1) {
			//透传
			p.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		} else {
			p.flags = f;
		}
		p.format = (a==0) ? PixelFormat.TRANSLUCENT : a;
		wm.addView(v, p);
	}

	/**
	 * Picks the window type by API level. 26+ uses TYPE_APPLICATION_OVERLAY, the overlay type apps
	 * must use from that level on. 25 uses TYPE_SYSTEM_ALERT, 23 and 24 use TYPE_TOAST, and below
	 * 23 uses TYPE_SYSTEM_ALERT.
	 */
	public static int getOverlayWindowType() {
		if (Build.VERSION.SDK_INT >= 26) {
			return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		} else if (Build.VERSION.SDK_INT >= 25) {
			return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		} else if (Build.VERSION.SDK_INT >= 23) {
			return WindowManager.LayoutParams.TYPE_TOAST;
		} else {
			return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		}
	}
	/**
	 * Switches the status bar icons by enable; it does nothing below API 23 or without a window.
	 * On API 30+ it goes through WindowInsetsHelper on the insets controller and falls back to the
	 * legacy flag if that throws anything.
	 */
	public static void setLightStatusBar(Activity activity, boolean enable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			android.view.Window window = activity.getWindow();
			if (window != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					//Android 11.0 (API 30) 及以上新 API 方案
					try {
						android.view.WindowInsetsController controller = window.getInsetsController();
						if (controller == null) return;
						
						if (enable) {
							//设置为亮色（深色图标）
							WindowInsetsHelper.setLightStatusBars(controller);
						} else {
							//设置为暗色（浅色图标）
							WindowInsetsHelper.clearLightStatusBars(controller);
						}
					} catch (Throwable e) {
						// 回退旧方案
						android.view.View decor = window.getDecorView();
						// Read, change, write: other system UI flags are kept and only the light
						// status bit changes.
						int flags = decor.getSystemUiVisibility();
						if (enable) {
							flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
						} else {
							flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
						}
						decor.setSystemUiVisibility(flags);
					}
				} else {
					// Android 6.0 ~ 10.0 传统方案
					android.view.View decorView = window.getDecorView();
					int systemUiVisibility = decorView.getSystemUiVisibility();
					if (enable) {
						systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
					} else {
						systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
					}
					decorView.setSystemUiVisibility(systemUiVisibility);
				}
			}
		}
	}

	/**
	 * Hides or shows both the status and navigation bars; a null activity or window returns
	 * quietly. Below API 30 it sets or clears a set of immersive and fullscreen decor flags, and
	 * requests layout after showing so content lays out again. On 30+ it uses the insets
	 * controller, then WindowInsetsHelper adjusts the window and the bar behaviour, with a
	 * separate shown-bars call before API 31.
	 */
	public static void hideSystemBars(Activity activity, boolean hide) {
		if (activity == null) return;
		Window window = activity.getWindow();
		if (window == null) return;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
			//Android 11.0 (API 30) 以下传统方案
			View decorView = window.getDecorView();
			if (hide) {
				decorView.setSystemUiVisibility(
						decorView.getSystemUiVisibility() |
								View.SYSTEM_UI_FLAG_IMMERSIVE |
								View.SYSTEM_UI_FLAG_FULLSCREEN |
								View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
								View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
								View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				);
			} else {
				decorView.setSystemUiVisibility(
						decorView.getSystemUiVisibility() & ~(
								View.SYSTEM_UI_FLAG_IMMERSIVE |
								View.SYSTEM_UI_FLAG_FULLSCREEN |
								View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
								View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
								View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				));
				decorView.requestLayout();
			}
		} else {
			// Android 11.0 (API 30) 及以上新 API 方案
			android.view.WindowInsetsController controller = window.getInsetsController();
			if (controller == null) return;
			if (hide) {
				// WindowInsets.Type values are bit masks, so ORing them targets both bars in one
				// call.
				controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
				WindowInsetsHelper.onBarsHidden(window);
				WindowInsetsHelper.applyHiddenBarsBehavior(controller);
			} else {
				controller.show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
				WindowInsetsHelper.onBarsShown(window);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
					WindowInsetsHelper.applyShownBarsBehavior(controller);
				} else {
					WindowInsetsHelper.applyShownBarsBehaviorLegacy(controller);
				}
			}
		}
	}

	/**
	 * Navigation-bar version of hideSystemBars. The legacy path uses IMMERSIVE_STICKY, so bars the
	 * user swipes in hide again. The API 30+ path skips the onBarsHidden and onBarsShown window
	 * calls. activity must be non-null.
	 */
	public static void hideNavigationBar(Activity activity, boolean hide) {
		Window window = activity.getWindow();
		if (window == null) return;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
			//Android 11.0 (API 30) 以下传统方案
			View decorView = window.getDecorView();
			if (hide) {
				decorView.setSystemUiVisibility(
						decorView.getSystemUiVisibility() |
							View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
							View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				);
			} else {
				decorView.setSystemUiVisibility(
						decorView.getSystemUiVisibility() & ~(
								View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
										View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				));
				decorView.requestLayout();
			}
		} else {
			// Android 11.0 (API 30) 及以上新 API 方案
			android.view.WindowInsetsController controller = window.getInsetsController();
			if (controller == null) return;
			if (hide) {
				controller.hide(WindowInsets.Type.navigationBars());
				WindowInsetsHelper.applyHiddenBarsBehavior(controller);
			} else {
				controller.show(WindowInsets.Type.navigationBars());
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
					WindowInsetsHelper.applyShownBarsBehavior(controller);
				} else {
					WindowInsetsHelper.applyShownBarsBehaviorLegacy(controller);
				}
			}
		}
	}

	/**
	 * Status-bar version of hideSystemBars. On the legacy path it pairs the system UI flags with
	 * the window flags FLAG_FULLSCREEN and FLAG_FORCE_NOT_FULLSCREEN.
	 */
	public static void hideStatusBar(Activity activity, boolean hide) {
		Window window = activity.getWindow();
		if (window == null) return;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
			//Android 11.0 (API 30) 以下传统方案
			View decorView = window.getDecorView();
			if (hide) {
				decorView.setSystemUiVisibility(
						decorView.getSystemUiVisibility() |
							View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
							View.SYSTEM_UI_FLAG_FULLSCREEN
				);
				// FORCE_NOT_FULLSCREEN is cleared before FLAG_FULLSCREEN is set, because it would
				// override fullscreen; showing the bar reverses both.
				window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				window.setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN
				);
			} else {
				decorView.setSystemUiVisibility(
						decorView.getSystemUiVisibility() & ~(
								View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
										View.SYSTEM_UI_FLAG_FULLSCREEN
				));
				decorView.requestLayout();
				window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			}
		} else {
			//Android 11.0 (API 30) 及以上新 API 方案
			WindowInsetsController controller = window.getInsetsController();
			if (controller == null) return;
			if (hide) {
				controller.hide(WindowInsets.Type.statusBars());
				WindowInsetsHelper.onBarsHidden(window);
				WindowInsetsHelper.applyHiddenBarsBehavior(controller);
			} else {
				controller.show(WindowInsets.Type.statusBars());
				WindowInsetsHelper.onBarsShown(window);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
					WindowInsetsHelper.applyShownBarsBehavior(controller);
				} else {
					WindowInsetsHelper.applyShownBarsBehaviorLegacy(controller);
				}
			}
		}
	}

	/**
	 * Turns the torch of the first back-facing camera with a flash on or off, then returns the
	 * cached CameraManager. If no such camera is found, nothing happens, and the next call scans
	 * again. Errors from the scan or from setTorchMode are printed and swallowed.
	 */
	public static CameraManager setTorchEnabled(Context context, boolean enabled) {
		if (cameraManager == null) {
			cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
		}
		if (torchCameraId == null) {
			CameraManager cm = cameraManager;
			torchCameraId = null;
			try {
				String[] cameraIds = cm.getCameraIdList();
				for (String cameraId : cameraIds) {
					//获取相机特性
					CameraCharacteristics characteristics = cm.getCameraCharacteristics(cameraId);
					//判断是否为后置摄像头（LENS_FACING_BACK）
					// 检查是否有闪光灯且是后置摄像头
					Boolean flashAvailable = characteristics.get(
							CameraCharacteristics.FLASH_INFO_AVAILABLE);
					Integer lensFacing = characteristics.get(
							CameraCharacteristics.LENS_FACING);
					// Either characteristic may be null, so each is checked before unboxing. The
					// loop stops at the first match, in the order getCameraIdList returns.
					if (flashAvailable != null && flashAvailable &&
								lensFacing != null &&
		                       	lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
						torchCameraId = cameraId;
						//找到第一个符合条件的后置摄像头，即使有多个相机也取一个
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// A failed scan leaves the id null, so no torch call is made below.
				torchCameraId = null;
			}
		}
		if (torchCameraId != null) {
			try {
				cameraManager.setTorchMode(torchCameraId, enabled);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return cameraManager;
	}
}
