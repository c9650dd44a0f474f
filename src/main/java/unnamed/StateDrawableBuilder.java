/*
 * Turns loosely typed values into drawables and assembles them into a StateListDrawable whose
 * entries react to press, focus, selection and the default state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds a press-state background from three values: pressed, focused (or selected) and normal.
 * Each value may be a Drawable, a Bitmap, a colour number, or text: "#colour", a decimal colour, or
 * anything ColorParser.loadDrawable understands (an image path, "through" ...).
 */
public final class StateDrawableBuilder {
    private final Context context;

    public StateDrawableBuilder(Context context) {
        this.context = context;
    }

    public StateListDrawable build(Object pressed, Object focused, Object normal) {
        StateListDrawable states = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, so pressed is checked before
        // focus, and the empty default must come last or it would shadow the others.
        states.addState(new int[]{android.R.attr.state_pressed}, drawable(pressed));
        states.addState(new int[]{android.R.attr.state_focused}, drawable(focused));
        // The focused value also serves the selected state, so the same value is converted twice.
        states.addState(new int[]{android.R.attr.state_selected}, drawable(focused));
        states.addState(new int[]{}, drawable(normal));
        return states;
    }

    private Drawable drawable(Object value) {
        if (value instanceof Drawable) {
            return (Drawable) value;
        }
        if (value instanceof Bitmap) {
            return new BitmapDrawable(context.getResources(), (Bitmap) value);
        }
        if (value instanceof Number) {
            return new ColorDrawable(((Number) value).intValue());
        }
        // Null gives a transparent drawable instead of failing.
        if (value == null) {
            return new ColorDrawable(Color.TRANSPARENT);
        }
        String text = String.valueOf(value).trim();
        // Parsed as a long and then cast, so an unsigned ARGB number such as 4294901760 gives the
        // same int as -65536; digits beyond the long range throw NumberFormatException.
        if (text.matches("-?[0-9]+")) {
            return new ColorDrawable((int) Long.parseLong(text));
        }
        // Any other text, including colours starting with "#", is left to ColorParser.
        return ColorParser.loadDrawable(context, text);
    }
}
