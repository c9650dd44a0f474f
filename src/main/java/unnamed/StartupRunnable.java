/*
 * Runs one of four app-startup tasks, picked by mode. Mode 0 copies stored app locales to the
 * platform's locale service. Mode 1 calls into AppCompatDelegate. Mode 2 schedules profile writing
 * on a background thread. Mode 3, or any other value, writes the profile. Mode 2 hands the same
 * context to a new mode-3 instance.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.AppLocalesStorageHelper;
import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupRunnable implements Runnable {
    public final Context context;
    public final int mode;

    public StartupRunnable(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0:
                // Once this block enables the metadata service component, the enabled-state check
                // makes later runs skip it.
                if (Build.VERSION.SDK_INT >= 33) {
                    SerialExecutor serialExecutor = AppCompatDelegate.f;
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        // Stored locales are applied only when the platform has none set, so
                        // locales already set there are not overwritten.
                        if (AppCompatDelegate.getApplicationLocales().isEmpty()) {
                            String storedLocales = AppLocalesStorageHelper.readLocales(context);
                            Object localeManager = context.getSystemService("locale");
                            if (localeManager != null) {
                                LocaleManagerSetter.setApplicationLocales(localeManager, LocaleListHelper.localeListFromTags(storedLocales));
                            }
                        }
                        // State 1 is COMPONENT_ENABLED_STATE_ENABLED, and flag 1 is DONT_KILL_APP,
                        // so the app keeps running.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                AppCompatDelegate.k = true;
                return;
            case 1:
                AppCompatDelegate.e(context);
                return;
            case 2: {
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // The pool has core size 0, at most one thread and zero keep-alive. The task
                // therefore runs on a new worker, off the calling thread, and that worker ends
                // once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, unit, queue).execute(new StartupRunnable(context, 3));
                return;
            }
            default:
                ProfileInstaller.writeProfile(context);
                return;
        }
    }
}
