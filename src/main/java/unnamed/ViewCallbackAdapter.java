/*
 * Implements eight single-method callback interfaces in one class, each forwarding to target cast
 * to the type that callback needs. An instance is only usable through the interface that matches
 * its target. kind is read only when drawing on a canvas, where 3 selects MaskableFrameLayout and
 * any other value NavigationView. The other callbacks restart an animator set, evaluate a named
 * easing curve, resize a button inset from its corner size, and hand IME content to a view.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.StaticLayout;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.core.app.SharedElementCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.internal.StaticLayoutBuilderConfigurer;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewCallbackAdapter
        implements SharedElementCallback.OnSharedElementsReadyListener,
        AccessibilityViewCommand,
        InputConnectionCompat.OnCommitContentListener,
        CanvasCompat.CanvasOperation,
        MaterialShapeDrawable.OnCornerSizeChangeListener,
        AnimatableView.Listener,
        StaticLayoutBuilderConfigurer,
        Interpolator {
	public final int kind;
	public final Object target;

	public ViewCallbackAdapter(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	@Override
    public void configure(StaticLayout.Builder builder) {
		TextInputLayout.a((TextInputLayout) this.target, builder);
	}

	@Override
    public void onSharedElementsReady() {
		// Passes the androidx callback on to the platform listener held in target.
		SharedElementHelper.notifyReady((android.app.SharedElementCallback.OnSharedElementsReadyListener) this.target);
	}

	@Override
	public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
		BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) this.target;
		// The static o is read but not used; the result of a() is returned as whether the command
		// was handled.
		int ignored = BottomSheetDragHandleView.o;
		return bottomSheetDragHandleView.a();
	}

	@Override
	public void run(Canvas canvas) {
		switch (this.kind) {
			case 3:
				MaskableFrameLayout.a((MaskableFrameLayout) this.target, canvas);
				return;
			default:
				NavigationView.b((NavigationView) this.target, canvas);

		}
	}

	@Override
	public void onCornerSizeChange(float cornerSize) {
		MaterialButton materialButton = (MaterialButton) this.target;
		// The inset is 11% of the corner size, truncated, so 20f gives 2.2, stored as 2.
		int inset = (int) (cornerSize * 0.11f);
		// Only a changed inset triggers l() and a redraw, so repeated equal sizes cost nothing.
		if (materialButton.z != inset) {
			materialButton.z = inset;
			materialButton.l();
			materialButton.invalidate();
		}
	}

	@Override
	public float getInterpolation(float value) {
		// target is an easing name or spec string, and the interpolator is looked up again on
		// every call.
		return (float) Easing.getInterpolator((String) this.target).get(value);
	}

	/**
	 * Starting the set again each time it ends makes it loop for as long as this listener stays
	 * attached.
	 */
	@Override
	public void onAnimationEnd() {
		((AnimatorSet) this.target).start();
	}

	@Override
	public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
		ContentInfoCompat contentInfoCompatBuild;
		View view = (View) this.target;
		// Bit 1 of flags asks for read permission on the content URI. From API 25 that permission
		// is requested first, and a failure rejects the content.
		if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
			try {
				inputContentInfoCompat.requestPermission();
			} catch (Exception e) {
				Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
				return false;
			}
			Parcelable parcelable = (Parcelable) inputContentInfoCompat.unwrap();
			if (bundle == null) {
				bundle = new Bundle();
			} else {
				// The caller's extras are copied, not changed, before the wrapped platform
				// InputContentInfo is added.
				bundle = new Bundle(bundle);
			}
			bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
		}
		ClipDescription description = inputContentInfoCompat.getDescription();
		ClipData.Item item = new ClipData.Item(inputContentInfoCompat.getContentUri());
		ClipData clipData = new ClipData(description, item);
		// Source 2 marks the content as coming from an input method.
		contentInfoCompatBuild = new ContentInfoCompat.Builder(clipData, 2).setLinkUri(inputContentInfoCompat.getLinkUri()).setExtras(bundle).build();
		// performReceiveContent returns the part the view did not consume, so null means
		// everything was accepted and true is returned.
		return ViewCompat.performReceiveContent(view, contentInfoCompatBuild) == null;
	}
}
