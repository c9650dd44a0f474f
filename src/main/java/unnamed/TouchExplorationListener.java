/*
 * When touch exploration turns on, hides the owner's accessibilityView from accessibility
 * services, and makes it important again when exploration turns off.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final ShowHideAnimator owner;

    public TouchExplorationListener(ShowHideAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        ShowHideAnimator owner = this.owner;
        TextView textView = owner.textView;
        if (textView == null) {
            return;
        }

        // Only a text view with input type 0 (TYPE_NULL, not editable) is affected; 2 and 1 are
        // IMPORTANT_FOR_ACCESSIBILITY_NO and YES.
        if (textView.getInputType() != 0) {
            return;
        }
        owner.accessibilityView.setImportantForAccessibility(enabled ? 2 : 1);
    }
}
