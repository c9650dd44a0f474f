/*
 * Hides two views and shows a drawable in a start view's overlay while a container transform runs.
 * onTransitionStart adds the overlay and makes both views transparent. onTransitionEnd undoes this
 * unless the transform holds its end state.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.transition.Transition;
import android.view.View;

import com.google.android.material.transition.platform.MaterialContainerTransform;

public final class ContainerTransitionListener extends TransitionListenerAdapter {
    public final MaterialContainerTransform transform;
    public final View startView;
    public final Drawable overlayDrawable;
    public final View firstView;
    public final View secondView;

    public ContainerTransitionListener(MaterialContainerTransform materialContainerTransform, View view, Drawable overlay, View view2, View view3) {
        this.transform = materialContainerTransform;
        this.startView = view;
        this.overlayDrawable = overlay;
        this.firstView = view2;
        this.secondView = view3;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        MaterialContainerTransform materialContainerTransform = this.transform;
        // Detaching first makes the end handling run only once, even if the same transform is run
        // again later.
        materialContainerTransform.removeListener(this);
        // With hold-at-end enabled, both views stay invisible and the drawable stays in the
        // overlay.
        if (!materialContainerTransform.isHoldAtEndEnabled()) {
            this.firstView.setAlpha(1.0f);
            this.secondView.setAlpha(1.0f);
            this.startView.getOverlay().remove(this.overlayDrawable);
        }
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        this.startView.getOverlay().add(this.overlayDrawable);
        this.firstView.setAlpha(0.0f);
        this.secondView.setAlpha(0.0f);
    }
}
