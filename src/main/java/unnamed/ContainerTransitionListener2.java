package unnamed;

import android.view.View;

import androidx.transition.Transition;

import com.google.android.material.transition.MaterialContainerTransform;

public final class ContainerTransitionListener2 extends TransitionListenerBase
{
	public final MaterialContainerTransform transform;
	public final View startView;
	public final com.google.android.material.transition.c overlayView;
	public final View endView;
	public final View endAlphaView;
	
	public ContainerTransitionListener2(MaterialContainerTransform transform, View startView, com.google.android.material.transition.c overlayView, View endView, View endAlphaView) {
		this.transform = transform;
		this.startView = startView;
		this.overlayView = overlayView;
		this.endView = endView;
		this.endAlphaView = endAlphaView;
	}
	
	/**
	 * Removes itself first so a reused transform does not call it again; views and overlay are
	 * restored only when transform.V is false.
	 */
	public void onTransitionEnd(Transition transition) {
		transform.removeListener(this);

		if (!transform.V) {
			endView.setAlpha(1.0f);
			endAlphaView.setAlpha(1.0f);
			startView.getOverlay().remove(overlayView);
		}
	}

	/**
	 * Adds the overlay on the start view and hides both end views while the transition draws.
	 */
	public void onTransitionStart(Transition transition) {
		startView.getOverlay().add(overlayView);
		endView.setAlpha(0.0f);
		endAlphaView.setAlpha(0.0f);
	}
	
}
