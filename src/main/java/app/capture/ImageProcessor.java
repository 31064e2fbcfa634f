/*
 * Takes capture requests from a queue, runs them through transform stages on a supplied executor
 * and posts the outcome to the request's callback on the main thread. setup must run before any
 * request arrives. It registers dispatchRequest as the queue's consumer and assigns the stages,
 * building the rotate stage only when the configured format is YUV_420_888. dispatchRequest drops
 * cancelled requests and otherwise schedules process. process picks the in-memory path or the file
 * path from the callback and turns any ImageCaptureException or RuntimeException into a single
 * error delivery.
 */
package app.capture;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Runs capture requests through the processing stages and delivers the image, the saved file
 * result or the error to the request's callback.
 */
public class ImageProcessor {
    // Internal pipeline
    private pipeline.Transform<ProcessingRequest, pipeline.Result<ImageProxy>> inputStage;
    /**
     * Like the other stage fields, this is assigned in setup rather than in the constructor, so
     * setup is a precondition for any processing.
     */
    private pipeline.Transform<JpegEncoder.JpegRequest, pipeline.Result<byte[]>> encodeStage;
    private pipeline.Transform<BitmapDecoder.DecodeRequest, pipeline.Result<byte[]>> decodeStage;
    private pipeline.Transform<ResultWriter.WriteRequest, ImageCapture.OutputFileResults> outputStage;
    private pipeline.Transform<pipeline.Result<byte[]>, pipeline.Result<Bitmap>> bitmapStage;
    private pipeline.Transform<pipeline.Result<ImageProxy>, ImageProxy> imageStage;
    /**
     * Assigned only for a YUV_420_888 config. processToImage applies it to YUV input after JPEG
     * encoding.
     */
    private pipeline.Transform<pipeline.Result<byte[]>, pipeline.Result<ImageProxy>> rotateStage;

    /**
     * Runs runProcessing for each dispatched request. Results do not come back through it; they
     * are posted to the main-thread executor instead.
     */
    private final Executor executor;

    ImageProcessor(Executor executor) {
        this.executor = executor;
    }

    public Void setup(ProcessingConfig config) {
        config.getQueue().setConsumer(this::dispatchRequest);
        inputStage = new InputStage();
        encodeStage = new JpegEncoder();

        bitmapStage = new BitmapStage();
        decodeStage = new BitmapDecoder();

        outputStage = new ResultWriter();
        imageStage = new ImageStage();

        // On the in-memory path only YUV input needs its bytes turned back into an image, so other
        // formats skip building this stage.
        if (config.getFormat() == ImageFormat.YUV_420_888) {
            rotateStage = new RotateStage();
        }
        return null;
    }

    private static void deliverImage(
            CaptureCallback captureCallback,
            ImageProxy image) {
        captureCallback.onCaptureSuccess(image);
    }

    private static void deliverResult(
            CaptureCallback captureCallback,
            ImageCapture.OutputFileResults result) {
        captureCallback.onFileSaved(result);
    }

    private static void deliverError(
            CaptureCallback captureCallback,
            ImageCaptureException exception) {
        captureCallback.onError(exception);
    }

    private void runProcessing(ProcessingRequest request) {
        process(request);
    }

    /**
     * The check runs before scheduling, so a cancelled request gets no callback at all, neither
     * success nor error.
     */
    private void dispatchRequest(ProcessingRequest request) {
        if (request.getCallback().isCancelled()) {
            return;
        }
        executor.execute(() -> runProcessing(request));
    }

    /**
     * Errors are posted to the main thread just as successes are, so the callback sees every
     * outcome on that thread.
     */
    private static void deliverFailure(
            CaptureCallback callback,
            ImageCaptureException exception) {
        executors.AppExecutors.mainThread().execute(
                () -> deliverError(callback, exception));
    }

    /**
     * For YUV input the image is JPEG-encoded with the callback's output format, and the rotate
     * stage turns the bytes back into an image result. Any other format goes straight to the image
     * stage.
     */
    ImageProxy processToImage(ProcessingRequest request) throws ImageCaptureException {
        CaptureCallback callback = request.getCallback();
        pipeline.Result<ImageProxy> input = inputStage.apply(request);

        if (input.getFormat() == ImageFormat.YUV_420_888) {
            pipeline.Result<byte[]> encoded = encodeStage.apply(
                    JpegEncoder.JpegRequest.create(input, callback.getOutputFormat()));
            input = rotateStage.apply(encoded);
        }

        return imageStage.apply(input);
    }

    void process(ProcessingRequest request) {
        CaptureCallback callback = request.getCallback();
        try {
            if (request.getCallback().isInMemory()) {
                ImageProxy result = processToImage(request);
                executors.AppExecutors.mainThread().execute(
                        () -> deliverImage(callback, result));
            } else {
                ImageCapture.OutputFileResults result = processToResult(request);
                executors.AppExecutors.mainThread().execute(() -> deliverResult(callback, result));
            }
        } catch (ImageCaptureException e) {
            deliverFailure(callback, e);
        } catch (RuntimeException e) {
            // Wrapping unchecked failures as ERROR_UNKNOWN means the callback only receives
            // ImageCaptureException. For example, a NullPointerException from missing metadata
            // arrives through onError.
            deliverFailure(callback, new ImageCaptureException(ImageCapture.ERROR_UNKNOWN, "Processing failed.", e));
        }
    }

    /**
     * Always encodes first. When the encoded result needs rotation, it is decoded to a Bitmap and
     * re-encoded with the same output format. The write stage then saves it with the callback's
     * metadata.
     */
    ImageCapture.OutputFileResults processToResult(ProcessingRequest request) throws ImageCaptureException {
        CaptureCallback callback = request.getCallback();
        pipeline.Result<ImageProxy> input = inputStage.apply(request);
        pipeline.Result<byte[]> encoded = encodeStage.apply(
                JpegEncoder.JpegRequest.create(input, callback.getOutputFormat()));

        if (encoded.needsRotation()) {
            pipeline.Result<Bitmap> bitmap = bitmapStage.apply(encoded);
            encoded = decodeStage.apply(
                    BitmapDecoder.DecodeRequest.create(bitmap, callback.getOutputFormat()));
        }

        // requireNonNull throws NullPointerException when metadata is missing, and process
        // converts that into an ERROR_UNKNOWN error.
        return outputStage.apply(ResultWriter.WriteRequest.create(encoded, Objects.requireNonNull(callback.getMetadata())));
    }

    public void release() {
        // no op
    }

    /**
     * Pairs the callback with the captured image. create returns the AutoValue_ implementation.
     */
    static abstract class ProcessingRequest {
        abstract CaptureCallback getCallback();

        abstract ImageProxy getImage();

        static ProcessingRequest create(
                CaptureCallback callback,
                ImageProxy image) {
            return new app.capture.AutoValue_ImageProcessor_ProcessingRequest(callback, image);
        }
    }

    static abstract class ProcessingConfig {
        abstract pipeline.Queue<ProcessingRequest> getQueue();

        abstract int getFormat();

        static ProcessingConfig create(int format) {
            // Each config gets its own new, empty queue, which setup then wires to
            // dispatchRequest.
            return new app.capture.AutoValue_ImageProcessor_ProcessingConfig(
                    new pipeline.Queue<>(),
                    format);
        }
    }
}
