/*
 * A single Runnable that holds two objects and an integer, and when run performs one of twelve
 * deferred actions chosen by that integer. The actions are: showing an overflow popup, several
 * activity recreation steps, restoring pager state, starting RecyclerView change animations,
 * applying a fragment operation's state, transition callbacks, a GIF view update, a consumer call,
 * or centering a tab. Each case casts payload and target to the types it expects, so the caller
 * must pick the constructor that puts the right object in each field. Any type above 10 or below 0
 * falls to the tab-centering default.
 */
package unnamed;

import android.app.Application;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifInfoHandle;
import pl.droidsonroids.gif.GifTextureView;

public final class DispatchRunnable2
implements Runnable {
    // Selects which deferred action run() performs.
    public final int type;
    /**
     * This is the object a case works with, such as the presenter in case 0 or the animator in
     * case 5. Its real type depends on type.
     */
    public final Object payload;
    /**
     * This is the object a case acts on. Each case casts it to its own expected type.
     */
    public final Object target;

    /**
     * Stores the first argument as payload and the second as target.
     */
    public DispatchRunnable2(Object object, Object object2, int n) {
        this.type = n;
        this.payload = object;
        this.target = object2;
    }

    @Override
    public final void run() {
        int type = this.type;
        int index = 0;
        Object payload = this.payload;
        Object target = this.target;
        switch (type) {
            // Switches the menu mode on h when it is set. The popup is then shown only if the menu
            // view is attached to a window. y records the popup only when tryShow succeeds, and A
            // is cleared in every outcome.
            case 0: {
                OverflowMenuPopup popup = (OverflowMenuPopup) target;
                androidx.appcompat.widget.c presenter = (androidx.appcompat.widget.c) payload;
                MenuBuilder menu = presenter.h;
                if (menu != null) {
                    menu.changeMenuMode();
                }
                View menuView = (View) presenter.m;
                if (menuView != null && menuView.getWindowToken() != null && popup.tryShow()) {
                    presenter.y = popup;
                }
                presenter.A = null;
                return;
            }
            case 1: {
                ((RecreationCallbacks) target).currentActivity = payload;
                return;
            }
            case 2: {
                ((Application) target).unregisterActivityLifecycleCallbacks((RecreationCallbacks) payload);
                return;
            }
            // Stops the target activity through reflection. It prefers the variant that takes a
            // reason string and falls back to the plain variant when performStopWithReason is
            // null.
            case 3: {
                try {
                    Method method = ActivityRecreatorHelper.performStopWithReason;
                    if (method != null) {
                        method.invoke(target, payload, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreatorHelper.performStop.invoke(target, payload, Boolean.FALSE);
                    }
                } catch (RuntimeException runtimeException) {
                    if (runtimeException.getClass() == RuntimeException.class && runtimeException.getMessage() != null
                            && runtimeException.getMessage().startsWith("Unable to stop")) {
                        throw runtimeException;
                    }
                } catch (Throwable throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", throwable);
                }
                return;
            }
            case 4: {
                // The new object is not kept. Constructing it is the whole action here.
                new PagerStateRestorer((ViewPager) target, (ArrayList) payload);
                return;
            }
            // Starts change animations for every entry in the target list. The old holder's view
            // slides by (e - c, f - d) and fades to 0. The new holder's view returns to zero
            // translation and fades to 1. Both use the change duration. For example, c = 10 and e
            // = 50 move the old view 40 px along x.
            case 5: {
                DefaultItemAnimator animator = (DefaultItemAnimator) payload;
                ArrayList list = (ArrayList) target;
                int size = list.size();
                while (index < size) {
                    Object item = list.get(index);
                    index++;
                    androidx.recyclerview.widget.p changeInfo = (androidx.recyclerview.widget.p) item;
                    ArrayList animations = animator.r;
                    RecyclerView.ViewHolder oldHolder = changeInfo.a;
                    View view;
                    if (oldHolder == null) {
                        view = null;
                    } else {
                        view = oldHolder.itemView;
                    }
                    RecyclerView.ViewHolder newHolder = changeInfo.b;
                    View itemView;
                    if (newHolder != null) {
                        itemView = newHolder.itemView;
                    } else {
                        itemView = null;
                    }
                    if (view != null) {
                        ViewPropertyAnimator viewAnimator = view.animate().setDuration(animator.getChangeDuration());
                        // Each animated holder is added to animator.r before its animation is
                        // started.
                        animations.add(changeInfo.a);
                        viewAnimator.translationX(changeInfo.e - changeInfo.c);
                        viewAnimator.translationY(changeInfo.f - changeInfo.d);
                        viewAnimator.alpha(0.0f)
                                .setListener(new androidx.recyclerview.widget.n(animator, changeInfo, viewAnimator, view))
                                .start();
                    }
                    if (itemView != null) {
                        ViewPropertyAnimator viewAnimator = itemView.animate();
                        animations.add(changeInfo.b);
                        viewAnimator.translationX(0.0f).translationY(0.0f).setDuration(animator.getChangeDuration())
                                .alpha(1.0f)
                                .setListener(new androidx.recyclerview.widget.o(animator, changeInfo, viewAnimator, itemView))
                                .start();
                    }
                }
                // After every animation has started, the list is emptied and removed from
                // animator.n, so this batch is not left queued there.
                list.clear();
                animator.n.remove(list);
                return;
            }
            case 6: {
                ArrayList list = (ArrayList) target;
                FragmentOperation operation = (FragmentOperation) payload;
                // The state is applied only if the operation is still in the list. It is removed
                // first, so running the same runnable again does nothing.
                if (list.contains(operation)) {
                    list.remove(operation);
                    View view = operation.fragment.N;
                    EventKeyUtils.applyState(operation.state, view);
                }
                return;
            }
            case 7: {
                FragmentTransitionImpl.b((View) target, (Rect) payload);
                return;
            }
            case 8: {
                ((TransitionCompleteListener) target).onComplete();
                // Level 2 is checked first so the log string is built only when verbose logging is
                // enabled.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + (FragmentOperation) payload + "has completed");
                }
                return;
            }
            case 9: {
                GifTextureView view = (GifTextureView) target;
                GifInfoHandle handle = ((pl.droidsonroids.gif.d) payload).g;
                ImageView.ScaleType[] scaleTypes = GifTextureView.l;
                view.d(handle);
                return;
            }
            case 10: {
                ((Consumer) target).accept(payload);
                return;
            }
            // Centers the view in the tab container. The scroll x is left - (containerWidth -
            // viewWidth) / 2. For example, left 300, container 400 and view 100 give 300 - 150 =
            // 150. Afterwards f is cleared.
            default: {
                View view = (View) target;
                int left = view.getLeft();
                ScrollingTabContainerView tabContainer = (ScrollingTabContainerView) payload;
                tabContainer.smoothScrollTo(left - (tabContainer.getWidth() - view.getWidth()) / 2, 0);
                tabContainer.f = null;
                return;
            }
        }
    }

    /**
     * Unlike the first constructor, this stores the first argument as target and the second as
     * payload. The boolean only selects this overload and is not kept.
     */
    public DispatchRunnable2(Object object, Object object2, int n, boolean bl) {
        this.type = n;
        this.target = object;
        this.payload = object2;
    }

    /**
     * The first argument is ignored. The second becomes target and the third becomes payload.
     */
    public DispatchRunnable2(Object object, Object object2, Object object3, int n) {
        this.type = n;
        this.target = object2;
        this.payload = object3;
    }
}
