/*
 * Gives a MotionButton a rounded-rectangle outline the size of the button, with the corner radius
 * taken from the button.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionButton;

public final class RoundOutlineProvider extends ViewOutlineProvider
{
	public final int kind;
	public final MotionButton button;
	
	public RoundOutlineProvider(MotionButton button, int kind) {
		this.kind = kind;
		this.button = button;
	}
	
	public void getOutline(View view, Outline outline) {
		// Kind 0 treats the radius as a fraction: a 200x100 button with round percent 1.0 gets
		// radius 100*1.0/2 = 50, which fully rounds the short sides. Other kinds use getRound() as
		// an absolute radius.
		switch(kind) {
			case 0:
				int i = button.getWidth();
				int j = button.getHeight();
				outline.setRoundRect(0, 0, i, j, (Math.min(i, j) * button.getRoundPercent() / 2.0F));
				return;
			default:
				outline.setRoundRect(0, 0, button.getWidth(), button.getHeight(), button.getRound());
				return;
		}
	}
	
}
