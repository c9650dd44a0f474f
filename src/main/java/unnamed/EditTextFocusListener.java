/*
 * Checks, on every focus change of any field in the group, whether focus is still inside the
 * group; only when it is not does it hide the keyboard for the view whose focus changed.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;

/**
 * One focus listener shared by a group of text fields: when focus leaves a field and none of the
 * group holds it any more, the soft keyboard is hidden. Moving between fields of the group keeps
 * it open. Kind 1 is the only kind.
 */
public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final EditText[] fields;

    public EditTextFocusListener(EditText[] fields, int kind) {
        // Any kind other than 1 is rejected at construction.
        if (kind != 1) {
            throw new IllegalArgumentException("kind " + kind);
        }
        this.fields = fields;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // This runs on focus gain as well as loss. On a gain the field itself has focus, so the
        // method returns early. An empty array always hides the keyboard.
        for (EditText field : fields) {
            if (field.hasFocus()) {
                return;
            }
        }
        ViewUtils.hideKeyboard(view, false);
    }
}
