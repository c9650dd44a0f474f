/*
 * Builds emoji2 SpannableBuilder editables with the span class held in spanBuilderClass, and falls
 * back to the platform's plain Editable while that static field is null.
 */
package unnamed;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

public final class SpannableEditableFactory extends Editable.Factory {
    public static Class spanBuilderClass;
    public static volatile SpannableEditableFactory instance;

    public static final Object lock = new Object();

    @Override 
    public final Editable newEditable(CharSequence source) {
        Class cls = spanBuilderClass;
        if (cls != null) {
            return SpannableBuilder.create(cls, source);
        }
        return super.newEditable(source);
    }
}
