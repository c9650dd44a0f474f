package unnamed;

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

  /**
   * Opens the first camera facing the requested way, then configures and starts the preview once.
   */
  @Override
  public final void surfaceCreated(SurfaceHolder holder) {
    CameraPreview host = this.host;
    int i = host.previewHeight;
    int width = host.previewWidth;
    if (!host.previewing) {
      boolean useFront = host.useFrontCamera;
      int i2;
      Camera.CameraInfo cameraInfo;
      int j;
      if (useFront) {
        cameraInfo
            = new Camera.CameraInfo();
        j =Camera.getNumberOfCameras();

        // Leaves i2 equal to j when no camera matches, including when there are no cameras.
        for (i2 = 0; i2 < j; ++i2) {
          Camera.getCameraInfo(i2, cameraInfo);
          if (cameraInfo
              .facing == 1) {
            break;
          }
        }
      } else {
        cameraInfo
            = new Camera.CameraInfo();
        j =Camera.getNumberOfCameras();

        for (i2 = 0; i2 < j; ++i2) {
          Camera.getCameraInfo(i2, cameraInfo);
          if (cameraInfo
              .facing == 0) {
            break;
          }
        }
      }

      // No camera faces the requested way.
      if (i2 == j) {
        return;
      }

      // Skipped when already previewing, so an open camera is never reopened.
      host.camera = Camera.open(i2);
      host.camera.setDisplayOrientation(host.rotation);
    }

    Camera camera = host.camera;
    if (camera != null && !host.previewing) {
      try {
        Camera.Parameters mParams = camera.getParameters();
        // A value of -1 in either dimension keeps the camera's default preview size.
        if (width != -1 && i != -1) {
          mParams.setPreviewSize(width, i);
        }

        // Frames per second scaled by 1000 per the Camera API, so this asks for a very low rate.
        mParams.setPreviewFpsRange(4, 10);
        mParams.setPictureFormat(256);
        mParams.set("jpeg-quality", host.jpegQuality);
        if (width != -1 && i != -1) {
          mParams.setPictureSize(width, i);
        }

        try {
          camera.setParameters(mParams);
        } catch (RuntimeException rejected) {
          rejected.printStackTrace();
        }

        host.camera.setPreviewDisplay(host.surfaceHolder);
        host.camera.startPreview();
      } catch (Exception exception) {
        Exception e = exception;
        e.printStackTrace();
      }

      host.previewing = true;
    }

  }

  /**
   * Stops the preview only if it was started, then releases the camera so the next surfaceCreated
   * can open it again.
   */
  @Override
  public final void surfaceDestroyed(SurfaceHolder holder) {
    CameraPreview host = this.host;
    Camera camera = host.camera;
    if (camera != null) {
      if (host.previewing) {
        camera.stopPreview();
      }

      host.camera.release();
      host.camera = null;
    }
    host.previewing = false;
  }
}
