package app.di4;

import android.content.Context;

public final class CameraProviderFactory implements dagger.internal.Factory<com.google.common.util.concurrent.ListenableFuture<androidx.camera.lifecycle.ProcessCameraProvider>> {
    public static com.google.common.util.concurrent.ListenableFuture<androidx.camera.lifecycle.ProcessCameraProvider> provideCameraProvider(ExpressModule module, Context context) {
        // Needs a Context so the module can obtain the camera provider.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCameraProvider(context));
    }
}
