/*
 * An accessibility node provider that forwards extra-data requests to the
 * AccessibilityNodeProviderCompat given to its constructor. That provider is handed to
 * BaseNodeProvider and reached through its compat field.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public final class CompatNodeProvider extends BaseNodeProvider {
    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle bundle) {
        // The platform node info is wrapped in AccessibilityNodeInfoCompat because the compat
        // provider only accepts the compat type.
        compat.addExtraDataToAccessibilityNodeInfo(virtualViewId, AccessibilityNodeInfoCompat.wrap(info), extraDataKey, bundle);
    }

    public CompatNodeProvider(AccessibilityNodeProviderCompat comp) {
        super(comp);
    }
}
