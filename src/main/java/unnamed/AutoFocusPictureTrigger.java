/*
 * Takes a picture once autofocus succeeds, with new shutter and raw callbacks and the host's
 * jpegCallback; a failed focus attempt takes no picture.
 */
package unnamed;

import android.hardware.Camera;

public final class AutoFocusPictureTrigger implements Camera.AutoFocusCallback {
    public final CameraCapture host;

    public AutoFocusPictureTrigger(CameraCapture host) {
        this.host = host;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {

        
        if (success) {
            camera.takePicture(new CameraShutterCallback(), new RawPictureCallback(), host.jpegCallback);
        }

    }
}
