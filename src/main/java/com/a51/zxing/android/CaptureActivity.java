/*
 * Shows the default camera's preview on a full-screen SurfaceView and decodes frames one at a time
 * on a single background thread. The camera starts only once a surface exists (tracked by
 * hasSurface) and is released in onPause. On success the decoder thread posts onDecoded to the
 * main thread, which releases the camera and finishes with RESULT_OK.
 */
package com.a51.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** QR/bar-code scanner: decodes the camera's preview frames with zxing and returns the text as extra "codedContent". */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    Camera camera;
    private SurfaceView surfaceView;
    private boolean hasSurface;
    /**
     * Set in onPreviewFrame and cleared on the decoder thread, so it is volatile. While it is
     * true, incoming frames are dropped.
     */
    private volatile boolean decoding;
    /**
     * Used only on the decoder thread, and reset after every decode so that no state carries over
     * between frames.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("扫一扫");
        surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = surfaceView.getHolder();
        // After a pause the surface may still exist, and surfaceCreated will not fire again, so
        // the camera is started directly here.
        if (hasSurface) {
            startCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        stopCamera();
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the decoder thread. A decode that is already running may still post onDecoded,
        // which the isFinishing check then ignores.
        decoder.shutdownNow();
        super.onDestroy();
    }

    private void startCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // Rotates only the on-screen preview. The byte frames passed to onPreviewFrame keep
            // the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // A failed open or preview releases whatever was acquired, tells the user, and closes
            // the screen.
            stopCamera();
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (decoding || data == null || cam == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        // The copy lets the decoder work on this frame while the camera keeps delivering new ones.
        final byte[] frame = data.clone();
        decoding = true;
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                final String text = decode(frame, width, height);
                decoding = false;
                if (text != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onDecoded(text);
                        }
                    });
                }
            }
        });
    }

    String decode(byte[] yuv, int width, int height) {
        // A planar YUV frame begins with width*height luminance bytes, so a shorter array cannot
        // hold the Y plane. For example, 640x480 needs at least 307200 bytes.
        if (yuv.length < width * height) {
            return null;
        }
        try {
            // Uses the whole frame as the crop area, unmirrored, and reads only the luminance
            // bytes.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void onDecoded(String text) {
        // Ignores a second result that arrives after finish has already been called.
        if (isFinishing()) {
            return;
        }
        stopCamera();
        Intent result = new Intent();
        result.putExtra("codedContent", text);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
