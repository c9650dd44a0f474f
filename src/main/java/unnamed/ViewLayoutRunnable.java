/*
 * A deferred action that parses colorName with ColorParser.parseGravity. It then adds the view as
 * an overlay in the code object's context, at origin 0,0 with the stored width and height, passing
 * the parsed value to addOverlayView.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.valteza.app.Aid_jsCode;

public final class ViewLayoutRunnable
implements Runnable {
    public final String colorName;
    public final Aid_jsCode code;
    public final View view;
    public final int width;
    public final int height;

    public ViewLayoutRunnable(Aid_jsCode aid_jsCode, View view, int n, int n2, String string) {
        this.code = aid_jsCode;
        this.view = view;
        this.width = n;
        this.height = n2;
        this.colorName = string;
    }

    @Override
    public final void run() {
        Context context = this.code.context;
        int color = ColorParser.parseGravity(this.colorName);
        ActivityUtils.addOverlayView(context, this.view, 0, 0, this.width, this.height, 0, color, 0, 0);
    }
}
