/*
 * An empty Camera.PictureCallback for the raw picture stage; the data array it receives is
 * ignored.
 */
package unnamed;

import android.hardware.Camera;

/**
 * Receives the uncompressed picture, which is not kept (most cameras pass null); the JPEG
 * callback saves the picture.
 */
public final class RawPictureCallback implements Camera.PictureCallback {
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
    }
}
