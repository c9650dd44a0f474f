/*
 * Robolectric tests that run script commands on a live mian screen and check device effects
 * through shadows: camera previews and snapshots, torch mode, vibration, telephony values, dial
 * and SMS intents, permission checks, a main-thread block and QR scanning. Each test builds a
 * screen with startProgram or open, feeds script text to an Aid_YuCodeX through run or YuGoX, and
 * reads script variables back with getValue. Camera tests must register CameraInfo entries with
 * ShadowCamera before any script opens a camera, because the camera ids the script opens come from
 * that list. Activity results are handed over by hand: the started intent is taken from the
 * shadow, answered with receiveResult, and idle() lets queued main-looper work finish before
 * anything is asserted.
 */
package top.lsjt.xy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;
import cn.hugo.android.scanner.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.run.mian;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import unnamed.CameraPreview;

/**
 * Job 16: camera, flash, vibration, phone info, SMS, calls, permissions and QR scan (usx usxq usxh usg
 * uzd simsi simei sjxx usms ucall ufnsui rps uqr).
 */
public class DeviceTest extends ProgramTest {

    /**
     * Layout for the scan screen. View 1 is a full-size vertical container holding a text view (id
     * 2), a button (id 3) whose click event runs uqr(), and a SurfaceView (id 4) that is 300 high.
     * The UIEventset's onactivityresult block runs only when st_sC equals 1102, and it ends by
     * writing code into view 2's text; the scan test depends on this handler to see the decoded
     * value. The camera test reuses this layout only for SurfaceView 4 and TextView 2.
     */
    private static final String SCAN = String.join("\n",
            "<View id=\"1\" did=\"0\" type=\"LinearLayout\">",
            "<ppt>width=-1",
            "height=-1",
            "orientation=vertical</ppt>",
            "<event></event>",
            "</View>",
            "<View id=\"2\" did=\"1\" type=\"TextView\">",
            "<ppt>width=-2",
            "height=-2",
            "text=nothing yet</ppt>",
            "<event></event>",
            "</View>",
            "<View id=\"3\" did=\"1\" type=\"Button\">",
            "<ppt>width=-2",
            "height=-2",
            "text=Scan</ppt>",
            "<event><eventItme type=\"clicki\">uqr()</eventItme></event>",
            "</View>",
            "<View id=\"4\" did=\"1\" type=\"SurfaceView\">",
            "<ppt>width=-1",
            "height=300</ppt>",
            "<event></event>",
            "</View>",
            "<UIEventset>",
            "<eventItme type=\"onactivityresult\">f(st_sC == 1102)",
            "{",
            "git(st_iT, \"extra\", \"result\", code)",
            "us(2, \"text\", code)",
            "}</eventItme>",
            "</UIEventset>");

