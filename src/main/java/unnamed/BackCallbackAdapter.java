/*
 * Routes a platform back-invoked callback to one of four targets; the type code decides how the
 * stored object is cast and called.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int type;
    public final Object target;

    public BackCallbackAdapter(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // The type must match the target's class: 0 expects androidx.appcompat.app.e, 1 a
        // MaterialBackHandler, 2 a FunctionArity0 and any other value a Runnable. A mismatch
        // throws ClassCastException on back.
        switch (this.type) {
            case 0:
                ((androidx.appcompat.app.e)this.target).w();
                break;
            case 1:
                ((MaterialBackHandler)this.target).handleBackInvoked();
                break;
            case 2:
                ((FunctionArity0)this.target).invoke();
                break;
            default:
                ((Runnable)this.target).run();
                break;
        }
    }
}
