/*
 * Draws a drawable on the start view's overlay and hides two end views while a container transform
 * runs, then undoes this when the transition ends unless hold-at-end is enabled.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import com.google.android.material.transition.MaterialContainerTransform;

public final class ContainerTransitionListener2 extends TransitionListenerAdapter
{
	public final MaterialContainerTransform transform;
	public final View startView;
	public final Drawable overlayView;
	public final View endView;
	public final View endAlphaView;
	
	public ContainerTransitionListener2(MaterialContainerTransform transform, View startView, Drawable overlayView, View endView, View endAlphaView) {
		this.transform = transform;
		this.startView = startView;
		this.overlayView = overlayView;
		this.endView = endView;
		this.endAlphaView = endAlphaView;
	}
	
	/**
	 * The listener removes itself first, so it fires once per transform. With hold-at-end enabled,
	 * the drawable stays in the overlay and both end views stay at alpha 0.
	 */
	public void onTransitionEnd(Transition transition) {
		transform.removeListener(this);

		if (!transform.isHoldAtEndEnabled()) {
			endView.setAlpha(1.0f);
			endAlphaView.setAlpha(1.0f);
			startView.getOverlay().remove(overlayView);
		}
	}

	/**
	 * Alpha 0 hides the end views without changing layout, so they keep their size while the
	 * overlay drawable is drawn.
	 */
	public void onTransitionStart(Transition transition) {
		startView.getOverlay().add(overlayView);
		endView.setAlpha(0.0f);
		endAlphaView.setAlpha(0.0f);
	}
	
}
