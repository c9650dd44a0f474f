/*
 * When run, adds a child view to a parent or removes it, as chosen by mode.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewGroupAction implements Runnable
{
	public final int mode;
	public final ViewGroup parent;
	public final View child;

	public ViewGroupAction(int mode, View child, ViewGroup parent) {
		this.mode = mode;
		this.parent = parent;
		this.child = child;
	}
	
	public void run() {
		// Modes 0 and 1 both add, and any other mode removes. Adding a child that already has a
		// parent throws IllegalStateException.
		switch(mode) {
			case 0:
				parent.addView(child);
				return;
			case 1:
				parent.addView(child);
				return;
			default:
				parent.removeView(child);
				return;
		}
	}
	
}
