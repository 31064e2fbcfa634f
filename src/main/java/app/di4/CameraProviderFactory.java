package app.di4;

import android.content.Context;

public final class CameraProviderFactory implements dagger.internal.Factory<eb.a_2<androidx.camera.lifecycle.e_2>> {
    public static eb.a_2<androidx.camera.lifecycle.e_2> provideCameraProvider(ExpressModule module, Context context) {
        // Needs a Context so the module can obtain the camera provider.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCameraProvider(context));
    }
}
