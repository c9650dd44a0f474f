package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

/**
 * A camera shown in a SurfaceView. The camera opens when the surface exists and is released when
 * the surface goes away (see {@link CameraSurfaceCallback}).
 */
public final class CameraPreview {
    public final Context context;
    public final Activity activity;
    public final SurfaceView surfaceView;
    public final SurfaceHolder surfaceHolder;
    public final CameraSurfaceCallback surfaceCallback;
    public final boolean useFrontCamera;
    /** Display orientation in degrees (0, 90, 180, 270). */
    public int rotation;
    public int jpegQuality = 100;
    /** Preview and picture size; -1 keeps the camera's default. */
    public int previewWidth = -1;
    public int previewHeight = -1;
    public Camera camera;
    public boolean previewing = false;

    public CameraPreview(Context context, Activity activity, SurfaceView surfaceView, boolean useFrontCamera, int rotation) {
        this.context = context;
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.useFrontCamera = useFrontCamera;
        this.rotation = rotation;
        this.surfaceHolder = surfaceView.getHolder();
        this.surfaceCallback = new CameraSurfaceCallback(this);
        attach();
    }

    /**
     * As the five-argument form, plus the JPEG quality (0-100) and the preview and picture size.
     */
    public CameraPreview(Context context, Activity activity, SurfaceView surfaceView, boolean useFrontCamera, int rotation, int jpegQuality, int width, int height) {
        this.context = context;
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.useFrontCamera = useFrontCamera;
        this.rotation = rotation;
        this.jpegQuality = jpegQuality;
        this.previewWidth = width;
        this.previewHeight = height;
        this.surfaceHolder = surfaceView.getHolder();
        this.surfaceCallback = new CameraSurfaceCallback(this);
        attach();
    }

    private void attach() {
        surfaceHolder.addCallback(surfaceCallback);
        // a surface that already exists gets no surfaceCreated call, so the camera opens now
        if (surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            surfaceCallback.surfaceCreated(surfaceHolder);
        }
    }

    /**
     * Focuses, then saves a JPEG to path, turned by orientation degrees. With restartPreview the
     * preview goes on after the shot; otherwise it stays on the picture until started again.
     */
    public void takePicture(String path, int orientation, boolean restartPreview) {
        if (camera == null || !previewing) {
            return;
        }
        CameraCapture capture = new CameraCapture(this, path, orientation, restartPreview);
        try {
            camera.autoFocus(new AutoFocusPictureTrigger(capture));
        } catch (RuntimeException e) {
            // no focus available in this state: take the picture as it is
            camera.takePicture(new CameraShutterCallback(), new RawPictureCallback(), capture.jpegCallback);
        }
    }

    /** Releases the camera and opens it again with the current settings. */
    public void reset() {
        surfaceCallback.surfaceDestroyed(surfaceHolder);
        if (surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            surfaceCallback.surfaceCreated(surfaceHolder);
        }
    }

    /** Turns the torch on or off where the camera has one. */
    public void setFlashlight(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        List<String> modes = params.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes != null && modes.contains(mode)) {
            params.setFlashMode(mode);
            camera.setParameters(params);
        }
    }
}
