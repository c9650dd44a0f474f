/*
 * Adapts an androidx AccessibilityNodeProviderCompat to the platform AccessibilityNodeProvider.
 * Each callback forwards its arguments to compat unchanged, and node results are converted back
 * with unwrap, so the platform receives its own AccessibilityNodeInfo objects.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A platform AccessibilityNodeProvider that hands every request on to an androidx compat provider,
 * unwrapping the compat node infos it returns.
 */
public class BaseNodeProvider extends AccessibilityNodeProvider {
    public final AccessibilityNodeProviderCompat compat;

    public BaseNodeProvider(AccessibilityNodeProviderCompat compat) {
        this.compat = compat;
    }

    private static AccessibilityNodeInfo unwrap(AccessibilityNodeInfoCompat info) {
        // A missing node stays null instead of failing on unwrap.
        return info == null ? null : info.unwrap();
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return unwrap(compat.createAccessibilityNodeInfo(virtualViewId));
    }

    @Override
    public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        List<AccessibilityNodeInfoCompat> found = compat.findAccessibilityNodeInfosByText(text, virtualViewId);
        // A null result list is passed on as null; otherwise each compat node is unwrapped, in
        // order, into a new list.
        if (found == null) {
            return null;
        }
        List<AccessibilityNodeInfo> result = new ArrayList<>();
        for (AccessibilityNodeInfoCompat info : found) {
            result.add(info.unwrap());
        }
        return result;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // Whether the action was handled comes straight from compat.
        return compat.performAction(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        return unwrap(compat.findFocus(focus));
    }
}
