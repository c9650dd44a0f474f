/*
 * Runs one deferred UI action on a single target object; the kind given at construction picks both
 * the action and the target's expected type. The target is cast unchecked, so a kind paired with
 * the wrong object throws ClassCastException inside run. The actions cover appcompat panel and
 * menu refreshes, auto-scroll frames, bottom-sheet settling, drawer peeking, fast-scroller hiding,
 * LiveData value hand-off, tile-message draining and pager resets. The auto-scroll kind reposts
 * itself with postOnAnimation while scrolling continues. Any kind outside 0 to 25 falls through to
 * the ViewPager reset.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.appcompat.graphics.drawable.StateListDrawableCompat;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.DecorToolbar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.widget.AutoScrollHelper;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ListFragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.TileList$Tile;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;

/** Runs one of several deferred UI actions on its target, chosen by kind. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch taken in run; like target, it is final and cannot change after
     * construction.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                ((ActionBarContextView) this.target).showOverflowMenu();
                return;
            }
            case 1: {
                androidx.appcompat.app.e delegate = (androidx.appcompat.app.e) this.target;
                // Each flag bit is tested on its own: bit 1 triggers n(0) and bit 4096 triggers
                // n(108). Afterwards e0 and f0 are cleared, so a later run sees no bits pending.
                if ((delegate.f0 & 1) != 0) {
                    delegate.n(0);
                }
                if ((delegate.f0 & 4096) != 0) {
                    delegate.n(108);
                }
                delegate.e0 = false;
                delegate.f0 = 0;
                return;
            }
            case 2: {
                AutoScrollHelper autoScrollHelper = (AutoScrollHelper) this.target;
                View view = autoScrollHelper.h;
                AutoScrollRamp autoScrollRamp = autoScrollHelper.f;
                // Nothing happens unless the helper's t flag is set. Every exit below returns
                // without reposting, which ends the frame loop.
                if (autoScrollHelper.t) {
                    // On the first frame after r is set, the ramp restarts: the start and
                    // last-update times become now, stopTime -1 keeps the ramp-down check below
                    // from firing, and stopVelocity is reset to 0.5.
                    if (autoScrollHelper.r) {
                        autoScrollHelper.r = false;
                        autoScrollRamp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        autoScrollRamp.stopTime = -1L;
                        autoScrollRamp.lastUpdate = autoScrollRamp.startTime;
                        autoScrollRamp.stopVelocity = 0.5f;
                    }
                    // Once a stop time is set, frames continue through rampDownDuration. For
                    // example, stopTime 1000 with rampDownDuration 500 ends the loop on the first
                    // frame later than 1500.
                    if (autoScrollRamp.stopTime > 0) {
                        if (((long) AnimationUtils.currentAnimationTimeMillis()) > autoScrollRamp.stopTime + autoScrollRamp.rampDownDuration) {
                            autoScrollHelper.t = false;
                            return;
                        }
                    }
                    if (!autoScrollHelper.e()) {
                        autoScrollHelper.t = false;
                        return;
                    }
                    // When s is set, a single synthetic ACTION_CANCEL (action 3) is sent to the
                    // view and recycled straight after dispatch, so the view sees its current
                    // gesture cancelled before scrolling starts.
                    if (autoScrollHelper.s) {
                        autoScrollHelper.s = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        view.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // A lastUpdate of 0 means the ramp never started; that case is reported as an
                    // error and the frame is not reposted.
                    if (autoScrollRamp.lastUpdate != 0) {
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float computeVelocity = autoScrollRamp.computeVelocity(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - autoScrollRamp.lastUpdate;
                        autoScrollRamp.lastUpdate = currentAnimationTimeMillis;
                        // The factor 4v − 4v² peaks at v = 0.5. With computeVelocity 0.5 and 16 ms
                        // elapsed, delta is 16 × (2 − 1) = 16, so the view scrolls by 16 ×
                        // startVelocity horizontally and 16 × targetVelocity vertically, each
                        // truncated to int.
                        float delta = ((float) elapsed) * ((computeVelocity * 4.0f) + (-4.0f * computeVelocity * computeVelocity));
                        autoScrollHelper.scrollTargetBy((int) (autoScrollRamp.startVelocity * delta), (int) (autoScrollRamp.targetVelocity * delta));
                        // Reposting on the next animation frame keeps the loop running until one
                        // of the exits above returns without reposting.
                        ViewCompat.postOnAnimation(view, this);
                        return;
                    }
                    PaddingInsetsListener.reportError("Cannot compute scroll delta before calling start()");
                    return;
                }
                return;
            }
            case 3: {
                StateSettlingTracker tracker = (StateSettlingTracker) this.target;
                // settlingPosted is reset before any other work, on every path that follows.
                tracker.settlingPosted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) tracker.behavior;
                ViewDragHelper viewDragHelper = bottomSheetBehavior.V;
                // While the drag helper is still settling, the tracker continues toward
                // targetState. Once the helper stops or is absent, l(targetState) is called only
                // if T equals 2.
                if (viewDragHelper == null || !viewDragHelper.continueSettling(true)) {
                    if (bottomSheetBehavior.T == 2) {
                        bottomSheetBehavior.l(tracker.targetState);
                        return;
                    }
                    return;
                }
                tracker.continueSettlingToState(tracker.targetState);
                return;
            }
            case 4: {
                ComponentActivity componentActivity = (ComponentActivity) this.target;
                try {
                    // Only two exact exception messages are swallowed, one for
                    // IllegalStateException and one for NullPointerException; any other exception
                    // is rethrown unchanged.
                    ComponentActivity.access$001(componentActivity);
                    return;
                } catch (IllegalStateException e) {
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                } catch (NullPointerException e2) {
                    if (TextUtils.equals(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    }
                    throw e2;
                }
            }
            case 5: {
                // endViewTransition runs before onComplete, so the callback fires only after the
                // container has ended the view's transition.
                ViewTransitionInfo transitionInfo = (ViewTransitionInfo) this.target;
                ((ViewGroup) transitionInfo.container).endViewTransition((View) transitionInfo.view);
                ((CompletionCallback) transitionInfo.callback).onComplete();
                return;
            }
            case 6: {
                // The value 4 is View.INVISIBLE, and it is passed for every view in the list.
                FragmentTransitionHelper.setViewsVisibility((ArrayList) this.target, 4);
                return;
            }
            case 7: {
                DialogFragment dialogFragment = (DialogFragment) this.target;
                dialogFragment.j0.onDismiss(dialogFragment.r0);
                return;
            }
            case 8: {
                StateListDrawableCompat stateListDrawableCompat = (StateListDrawableCompat) this.target;
                // invalidateSelf runs after a(true) so the drawable is redrawn.
                stateListDrawableCompat.a(true);
                stateListDrawableCompat.invalidateSelf();
                return;
            }
            case 9: {
                androidx.drawerlayout.widget.c dragCallback = (androidx.drawerlayout.widget.c) this.target;
                DrawerLayout drawerLayout = dragCallback.d;
                int edgeSize = dragCallback.b.getEdgeSize();
                // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT. The target left edge leaves
                // edgeSize pixels of the drawer on screen. For example, a 300 px left drawer with
                // edge 20 goes to left −280, and a right drawer in a 1080 px layout goes to 1060.
                int gravity = dragCallback.a;
                boolean leftEdge = gravity == 3;
                View drawer;
                int left;
                if (leftEdge) {
                    drawer = drawerLayout.findDrawerWithGravity(3);
                    left = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
                } else {
                    drawer = drawerLayout.findDrawerWithGravity(5);
                    left = drawerLayout.getWidth() - edgeSize;
                }
                if (drawer != null) {
                    // A drawer already at or past the peek position, or one whose lock mode is
                    // anything other than 0, is left alone.
                    if ((!leftEdge || drawer.getLeft() >= left) && (leftEdge || drawer.getLeft() <= left)) {
                        return;
                    }
                    if (drawerLayout.getDrawerLockMode(drawer) != 0) {
                        return;
                    }
                    DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) drawer.getLayoutParams();
                    // After the slide starts, the drawer with the opposite gravity is closed and
                    // touches on child views are cancelled.
                    dragCallback.b.smoothSlideViewTo(drawer, left, drawer.getTop());
                    layoutParams.b = true;
                    drawerLayout.invalidate();
                    View otherDrawer = drawerLayout.findDrawerWithGravity(gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawerLayout.closeDrawer(otherDrawer);
                    }
                    drawerLayout.cancelChildViewTouch();
                    return;
                }
                return;
            }
            case 10: {
                PopupState popupState = (PopupState) this.target;
                // pendingCheck is cleared before drawableStateChanged runs.
                popupState.pendingCheck = null;
                popupState.drawableStateChanged();
                return;
            }
            case 11: {
                androidx.recyclerview.widget.s fastScroller = (androidx.recyclerview.widget.s) this.target;
                ValueAnimator animator = fastScroller.z;
                int animationState = fastScroller.A;
                // State 1 cancels the running animator first. States 1 and 2 then set A to 3 and
                // animate from the current animated value down to 0 over 500 ms. Any other state
                // does nothing.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }
                fastScroller.A = 3;
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0f);
                animator.setDuration(500L);
                animator.start();
                return;
            }
            case 12: {
                ((ScheduledTask) this.target).runNow();
                return;
            }
            case 13: {
                ((FragmentManager) this.target).w(true);
                return;
            }
            case 14: {
                FragmentStateAdapter fragmentStateAdapter = (FragmentStateAdapter) this.target;
                fragmentStateAdapter.j = false;
                fragmentStateAdapter.b();
                return;
            }
            case 15: {
                ViewGroup viewGroup = ((ListFragment) this.target).k0;
                viewGroup.focusableViewAvailable(viewGroup);
                return;
            }
            case 16: {
                Object pendingValue;
                // The pending field is read and reset to LiveData.k under the a lock. setValue
                // then runs outside the lock, so observers are dispatched without holding it.
                synchronized (((LiveData) this.target).a) {
                    pendingValue = ((LiveData) this.target).f;
                    ((LiveData) this.target).f = LiveData.k;
                }
                ((LiveData) this.target).setValue(pendingValue);
                return;
            }
            case 17: {
                // Drains the queued tile messages on the main thread.
                MainThreadRelay relay = (MainThreadRelay) this.target;
                androidx.recyclerview.widget.e callback = (androidx.recyclerview.widget.e) relay.callback;
                TileMessageQueue queue = (TileMessageQueue) relay.queue;
                // The drain stops when next() returns null. Unknown what codes are logged and
                // skipped rather than thrown.
                QueueItem item = queue.next();
                while (item != null) {
                    // what 1 updates the item count from arg1 and arg2, 2 adds the tile carried in
                    // data at arg1, and 3 removes a tile identified by arg1 and arg2.
                    int what = item.what;
                    if (what != 1) {
                        if (what != 2) {
                            if (what != 3) {
                                Log.e("ThreadUtil", "Unsupported message, what=" + item.what);
                            } else {
                                callback.removeTile(item.arg1, item.arg2);
                            }
                        } else {
                            TileList$Tile tile = (TileList$Tile) item.data;
                            callback.addTile(item.arg1, tile);
                        }
                    } else {
                        callback.updateItemCount(item.arg1, item.arg2);
                    }
                    item = queue.next();
                }
                return;
            }
            case 18: {
                // Drains the queued tile messages on the background thread.
                BackgroundRelay relay = (BackgroundRelay) this.target;
                androidx.recyclerview.widget.f callback = relay.callback;
                // what 1 refreshes with arg1, 2 updates the range from arg1 to arg5, 3 loads a
                // tile, and 4 recycles the tile in data. A refresh first calls removeMessages(1),
                // and a range update first calls removeMessages for 2 and 3.
                for (QueueItem item = relay.queue.next(); item != null; item = relay.queue.next()) {
                    int what = item.what;
                    if (what != 1) {
                        if (what != 2) {
                            if (what != 3) {
                                if (what != 4) {
                                    Log.e("ThreadUtil", "Unsupported message, what=" + item.what);
                                } else {
                                    callback.recycleTile((TileList$Tile) item.data);
                                }
                            } else {
                                callback.loadTile(item.arg1, item.arg2);
                            }
                        } else {
                            relay.queue.removeMessages(2);
                            relay.queue.removeMessages(3);
                            callback.updateRange(item.arg1, item.arg2, item.arg3, item.arg4, item.arg5);
                        }
                    } else {
                        relay.queue.removeMessages(1);
                        callback.refresh(item.arg1);
                    }
                }
                // The running flag is cleared only after the queue has been drained empty.
                relay.running.set(false);
                return;
            }
            case 19: {
                ((View) this.target).setNestedScrollingEnabled(true);
                return;
            }
            case 20: {
                ((StaggeredGridLayoutManager) this.target).checkForGaps();
                return;
            }
            case 21: {
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                // The end layout's l view receives performClick, then jumpDrawablesToCurrentState
                // so its drawables skip their state animations.
                View view2 = textInputLayout.endLayout.l;
                view2.performClick();
                view2.jumpDrawablesToCurrentState();
                return;
            }
            case 22: {
                ((Toolbar) this.target).showOverflowMenu();
                return;
            }
            case 23: {
                androidx.appcompat.app.g actionBar = (androidx.appcompat.app.g) this.target;
                Window.Callback callback = actionBar.b;
                DecorToolbar decorToolbar = actionBar.a;
                // The menu callbacks are installed only once, guarded by the e flag.
                if (!actionBar.e) {
                    decorToolbar.setMenuCallbacks(new ToolbarMenuPresenterCallback(actionBar), new ToolbarMenuBuilderCallback(actionBar));
                    actionBar.e = true;
                }
                Menu menu = decorToolbar.getMenu();
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (menuBuilder != null) {
                    // Item-change dispatch is paused while the menu is rebuilt and resumed in the
                    // finally block, even if a callback throws.
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // Panel 0 is Window.FEATURE_OPTIONS_PANEL. If creating or preparing the panel
                    // returns false, the menu is left empty.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                        return;
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            }
            case 24: {
                VerticalViewPager verticalViewPager = (VerticalViewPager) this.target;
                int[] layoutAttrs = VerticalViewPager.h0;
                verticalViewPager.u(0);
                verticalViewPager.p();
                return;
            }
            case 25: {
                ((ViewDragHelper) this.target).k(0);
                return;
            }
            // Any kind not handled above, 26 included, resets a ViewPager: scroll state 0 (idle),
            // then populate.
            default: {
                ViewPager viewPager = (ViewPager) this.target;
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            }
        }
    }
}
