/*
 * Forwards to TileService.startActivityAndCollapse, which starts the intent from a quick-settings
 * tile and collapses the panel.
 */
package unnamed;

import android.content.Intent;
import android.service.quicksettings.TileService;

import androidx.annotation.DoNotInline;

public abstract class QuickTileHelper {

    @DoNotInline
    public static void startActivityFromTile(TileService tileService, Intent intent) {
        tileService.startActivityAndCollapse(intent);
    }
}
