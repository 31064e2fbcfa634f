/*
 * Turns camera preview frames into ZXing barcode results for a registered handler. startScanning
 * stores the handler and resumes the preview. Each frame is then cropped to the framing rectangle
 * and decoded, first as-is and then with inverted luminance. On a hit, the main thread clears the
 * handler, stops the preview and delivers the result. On a miss, a one-shot callback is requested
 * for the next frame. The reader's format hints come from getFormats, so setFormats rebuilds the
 * reader.
 */
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.DisplayUtils;

public class ZXingScannerView extends BarcodeScannerView {

    /**
     * Default format list used whenever setFormats has not supplied one; as a static list it is
     * shared by every instance of the view.
     */
    public static final List<BarcodeFormat> SUPPORTED_FORMATS = new ArrayList<>();

    static {
        SUPPORTED_FORMATS.add(BarcodeFormat.AZTEC);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODABAR);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_39);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_93);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_128);
        SUPPORTED_FORMATS.add(BarcodeFormat.DATA_MATRIX);
        SUPPORTED_FORMATS.add(BarcodeFormat.EAN_8);
        SUPPORTED_FORMATS.add(BarcodeFormat.EAN_13);
        SUPPORTED_FORMATS.add(BarcodeFormat.ITF);
        SUPPORTED_FORMATS.add(BarcodeFormat.MAXICODE);
        SUPPORTED_FORMATS.add(BarcodeFormat.PDF_417);
        SUPPORTED_FORMATS.add(BarcodeFormat.QR_CODE);
        SUPPORTED_FORMATS.add(BarcodeFormat.RSS_14);
        SUPPORTED_FORMATS.add(BarcodeFormat.RSS_EXPANDED);
        SUPPORTED_FORMATS.add(BarcodeFormat.UPC_A);
        SUPPORTED_FORMATS.add(BarcodeFormat.UPC_E);
        SUPPORTED_FORMATS.add(BarcodeFormat.UPC_EAN_EXTENSION);
    }

    /**
     * Rebuilt by initReader each time the formats change; decodeWithState reuses the hints set at
     * build time.
     */
    private MultiFormatReader reader;
    /**
     * Null means every entry of SUPPORTED_FORMATS is allowed.
     */
    private List<BarcodeFormat> formats;
    /**
     * While null, incoming frames are dropped; it is cleared on the main thread as soon as a
     * result is delivered.
     */
    private ResultHandler resultHandler;

    public ZXingScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The reader is built in the constructor so that onPreviewFrame never runs against a null
        // reader.
        initReader();
    }

    /**
     * Hints are fixed when setHints is called, so this must rerun after any change to the format
     * list.
     */
    private void initReader() {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, getFormats());
        reader = new MultiFormatReader();
        reader.setHints(hints);
    }

    public Collection<BarcodeFormat> getFormats() {
        if (formats == null) {
            return SUPPORTED_FORMATS;
        }
        return formats;
    }

    /**
     * Crops the frame to the framing rectangle in preview coordinates, with no horizontal
     * mirroring. It returns null when there is no rectangle, or when the constructor throws (for
     * example, a rectangle reaching past width or height).
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview(width, height);
        if (rect == null) {
            return null;
        }
        // Go ahead and assume it's YUV rather than die.
        PlanarYUVLuminanceSource source = null;
        try {
            source = new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                    rect.width(), rect.height(), false);
        } catch (Exception e) {}
        return source;
    }

    /**
     * Decoding only proceeds once a handler is set, so the handler is stored before the preview is
     * resumed.
     */
    public void startScanning(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        resumeCameraPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Returns without calling setOneShotPreviewCallback, so this path requests no further
        // frame.
        if(resultHandler == null) {
            return;
        }

        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            int width = size.width;
            int height = size.height;

            // When the orientation value is 1, the frame bytes are replaced by rotated data. For
            // rotation counts 1 and 3 the width and height are swapped, e.g. 1280x720 becomes
            // 720x1280, so that the crop matches the rotated buffer.
            if (DisplayUtils.getScreenOrientation(getContext()) == 1) {
                int rotationCount = getRotationCount();
                if (rotationCount == 1 || rotationCount == 3) {
                    int tmp = width;
                    //noinspection SuspiciousNameCombination
                    width = height;
                    height = tmp;
                }
                data = getRotatedData(data, camera);
            }

            Result rawResult = null;
            // Width and height here are the post-rotation values, so the framing rectangle is
            // applied to the same layout as the data.
            LuminanceSource source = buildLuminanceSource(data, width, height);

            if (source != null) {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    // decodeWithState keeps the POSSIBLE_FORMATS hints set in initReader, whereas
                    // ZXing's plain decode would reset them.
                    rawResult = reader.decodeWithState(bitmap);
                } catch (ReaderException re) {
                    // continue
                } catch (NullPointerException npe) {
                    // continue
                } catch (ArrayIndexOutOfBoundsException aoe) {

                } finally {
                    // Resetting after every attempt keeps reader state from one attempt from
                    // leaking into the next.
                    reader.reset();
                }

                // A second pass on inverted luminance lets light-on-dark codes decode when the
                // normal pass finds nothing.
                if (rawResult == null) {
                    LuminanceSource invertedSource = source.invert();
                    BinaryBitmap invertedBitmap = new BinaryBitmap(new HybridBinarizer(invertedSource));
                    try {
                        rawResult = reader.decodeWithState(invertedBitmap);
                    } catch (NotFoundException e) {
                        // continue
                    } catch (NullPointerException npe) {
                        // continue
                    } catch (ArrayIndexOutOfBoundsException aoe) {
                        // continue
                    } finally {
                        reader.reset();
                    }
                }
            }

            // A final copy is needed so the anonymous Runnable can capture the result.
            final Result finalRawResult = rawResult;

            if (finalRawResult != null) {
                // Posting to the main looper makes the handler callback and stopCameraPreview run
                // on the main thread, whichever thread delivered the frame.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clear the result handler so that later calls to
                        // onPreviewFrame are discarded.
                        ResultHandler tmpResultHandler = resultHandler;
                        resultHandler = null;

                        // The preview is stopped before the result is handed out, so no new frames
                        // arrive while the handler reacts.
                        stopCameraPreview();
                        // Several frames can decode and queue Runnables before the first one
                        // clears the handler; only the first delivers, and later ones see null.
                        if (tmpResultHandler != null) {
                            tmpResultHandler.handleResult(finalRawResult);
                        }
                    }
                });
            } else {
                // Asks for exactly the next frame, so scanning continues one frame at a time until
                // a decode succeeds.
                camera.setOneShotPreviewCallback(this);
            }
        } catch(RuntimeException e) {
            // Failures are only logged, and no next frame is requested on this path.
            Log.e("ZXingScannerView", e.toString(), e);
        }
    }

    /**
     * Passing null restores the full SUPPORTED_FORMATS list, because getFormats falls back to it.
     */
    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
        initReader();
    }

    /**
     * Unlike startScanning, this only stores the handler and does not resume the preview.
     */
    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /**
     * Called on the main thread with the first result decoded after each startScanning.
     */
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }
}