    /** A QR code of text, drawn with zxing and saved as a PNG file. */
    private File qrImage(String name, String text) throws WriterException, IOException {
        // zxing treats 240x240 as a minimum size, so the real width and height are read back from
        // the matrix instead of being assumed.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixels are stored row-major at index y * w + x. Set modules become opaque black
                // and all others opaque white, which gives the decoder full contrast.
                pixels[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // An ARGB_8888 bitmap is filled with a single setPixels call that uses a row stride of w.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        // The PNG goes under the app's files directory by its bare name, the same folder that
        // "$"-prefixed script paths resolve to. For example, the script reads "$code.png" after
        // qrImage("code.png", …).
        File file = new File(app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Scan: the scanner asks for a picture, reads the code in it, and the screen's result event shows it. */
    @Test
    public void scanButtonReadsQrCodeOfPickedImage() throws Exception {
        // This text is what view 2 has to show once the whole round trip has finished.
        File png = qrImage("ticket.png", "TICKET-2024-0042");
        mian screen = open("scan.iyu", SCAN);
        // Clicking button 3 runs its uqr() event. idle() lets the resulting start of the scanner
        // be recorded.
        screen.findViewById(3).performClick();
        idle();

        // The screen must have started CaptureActivity for a result. Its intent is kept so that
        // the scanner's result can be routed back to the screen later.
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // setup() takes the scanner through create, start and resume. It then has to start a
        // chooser for an image, which the test answers with a file URI pointing at the PNG.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Once it has decoded the picture, the scanner finishes itself. Its result code and result
        // intent are exactly what the screen receives next.
        assertTrue(scanner.isFinishing());

        // Delivering the result fires the screen's onactivityresult event. The idle() that follows
        // lets that script block set view 2's text.
        shadowOf(screen).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
        assertEquals("TICKET-2024-0042", ((TextView) screen.findViewById(2)).getText().toString());
    }

    @Test
    public void qrCodesAreMadeAndReadFromBitmapsAndFiles() throws Exception {
        qrImage("code.png", "https://example.org/menu");
        mian screen = startProgram();
        // The four lines do the following: make a 300-pixel QR bitmap from text containing
        // non-ASCII characters, decode that bitmap back into a string, decode the PNG saved
        // earlier through its $ path, and, when uqr gets only a number, start the scanner with
        // that number as the request code.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "uqr(\"hello 你好\", 300, made)",
                "uqr(made, back)",
                "uqr(\"$code.png\", fromFile)",
                "uqr(2102)"));
        Bitmap made = (Bitmap) yu.getValue("made");
        assertEquals(300, made.getWidth());
        assertEquals("hello 你好", yu.getValue("back"));
        assertEquals("https://example.org/menu", yu.getValue("fromFile"));
        assertEquals(2102, shadowOf(screen).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void cameraPreviewShootsTurnsAndStops() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        mian screen = open("camera.iyu", SCAN);
        // usxh receives view 4, which is a SurfaceView, and then view 2, which is a TextView, both
        // at 90 degrees.
        Aid_YuCodeX yu = run(screen, "usxh(cam, 4, 90)\nusxh(notCam, 2, 90)");
        // a view that is not a SurfaceView gives no preview
        assertNull(yu.getValue("notCam"));
        CameraPreview preview = (CameraPreview) yu.getValue("cam");
        // No camera is opened until the surface exists, so right after usxh the preview holds no
        // camera.
        assertNull(preview.camera);

        SurfaceView surface = screen.findViewById(4);
        // Robolectric's fake holder never creates a surface by itself. Calling surfaceCreated on
        // every registered callback is what makes the preview open camera 0, start previewing and
        // apply the 90-degree orientation.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        Camera camera = preview.camera;
        assertNotNull(camera);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());

        // The test expects the shot to request autofocus first. The JPEG under the $photos folder
        // appears only after the focus callback fires.
        yu.YuGoX(Aid_YuCodeX.YuLaGf("usx(cam, \"shot\", \"$photos/shot.jpg\", 0, true)"));
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        assertTrue(new File(app().getFilesDir(), "photos/shot.jpg").exists());
        // The preview is still marked as previewing after the shot has been saved.
        assertTrue(preview.previewing);

        // "rotaing" sets 180 degrees, "getrotaing" reads that value back into turned, and "sp"
        // stops the preview.
        yu.YuGoX(Aid_YuCodeX.YuLaGf("usx(cam, \"rotaing\", 180)\nusx(cam, \"getrotaing\", turned)\nusx(cam, \"sp\")"));
        assertEquals(180, yu.getValue("turned"));
        assertEquals(180, shadowOf(camera).getDisplayOrientation());
        assertFalse(shadowOf(camera).isPreviewing());

        // usxq attaches a second preview to the same SurfaceView at 270 degrees, and it is
        // expected to open camera 1, the front one.
        yu.YuGoX(Aid_YuCodeX.YuLaGf("usxq(selfie, 4, 270)"));
        CameraPreview selfie = (CameraPreview) yu.getValue("selfie");
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            // Only the selfie's callback is fired, so getLastOpenedCameraId reflects this preview
            // alone.
            if (callback == selfie.surfaceCallback) {
                callback.surfaceCreated(surface.getHolder());
            }
        }
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(270, shadowOf(selfie.camera).getDisplayOrientation());
    }

    @Test
    public void flashlightAndVibrator() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // A probe camera declares OFF and TORCH as supported flash modes on camera 0's parameters.
        // The probe is released before the script opens the camera itself.
        Camera probe = Camera.open(0);
        shadowOf(probe.getParameters()).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        probe.release();
        mian screen = startProgram();

