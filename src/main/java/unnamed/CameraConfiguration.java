package unnamed;

import android.graphics.Point;

/**
 * The camera's chosen preview size (resolution: x the width, y the height), null until the camera
 * is configured.
 */
public final class CameraConfiguration {
    public Point resolution;
}
