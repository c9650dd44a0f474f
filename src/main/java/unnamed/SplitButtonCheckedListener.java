/*
 * On each checked change of a split button's toggle, sets that button's state description to the
 * Material expanded or collapsed text, read through the split button's resources, so accessibility
 * services announce the new state.
 */
package unnamed;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialSplitButton;

public final class SplitButtonCheckedListener implements MaterialButton.OnCheckedChangeListener {

    public final MaterialSplitButton splitButton;

    public SplitButtonCheckedListener(MaterialSplitButton splitButton) {
        this.splitButton = splitButton;
    }

    @Override
    public void onCheckedChanged(MaterialButton toggledButton, boolean isChecked) {
        toggledButton.setStateDescription(
                this.splitButton.getResources().getString(
                        isChecked
                                ? R.string.mtrl_button_expanded_content_description
                                : R.string.mtrl_button_collapsed_content_description));
    }
}
