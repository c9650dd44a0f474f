/*
 * Wraps a single AppCompatEditText in a final field so it can be passed around as one value.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatEditText;

public final class EditTextHolder {
    public final AppCompatEditText editText;

    public EditTextHolder(AppCompatEditText editText) {
        this.editText = editText;
    }
}
