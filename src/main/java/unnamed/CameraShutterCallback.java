package unnamed;

import android.hardware.Camera;

/**
 * Given to takePicture so that the system plays its shutter sound; nothing else happens here.
 */
public final class CameraShutterCallback implements Camera.ShutterCallback {
    @Override
    public void onShutter() {
    }
}
