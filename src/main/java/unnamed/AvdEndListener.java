/*
 * Animator listener that, when an animation ends, resets the owning LinearSpinnerState and then
 * forwards the end to its Animatable2Compat callback, if one is set, passing the owner's drawable.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class AvdEndListener extends AnimatorListenerAdapter
{
	public final LinearSpinnerState owner;

	public AvdEndListener(LinearSpinnerState owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(Animator animation)
	{
		super.onAnimationEnd(animation);
		LinearSpinnerState t = owner;
		t.resetState();
		Animatable2Compat.AnimationCallback animCallback = t.animationCallback;
		if (animCallback != null)
		{
			animCallback.onAnimationEnd(t.drawable);
		}
	}
}
