/*
 * Opens and releases a legacy Camera in step with a preview surface, keeping the camera and a
 * previewing flag on the shared CameraPreview host. surfaceCreated picks the first camera facing
 * the way useFrontCamera asks, sets orientation and capture parameters, and starts the preview on
 * host.surfaceHolder. surfaceDestroyed stops and releases it. surfaceChanged does nothing, so a
 * size change after creation leaves the parameters as they are.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

public final class CameraSurfaceCallback implements SurfaceHolder.Callback {

  public final CameraPreview host;

  public CameraSurfaceCallback(final CameraPreview host) {
    this.host = host;
  }

  @Override
  public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public final void surfaceCreated(SurfaceHolder holder) {
    CameraPreview host = this.host;
    // A -1 in either previewWidth or previewHeight keeps the camera's default preview and picture
    // sizes.
    int height = host.previewHeight;
    int width = host.previewWidth;
    // A camera is opened only while previewing is false; once it is true, neither the open nor the
    // setup below runs.
    if (!host.previewing) {
      boolean useFront = host.useFrontCamera;
      int cameraId;
      Camera.CameraInfo cameraInfo;
      int cameraCount;
      if (useFront) {
        cameraInfo
            = new Camera.CameraInfo();
        cameraCount =Camera.getNumberOfCameras();

        // Leaves cameraId equal to cameraCount when no camera matches, also when there are none.
        for (cameraId = 0; cameraId < cameraCount; ++cameraId) {
          Camera.getCameraInfo(cameraId, cameraInfo);
          if (cameraInfo
              .facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            break;
          }
        }
      } else {
        cameraInfo
            = new Camera.CameraInfo();
        cameraCount =Camera.getNumberOfCameras();

        for (cameraId = 0; cameraId < cameraCount; ++cameraId) {
          Camera.getCameraInfo(cameraId, cameraInfo);
          if (cameraInfo
              .facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            break;
          }
        }
      }

      // No camera faces the requested way.
      if (cameraId == cameraCount) {
        return;
      }

      host.camera = Camera.open(cameraId);
      host.camera.setDisplayOrientation(host.rotation);
    }

    Camera camera = host.camera;
    if (camera != null && !host.previewing) {
      try {
        Camera.Parameters mParams = camera.getParameters();
        if (width != -1 && height != -1) {
          mParams.setPreviewSize(width, height);
        }

        mParams.setPreviewFpsRange(4, 10);
        mParams.setPictureFormat(ImageFormat.JPEG);
        mParams.set("jpeg-quality", host.jpegQuality);
        if (width != -1 && height != -1) {
          mParams.setPictureSize(width, height);
        }

        // A rejected parameter set is only logged, so the preview still starts with the camera's
        // earlier settings.
        try {
          camera.setParameters(mParams);
        } catch (RuntimeException rejected) {
          rejected.printStackTrace();
        }

        host.camera.setPreviewDisplay(host.surfaceHolder);
        host.camera.startPreview();
      } catch (Exception e) {
        e.printStackTrace();
      }

      // Set even when setup threw, so a later surfaceCreated neither reopens nor restarts;
      // surfaceDestroyed still releases the camera.
      host.previewing = true;
    }

  }

  @Override
  public final void surfaceDestroyed(SurfaceHolder holder) {
    CameraPreview host = this.host;
    Camera camera = host.camera;
    if (camera != null) {
      if (host.previewing) {
        camera.stopPreview();
      }

      // The field is nulled after release so later callbacks see no camera.
      host.camera.release();
      host.camera = null;
    }
    // Cleared even when no camera was open, so the next surfaceCreated opens one again.
    host.previewing = false;
  }
}
