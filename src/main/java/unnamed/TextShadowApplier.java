/*
 * Runnable that applies a text shadow to a TextView, only when the property name equals "shadow"
 * ignoring case. Radius, offsets and color arrive as strings and are parsed at run time. A
 * non-TextView view is left unchanged.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.valteza.app.Aid_jsCode;

public final class TextShadowApplier implements Runnable
{
	public final View view;
	public final String property;
	public final String dy;
	public final String radius;
	public final String dx;
	public final String color;

	public TextShadowApplier(Aid_jsCode aid_jsCode, View view, int index, String property, String radius, String dx, String dy, String color)
	{
		this.view = view;
		this.property = property;
		this.radius = radius;
		this.dx = dx;
		this.dy = dy;
		this.color = color;
	}

	@Override
	public final void run()
	{
		if (property.toLowerCase().equals("shadow"))
		{
			float r = Float.parseFloat(radius), x = Float.parseFloat(dx), y = Float.parseFloat(dy);
			String c = color;
			// A color starting with "#" goes through Color.parseColor, e.g. "#FF0000"; anything
			// else is read as a decimal int. Bad input throws before the view is touched.
			int colorInt = c.startsWith("#") ?
				Color.parseColor(c) :
				Integer.parseInt(c);
			View v = view;
			if (v instanceof TextView)
			{
				((TextView) v).setShadowLayer(r, x, y, colorInt);
			}
		}
	}
}
