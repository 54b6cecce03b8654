/*
 * Feeds CaptureActivity a synthetic camera preview frame holding a QR code. It checks that the
 * activity finishes with RESULT_OK and the code's text under codedContent.
 */
package com.a51.zxing.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    @Test
    public void previewFrameWithQrCodeReturnsItsText() throws Exception {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        SurfaceView view = (SurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The fake surface holder only stores callbacks, so surfaceCreated is called by hand. The
        // test then expects the activity to have opened its camera.
        for (SurfaceHolder.Callback cb : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(view.getHolder());
        }
        assertNotNull(activity.camera);
        Camera.Size size = activity.camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height, side = Math.min(w, h);
        BitMatrix qr = new QRCodeWriter().encode("fo://scan/42", BarcodeFormat.QR_CODE, side, side);
        // An NV21 frame is w*h luma bytes followed by w*h/2 chroma bytes; for example, 640x480
        // gives 460800. The value 128 is neutral chroma, and the loop below overwrites the luma
        // part.
        byte[] nv21 = new byte[w * h * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The code fills the top-left square of side by side pixels, and every other pixel
                // is white.
                boolean black = x < side && y < side && qr.get(x, y);
                nv21[y * w + x] = (byte) (black ? 0 : 255);
            }
        }
        shadowOf(activity.camera).invokePreviewCallback(nv21);
        // The decode result is not ready right away, so the loop sleeps and idles up to 100 times
        // 50 ms, about 5 s, until the activity is finishing.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("fo://scan/42", shadowOf(activity).getResultIntent().getStringExtra("codedContent"));
    }
}
