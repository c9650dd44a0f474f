/*
 * A Choreographer frame callback with two modes chosen by the constructor. Type 0 runs a wrapped
 * Runnable on the frame. Type 1 is built from a ProfileInstallerInitializer and a Context, and it
 * posts a StartupRunnable with code 2 to the main looper after a random delay.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameActionCallback implements Choreographer.FrameCallback {
    public final int type;
    public final Object target;

    /**
     * The initializer argument is not stored; only the context is kept as the target.
     */
    public FrameActionCallback(ProfileInstallerInitializer initializer, Context context) {
        this.type = 1;
        this.target = context;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Handler handler;
        switch (this.type) {
            case 0:
                ((Runnable) this.target).run();
                return;
            default:
                Context context = (Context) this.target;
                Looper mainLooper = Looper.getMainLooper();
                // API 28 and later get an asynchronous Handler, whose messages are not held back
                // by sync barriers.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(mainLooper);
                } else {
                    handler = new Handler(mainLooper);
                }
                // run between 5 and 6 seconds later
                handler.postDelayed(new StartupRunnable(context, 2), new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;
        }
    }

    public FrameActionCallback(Runnable runnable) {
        this.type = 0;
        this.target = runnable;
    }
}
