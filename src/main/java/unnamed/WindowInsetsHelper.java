/*
 * Small stateless wrappers over the API 30 WindowInsetsController and Window calls that set status
 * bar icon colour, decide whether content fits inside the bars, and choose how hidden bars come
 * back; each method makes exactly one call.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/** The WindowInsetsController calls (API 30+) that ActivityUtils makes when it shows or hides the system bars. */
public final class WindowInsetsHelper {

    private WindowInsetsHelper() {
    }

    /** Dark status bar icons, for a light status bar. */
    public static void setLightStatusBars(WindowInsetsController controller) {
        // Value and mask are both the light-status flag, so only that bit is set and the other
        // appearance bits keep their values.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    /** Light status bar icons, for a dark status bar. */
    public static void clearLightStatusBars(WindowInsetsController controller) {
        // A value of 0 under the same mask clears just that bit.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    /** With the bars hidden the content takes their room. */
    public static void onBarsHidden(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    /** With the bars shown the content is laid out inside them again. */
    public static void onBarsShown(Window window) {
        window.setDecorFitsSystemWindows(true);
    }

    /** Hidden bars come back for a moment when the user swipes from an edge. */
    public static void applyHiddenBarsBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * Returns the bars to the platform's standard behaviour; BEHAVIOR_DEFAULT exists only from API
     * 31, so API 30 goes through the legacy method.
     */
    public static void applyShownBarsBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_DEFAULT);
    }

    /** Before API 31 the default behaviour is named BEHAVIOR_SHOW_BARS_BY_SWIPE. */
    @SuppressWarnings("deprecation")
    public static void applyShownBarsBehaviorLegacy(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE);
    }
}
