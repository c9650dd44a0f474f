/*
 * Static wrappers that read and set an AccessibilityEvent's accessibility-data-sensitive flag.
 * @DoNotInline keeps each newer-API call in its own method instead of letting it be inlined into
 * callers.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.DoNotInline;

/**
 * Utility class for new AccessibilityEvent API calls.
 */
public abstract class AccessibilityEventSensitivity {

    @DoNotInline
    public static boolean isDataSensitive(AccessibilityEvent event) {
        return event.isAccessibilityDataSensitive();
    }

    @DoNotInline
    public static void setDataSensitive(AccessibilityEvent event, boolean isDataSensitive) {
        event.setAccessibilityDataSensitive(isDataSensitive);
    }
}
