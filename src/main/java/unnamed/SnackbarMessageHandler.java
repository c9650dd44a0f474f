/*
 * Handles two message kinds for BaseTransientBottomBar, each carrying the bar in obj. what 0
 * attaches and shows the bar, and what 1 hides it, passing arg1 on as the dismissal event. The
 * hide path chooses between no animation, a fade and a slide. Any other code returns false, so the
 * Handler treats it as not handled.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.List;

public final class SnackbarMessageHandler implements Handler.Callback
{
    @Override
    public final boolean handleMessage(final Message message) {
        final int what = message.what;
        if (what == 0) {
            final BaseTransientBottomBar baseTransientBottomBar = (BaseTransientBottomBar)message.obj;
            final BaseTransientBottomBar.SnackbarBaseLayout view = baseTransientBottomBar.i;
            // Setup runs only when the bar's view has no parent, so repeated show messages do not
            // add it twice.
            if (view.getParent() == null) {
                final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                    final CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams)layoutParams;
                    BaseTransientBottomBar.Behavior behavior;
                    // An existing Behavior in x is reused, otherwise a new one is made. Either way
                    // it is bound to this bar and given a new listener before being set on the
                    // CoordinatorLayout params.
                    if ((behavior = baseTransientBottomBar.x) == null) {
                        behavior = new BaseTransientBottomBar.Behavior();
                    }
                    behavior.q.setBaseTransientBottomBar(baseTransientBottomBar);
                    behavior.setListener(new com.google.android.material.snackbar.g(baseTransientBottomBar));
                    coordinatorParams.setBehavior(behavior);
                    // insetEdge is set only when the bar has no anchor view.
                    if (baseTransientBottomBar.getAnchorView() == null) {
                        coordinatorParams.insetEdge = 80;
                    }
                }
                final ViewGroup g = baseTransientBottomBar.g;
                // o is true only while addView runs and is cleared right after.
                view.o = true;
                g.addView(view);
                view.o = false;
                baseTransientBottomBar.d();
                // The view is added as INVISIBLE (4) before anything shows it.
                view.setVisibility(4);
            }
            // If the view is already laid out, e() runs now; otherwise only v is set to true.
            if (view.isLaidOut()) {
                baseTransientBottomBar.e();
            }
            else {
                baseTransientBottomBar.v = true;
            }
            return true;
        }
        if (what != 1) {
            return false;
        }
        final BaseTransientBottomBar baseTransientBottomBar2 = (BaseTransientBottomBar)message.obj;
        final int arg1 = message.arg1;
        final BaseTransientBottomBar.SnackbarBaseLayout view2 = baseTransientBottomBar2.i;
        final AccessibilityManager y = baseTransientBottomBar2.y;
        if (y != null) {
            // 1 requests spoken-feedback services. A null list, or any such service, makes the bar
            // skip animation and call b(arg1) at once.
            final List<AccessibilityServiceInfo> enabledAccessibilityServiceList = y.getEnabledAccessibilityServiceList(1);
            if (enabledAccessibilityServiceList == null || !enabledAccessibilityServiceList.isEmpty()) {
                baseTransientBottomBar2.b(arg1);
                return true;
            }
        }
        // A visible view (0 is VISIBLE) is animated out, while a view that is not visible goes
        // straight to b(arg1).
        if (view2.getVisibility() == 0) {
            if (view2.h == 1) {
                // When h is 1, the view fades from 1 to 0 using interpolator d and duration b,
                // with listener variant 0.
                final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[] { 1.0f, 0.0f });
                ofFloat.setInterpolator(baseTransientBottomBar2.d);
                ofFloat.addUpdateListener(new com.google.android.material.snackbar.a(baseTransientBottomBar2));
                ofFloat.setDuration(baseTransientBottomBar2.b);
                ofFloat.addListener(new SnackbarAnimatorListener(baseTransientBottomBar2, arg1, 0));
                ofFloat.start();
            }
            else {
                final ValueAnimator valueAnimator = new ValueAnimator();
                // Otherwise the view slides over its height plus any bottom margin, using e and c
                // with listener variant 1. For example, height 48 and bottomMargin 16 animate from
                // 0 to 64.
                final int height = view2.getHeight();
                final ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
                int n = height;
                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    n = height + ((ViewGroup.MarginLayoutParams)layoutParams2).bottomMargin;
                }
                valueAnimator.setIntValues(new int[] { 0, n });
                valueAnimator.setInterpolator(baseTransientBottomBar2.e);
                valueAnimator.setDuration(baseTransientBottomBar2.c);
                valueAnimator.addListener(new SnackbarAnimatorListener(baseTransientBottomBar2, arg1, 1));
                valueAnimator.addUpdateListener(new com.google.android.material.snackbar.d(baseTransientBottomBar2));
                valueAnimator.start();
            }
        }
        else {
            baseTransientBottomBar2.b(arg1);
        }
        return true;
    }
}
