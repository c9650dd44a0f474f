/*
 * A single Runnable that dispatches on taskId to one of many small deferred actions. Each case
 * casts target to the type it expects, so a mismatched pairing throws ClassCastException. The
 * actions include recreating an activity with version-specific steps, running one
 * dynamic-animation frame pass, unbinding a service, dispatching process pause and stop, starting
 * a search bar's load animation and continuing a side-sheet settle. The cases share no state
 * beyond what target holds.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.collection.SimpleArrayMap;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.customview.widget.ViewDragHelper;
import androidx.dynamicanimation.animation.AnimationHandler;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.internal.MultiViewUpdateListener;
import com.google.android.material.internal.ToolbarUtils;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.search.SearchBar;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.timepicker.MaterialTimePicker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class MultiTaskRunnable implements Runnable
{
	public final int taskId;
	public final Object target;

	public MultiTaskRunnable(Object target, int taskId)
	{
		this.taskId = taskId;
		this.target = target;
	}

	@Override
	public final void run()
	{
		// Stays true unless the reflective restart path finishes; only then is the plain recreate
		// at the end skipped.
		boolean delay2Recreate = true;
		switch (taskId)
		{
			case 0:
				Activity activity = (Activity) target;
				if (activity.isFinishing()) return;
				Handler mainHandler = RecreateHelper.mainHandler;
				Method
					requestFinishMethod = RecreateHelper.requestFinishMethod;
				int
					sdkVer = Build.VERSION.SDK_INT;
				if (sdkVer >= 28) activity.recreate();
				else
				{
					// 26/27 用反射方法请求重启，其余版本直接recreate
					if (((sdkVer != 26 && sdkVer != 27) || requestFinishMethod != null)
						&& (RecreateHelper.stopMethod != null || RecreateHelper.legacyStopMethod != null))
					{
						// Entered only if a stop method was found, plus requestFinishMethod on
						// 26/27. Any exception inside, including a failed reflective call, is
						// swallowed and leaves delay2Recreate true, so recreate still runs.
						try
						{
							Object
								token = RecreateHelper.tokenField.get(activity);
							// Without the token or the client object, nothing is registered and
							// the code falls through to the plain recreate.
							if (token != null)
							{
								Object
									activityClient = RecreateHelper.activityClientField.get(activity);
								if (activityClient != null)
								{
									Application application = activity.getApplication();
									RecreateLifecycleCallbacks
										lifecycleCallbacks = new RecreateLifecycleCallbacks(activity);
									// The callbacks are registered before the restart. The task
									// with code 1 is posted before the code 2 task in finally, and
									// both go to the same main handler, so it runs first.
									application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
									mainHandler.post(new PostedTask(lifecycleCallbacks, token, 1, false));
									boolean isAndroid8 = (sdkVer == 26 || sdkVer == 27);
									try
									{
										if (isAndroid8)
										{
											// requestFinishMethod is invoked on the client with
											// the token and eight fixed arguments, nine in all, in
											// place of recreate.
											requestFinishMethod.invoke(activityClient, new Object[]{token, null, null, 0, Boolean.FALSE, null,
													null, Boolean.FALSE, Boolean.FALSE}
											);
										}
										else
										{
											activity.recreate();
										}
									}
									finally
									{
										// Posted in finally so the code 2 task with the
										// application and callbacks is queued even when the invoke
										// throws.
										mainHandler.post(new PostedTask(application, lifecycleCallbacks, 2, false));
									}
									delay2Recreate = false;
								}
							}
						}
						catch (Throwable error)
						{
						}
					}
					if (delay2Recreate) activity.recreate();
				}
				break;

			case 1:
				AnimationHandler animHandler = (AnimationHandler) ((AnimationHandler) target).c.g;
				long currentTime = SystemClock.uptimeMillis();
				ArrayList animCallbacks = animHandler.b;
				// Every callback in this pass gets currentTime. A callback whose map entry holds a
				// start time is skipped until that time is strictly earlier than now; then its
				// entry is removed and it runs. Example: at 1005, start 1000 runs and start 1010
				// waits.
				final long currentFrameTime = SystemClock.uptimeMillis();
				for (int index = 0; index < animCallbacks.size(); index++)
				{
					AnimationFrameTarget
						callback = (AnimationFrameTarget) animCallbacks.get(index);
					// Null slots are skipped here and compacted out below when the flag is set.
					if (callback == null) continue;
					SimpleArrayMap delayedCallbackStartTime = animHandler.a;
					Long startTime = (Long) delayedCallbackStartTime.get(callback);
					if (startTime != null)
					{
						if (startTime < currentFrameTime)
						{
							delayedCallbackStartTime.remove(callback);
						}
						else
						{
							continue;
						}
					}
					callback.doAnimationFrame(currentTime);
				}
				if (animHandler.f)
				{
					// Removes nulls from back to front so each removal shifts no index not yet
					// visited. If the list is then empty, the duration-scale listener is
					// unregistered on API 33 and later.
					for (int i = animCallbacks.size() - 1; i >= 0; i--)
					{
						if (animCallbacks.get(i) == null)
						{
							animCallbacks.remove(i);
						}
					}
					if (animCallbacks.size() == 0)
					{
						if (Build.VERSION.SDK_INT >= 33)
						{
							animHandler.mDurationScaleChangeListener.unregister();
						}
					}
					animHandler.f = false;
				}
				// A new frame callback is posted only while callbacks remain, so an empty list
				// ends the frame loop.
				if (animCallbacks.size() > 0)
				{
					animHandler.e.postFrameCallback(animHandler.d);
				}
				break;

			case 2:
				Carousel carousel = (Carousel) target;
				carousel.w.setTransitionDuration(carousel.J);
				if (carousel.I < carousel.v)
					carousel.w.transitionToState(carousel.B, carousel.J);
				else
					carousel.w.transitionToState(carousel.C, carousel.J);
				break;

			case 3:
				CarouselLayoutManager layoutManager = (CarouselLayoutManager) target;
				layoutManager.v();
				break;

			case 4:
				DeferredUpdater updater = (DeferredUpdater) target;
				updater.update(true);
				break;

			case 5:
				ComponentActivity componentActivity = (ComponentActivity) target;
				componentActivity.invalidateMenu();
				break;

			case 6:
				androidx.activity.a runnable = (androidx.activity.a) target;
				Runnable runnable2 = runnable.g;
				// Runs the stored runnable at most once. The field is cleared only after run
				// returns.
				if (runnable2 != null)
				{
					runnable2.run();
					runnable.g = null;
				}
				break;

			case 7:
				ComponentDialog dialog = (ComponentDialog) target;
				ComponentDialog.a(dialog);
				break;

			case 8:
				ShowHideAnimator showHideAnimator = (ShowHideAnimator) target;
				// updatePopupState runs before the field is overwritten, so any read of
				// popupShowing inside it still sees the previous value.
				boolean popupShowing = showHideAnimator.autoCompleteView.isPopupShowing();
				showHideAnimator.updatePopupState(popupShowing);
				showHideAnimator.popupShowing = popupShowing;
				break;

			case 9:
				FullyDrawnReporter fullyDrawnReporter = (FullyDrawnReporter) target;
				// The flag update, the check and the report all happen while holding the
				// reporter's lock object.
				synchronized (fullyDrawnReporter.c)
				{
					fullyDrawnReporter.e = false;
					if (fullyDrawnReporter.d == 0 && !fullyDrawnReporter.f)
					{
						fullyDrawnReporter.b.b();
						fullyDrawnReporter.fullyDrawnReported();
					}
				}
				break;

			case 10:
				LocationUpdateListener locationListener = (LocationUpdateListener) target;
				// The pending timeout is cleared first, then a null Location goes through the
				// normal listener path.
				locationListener.pendingTimeout = null;
				locationListener.onLocationChanged((Location) null);
				break;

			case 11:
				// Stays 0 unless both checks pass and a drawable is returned. Otherwise it is the
				// corner-size difference times 0.11, truncated; a difference of 40 gives 4.
				int newStackVal = 0;
				MaterialButton mb = ((MaterialButton) target);
				if (mb.y && mb.A)
				{
					MaterialShapeDrawable drawable = mb.f.a(false);
					if (drawable != null)
					{
						newStackVal = (int) (drawable.getCornerSizeDiffX() * 0.11f);
					}
				}
				mb.z = newStackVal;
				mb.l();
				mb.invalidate();
				break;
			case 12:
				PickerPresenter presenter = ((MaterialTimePicker) target).E0;
				if (presenter instanceof com.google.android.material.timepicker.n)
					((com.google.android.material.timepicker.n) presenter).c();
				break;
			case 13:
				MaterialBackOrchestrator orchestrator = (MaterialBackOrchestrator) target;
				orchestrator.startListeningForBackCallbacksWithPriorityOverlay();
				break;
			case 14:
				ServiceBinding binding = (ServiceBinding) target;
				// Guards against a second unbind. The flag is cleared before unbindService, and a
				// call on an unbound binding goes to Preconditions.fail instead.
				if (!binding.bound)
				{
					Preconditions.fail("bindService must be called before unbind");
				}
				else
				{
					binding.bound = false;
					binding.context.unbindService(binding);
				}
				break;

			case 15:
				ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) target;
				// Pause is dispatched before stop, the order the lifecycle requires.
				lifecycleOwner.dispatchPauseIfNeeded$lifecycle_process_release();
				lifecycleOwner.dispatchStopIfNeeded$lifecycle_process_release();
				break;
			case 16:
				SearchBar searchBar = (SearchBar) target;
				com.google.android.material.search.c hideShowHelper = searchBar.n;
				Set<SearchBar.OnLoadAnimationCallback> callbacks = hideShowHelper.a;
				// Every load-animation callback is told of the start before any animator is built.
				Iterator<SearchBar.OnLoadAnimationCallback> iterator = callbacks.iterator();
				while (iterator.hasNext())
				{
					iterator.next().onAnimationStart();
				}
				View hintView =  searchBar.getTextView();
				View centerView = searchBar.getCenterView();
				View textView = ToolbarUtils.getSecondaryActionMenuItemView(searchBar);
				// The base set fades the getTextView view, and the secondary action item if
				// present, from alpha 0 to 1 over 250 ms after a 250 ms start delay.
				AnimatorSet animatorSet = new AnimatorSet();
				animatorSet.setStartDelay(250);
				ValueAnimator offSetArrowAnimator = ValueAnimator.ofFloat(0, 1);
				offSetArrowAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(hintView));
				offSetArrowAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
				offSetArrowAnimator.setDuration(250);
				animatorSet.play(offSetArrowAnimator);

				if (textView != null)
				{
					ValueAnimator toolbarIconOverflowAnimator = ValueAnimator.ofFloat(0, 1);
					toolbarIconOverflowAnimator.addUpdateListener(
							MultiViewUpdateListener.alphaListener(textView));
					toolbarIconOverflowAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
					toolbarIconOverflowAnimator.setDuration(250);
					animatorSet.play(toolbarIconOverflowAnimator);
				}
				animatorSet.addListener(new com.google.android.material.search.b(hideShowHelper));

				hideShowHelper.d = animatorSet;

				// Alpha is zeroed before any animator starts, so these views stay hidden until
				// their fade begins.
				hintView.setAlpha(0f);
				if (textView != null) textView.setAlpha(0f);
				// A self-animating center view is given the base set through ViewCallbackAdapter.
				// A plain center view gets its own in-then-out sequence, with the base set passed
				// to a ChainedAnimatorListener on it. With no center view, the base set starts at
				// once.
				if (centerView instanceof AnimatableView)
				{
					((AnimatableView) centerView).startAnimation(new ViewCallbackAdapter(animatorSet, 6));
				}
				else
				{
					if (centerView != null)
					{
						centerView.setAlpha(0f);
						centerView.setVisibility(View.VISIBLE);
						ValueAnimator aniH = ValueAnimator.ofFloat(0f, 1f);
						aniH.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView));
						aniH.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
						// With the helper's flag set, the fade-in runs 500–750 ms and the
						// fade-out, 750 ms after that, runs 1500–1750 ms. With the flag unset, the
						// fade-in is instant and the fade-out runs 750–1000 ms.
						aniH.setDuration(hideShowHelper.h ? 250 : 0);
						aniH.setStartDelay(hideShowHelper.h ? (250 + 250) : 0);

						ValueAnimator aniS = ValueAnimator.ofFloat(1f, 0f);
						aniS.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView));
						aniS.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
						aniS.setDuration(250);
						aniS.setStartDelay(1000 - 250);

						AnimatorSet mSet;
						hideShowHelper.e = mSet = new AnimatorSet();
						mSet.playSequentially(aniH, aniS);
						mSet.addListener(new ChainedAnimatorListener(centerView, animatorSet, 1));
						mSet.start();
					}
					else animatorSet.start();
				}
				break;
			case 17:
				SheetSettleTracker settleTracker = (SheetSettleTracker) target;
				// posted is cleared on every run. While the drag helper reports more motion,
				// settling continues toward targetState. Once it stops, a sheet still in
				// STATE_SETTLING is handed targetState through behavior.a.
				settleTracker.posted = false;
				SideSheetBehavior<?> behavior = (SideSheetBehavior<?>) settleTracker.sheetBehavior;
				ViewDragHelper viewDragHelper = behavior.o;
				if (viewDragHelper != null && viewDragHelper.continueSettling(true))
					settleTracker.continueSettlingToState(settleTracker.targetState);
				else if (behavior.m == SideSheetBehavior.STATE_SETTLING)
					behavior.a(settleTracker.targetState);
				break;
			default:
				// Any taskId above 17, or negative, lands here and needs a DeferredTask target.
				DeferredTask trueRunnable = ((DeferredTask) target);
				trueRunnable.execute();
				break;

		}
	}
}
