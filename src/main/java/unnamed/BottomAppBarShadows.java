/*
 * Static helpers that create a fresh WebView TracingConfig builder, and that set a BottomAppBar's
 * ambient or spot outline shadow colour to transparent.
 */
package unnamed;

import android.graphics.Color;
import android.webkit.TracingConfig;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class BottomAppBarShadows {
    public static TracingConfig.Builder newTracingBuilder() {
        return new TracingConfig.Builder();
    }

    public static void setAmbientShadow(BottomAppBar view) {
        // These outline shadow colour setters exist from API 28.
        view.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }

    public static void setSpotShadow(BottomAppBar view) {
        view.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }
}
