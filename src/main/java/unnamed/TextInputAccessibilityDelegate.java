/*
 * After the default initialization, sets the host node's labeled-by link to the EditText inside
 * the owner's inputLayout.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

/** Labels the host's accessibility node with the owner's EditText. */
public final class TextInputAccessibilityDelegate extends View.AccessibilityDelegate {
  public final TabAnimator owner;

  public TextInputAccessibilityDelegate(TabAnimator digitalInk) {
    this.owner = digitalInk;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(
      View host, AccessibilityNodeInfo accessibilityNodeInfo) {
    // The default node info is filled in first; when no EditText is present, the node keeps only
    // those defaults.
    super.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo);
    EditText editText = owner.inputLayout.getEditText();
    if (editText != null) {
      accessibilityNodeInfo.setLabeledBy(editText);
    }
  }
}