        // usg with true stores the opened Camera in light and puts it into torch mode.
        Aid_YuCodeX yu = run(screen, "usg(light, true)");
        Camera light = (Camera) yu.getValue("light");
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, light.getParameters().getFlashMode());
        yu.YuGoX(Aid_YuCodeX.YuLaGf("usg(light, false)"));
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, light.getParameters().getFlashMode());
        // Turning the light off sets flash mode OFF, releases the camera and clears the script
        // variable.
        assertTrue(shadowOf(light).isReleased());
        assertNull(yu.getValue("light"));

        Vibrator vibrator = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);
        // A duration of 200.9 ends up as 200 ms. The "ip" form stores in has whether a vibrator is
        // present.
        yu = run(screen, "uzd(vib, 200.9)\nuzd(vib, \"ip\", has)");
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        assertEquals(Boolean.TRUE, yu.getValue("has"));
        // The pattern is a space-separated string of numbers, and the expected array has 0 where
        // the string has 1.5. Passing true gives a repeat index of 1.
        yu.YuGoX(Aid_YuCodeX.YuLaGf("uzd(vib, \"0 200 1.5 300\", true)"));
        assertArrayEquals(new long[] {0, 200, 0, 300}, shadowOf(vibrator).getPattern());
        assertEquals(1, shadowOf(vibrator).getRepeat());
        // "sp" cancels the vibration and clears vib.
        yu.YuGoX(Aid_YuCodeX.YuLaGf("uzd(vib, \"sp\")"));
        assertTrue(shadowOf(vibrator).isCancelled());
        assertNull(yu.getValue("vib"));
    }

    @Test
    public void phoneInfoMessagesAndCalls() {
        TelephonyManager phone = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow telephony manager is preset with these values, which simei and simsi are
        // expected to read back unchanged.
        shadowOf(phone).setImei("356938035643809");
        shadowOf(phone).setSubscriberId("460001234567890");
        mian screen = startProgram();
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "simei(imei)",
                "simsi(imsi)",
                "sjxx(info)",
                "usms(\"10086\", \"balance?\")",
                "ucall(\"10010\")"));
        assertEquals("356938035643809", yu.getValue("imei"));
        assertEquals("460001234567890", yu.getValue("imsi"));
        // sjxx stores three strings. The second string has four lines, and the third is the model,
        // the brand and the SDK level joined by newlines.
        String[] info = (String[]) yu.getValue("info");
        assertEquals(3, info.length);
        assertEquals(4, info[1].split("\n").length);
        assertEquals(Build.MODEL + "\n" + Build.BRAND + "\n" + Build.VERSION.SDK_INT, info[2]);

        // the shadow hands back the last started activity first
        Intent call = shadowOf(app()).getNextStartedActivity();
        // ucall opens the dialer with a tel: URI and places no call. usms likewise uses SENDTO
        // with an smsto: URI and puts the message into the sms_body extra.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:10010", call.getDataString());
        Intent sms = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:10086", sms.getDataString());
        assertEquals("balance?", sms.getStringExtra("sms_body"));

        // Once READ_PHONE_STATE is withdrawn, simsi stores null and the script does not stop.
        shadowOf(phone).setReadPhoneStatePermission(false);
        yu = run(screen, "simsi(denied)");
        assertNull(yu.getValue("denied"));
    }

    @Test
    public void permissionsAreAskedForAndUiCodeRunsOnTheMainThread() {
        mian screen = startProgram();
        // rps with a variable stores true when the permission is missing and false when it is
        // granted. With only a permission name, it asks the screen to request that permission.
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(app()).grantPermissions(Manifest.permission.VIBRATE);
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "rps(missing, \"android.permission.CAMERA\")",
                "rps(granted, \"android.permission.VIBRATE\")",
                "rps(\"android.permission.CAMERA\")"));
        assertEquals(Boolean.TRUE, yu.getValue("missing"));
        assertEquals(Boolean.FALSE, yu.getValue("granted"));
        assertArrayEquals(new String[] {Manifest.permission.CAMERA},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);

        // A fresh Aid_YuCodeX on the same screen. ufnsui posts its block to the main looper, so
        // onUi stays null until idle() runs the queued work.
        yu = new Aid_YuCodeX(screen);
        yu.YuGoX(Aid_YuCodeX.YuLaGf("ufnsui()\n{\ns onUi = 1\n}"));
        assertNull(yu.getValue("onUi"));
        idle();
        assertEquals(1, ((Number) yu.getValue("onUi")).intValue());
    }
}
