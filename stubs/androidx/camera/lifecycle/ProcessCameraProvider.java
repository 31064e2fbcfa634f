// Stand-in for the device camera, under camera-lifecycle's ProcessCameraProvider (no registry here
// serves CameraX, and there is no camera): what it "sees" is the code a test gives (showCode) or,
// without one, the setting app.camera.code (a JVM system property), drawn as a QR code by zxing's
// writer into a grey frame, turned a quarter further each frame as a hand-held camera sees it from changing angles
// (zxing's reader misses a few codes in one turn). While the bound lifecycle is resumed it hands a frame to the
// analyzer every 100 ms on the main thread; reading the code out of the frame is the caller's work.
package androidx.camera.lifecycle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public final class ProcessCameraProvider {
    private static final int FRAME_SIZE = 480;
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private static volatile String shownCode;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int quarterTurns;

    private ProcessCameraProvider() {
    }

    /** What the camera gets to see from now on (null: the setting's code, else nothing). */
    public static void showCode(String code) {
        shownCode = code;
    }

    /**
     * The context is ignored and the future is already resolved when returned; in CameraX it
     * completes only once the camera has initialised.
     */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /** Receives the camera's frames: one luminance byte a pixel, row by row. */
    public interface Analyzer {
        void analyze(byte[] luminance, int width, int height);
    }

    /**
     * Takes an Analyzer directly and returns nothing; CameraX's bindToLifecycle takes a
     * CameraSelector and use cases and returns a Camera.
     */
    public void bindToLifecycle(LifecycleOwner owner, Analyzer analyzer) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Lifecycle.State state = owner.getLifecycle().getCurrentState();
                if (state == Lifecycle.State.DESTROYED) return;
                if (state.isAtLeast(Lifecycle.State.RESUMED)) analyzer.analyze(frame(quarterTurns++ % 4), FRAME_SIZE, FRAME_SIZE);
                handler.postDelayed(this, 100);
            }
        });
    }

    private static byte[] frame(int turns) {
        byte[] pixels = new byte[FRAME_SIZE * FRAME_SIZE];
        java.util.Arrays.fill(pixels, (byte) 0xC0);
        String code = shownCode != null ? shownCode : System.getProperty("app.camera.code");
        if (code == null || code.isEmpty()) return pixels;
        try {
            BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, FRAME_SIZE, FRAME_SIZE);
            for (int y = 0; y < FRAME_SIZE; y++) {
                for (int x = 0; x < FRAME_SIZE; x++) {
                    int seenX = x, seenY = y;
                    for (int turn = 0; turn < turns; turn++) {
                        int turned = seenX;
                        seenX = FRAME_SIZE - 1 - seenY;
                        seenY = turned;
                    }
                    pixels[y * FRAME_SIZE + x] = matrix.get(seenX, seenY) ? (byte) 0x10 : (byte) 0xF0;
                }
            }
        } catch (WriterException e) {
            // too long for a QR code: the camera sees no code
        }
        return pixels;
    }
}
