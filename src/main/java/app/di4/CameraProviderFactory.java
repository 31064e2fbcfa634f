/*
 * Hands Dagger a future for the CameraX ProcessCameraProvider, obtained from the module with a
 * Context fetched from its provider on each get().
 */
package app.di4;

import android.content.Context;

public final class CameraProviderFactory implements dagger.internal.Factory<com.google.common.util.concurrent.ListenableFuture<androidx.camera.lifecycle.ProcessCameraProvider>> {
    private final ExpressModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public CameraProviderFactory(ExpressModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<androidx.camera.lifecycle.ProcessCameraProvider> get() {
        // The result is a ListenableFuture, not the camera provider itself; consumers must wait
        // for it to complete before using the provider.
        return provideCameraProvider(module, contextProvider.get());
    }

    public static com.google.common.util.concurrent.ListenableFuture<androidx.camera.lifecycle.ProcessCameraProvider> provideCameraProvider(ExpressModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCameraProvider(context));
    }
}
