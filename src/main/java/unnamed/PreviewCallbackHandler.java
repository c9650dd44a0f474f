/*
 * Forwards a camera preview frame to a waiting Handler, together with the camera's current preview
 * resolution.
 */
package unnamed;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class PreviewCallbackHandler implements Camera.PreviewCallback {
   public final CameraConfiguration cameraHost;
   public int messageWhat;
   /**
    * A one-shot target: it is cleared after a frame is sent, so no further frame is delivered
    * until a new handler is set.
    */
   public Handler pendingHandler;

   public PreviewCallbackHandler(CameraConfiguration cameraHost) {
      this.cameraHost = cameraHost;
   }

   @Override
   public final void onPreviewFrame(byte[] data, Camera camera) {
      Point resolution = (Point)this.cameraHost.resolution;
      Handler handler = this.pendingHandler;
      if (resolution != null && handler != null) {
         // The message carries the width in arg1, the height in arg2 and the frame bytes as obj.
         Message message = handler.obtainMessage(this.messageWhat, resolution.x, resolution.y, data);
         message.sendToTarget();
         this.pendingHandler = null;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("Got preview callback, but no handler or resolution available");
         Log.d("ad0", builder.toString());
      }
   }
}
