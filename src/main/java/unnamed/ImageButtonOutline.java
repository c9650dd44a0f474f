/*
 * Outline provider that gives an ImageFilterButton rounded corners, sized from the button rather
 * than from the view passed in.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

public final class ImageButtonOutline extends ViewOutlineProvider {
	public final ImageFilterButton button;
	public final int shape;

	public ImageButtonOutline(ImageFilterButton button, int shape) {
		this.shape = shape;
		this.button = button;
	}

	@Override
	public final void getOutline(View view, Outline outline) {
		switch (this.shape) {
			case 0:
				// corner radius as a fraction of the shorter side
				int width = this.button.getWidth();
				int height = this.button.getHeight();
				// On a 200 by 100 button, a roundPercent of 1.0 gives radius 100 * 1.0 / 2 = 50,
				// which is half the shorter side and makes a pill shape; 0 gives square corners.
				outline.setRoundRect(0, 0, width, height, (float) Math.min(width, height) * this.button.getRoundPercent() / 2.0F);
				break;
			default:
				// Any other shape uses the button's absolute corner radius from getRound.
				outline.setRoundRect(0, 0, this.button.getWidth(), this.button.getHeight(), this.button.getRound());
				return;
		}
	}
}
