/*
 * Provides a Glide RequestManager to Dagger by passing the Context from the held provider to
 * AppModule.provideGlideRequestManager on each get() call.
 */
package app.inject;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GlideRequestManagerFactory implements Factory<RequestManager> {
    private final AppModule module;

    /**
     * Whichever Context this provider yields is passed on to the module unchanged.
     */
    private final Provider<Context> contextProvider;

    public GlideRequestManagerFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static GlideRequestManagerFactory create(AppModule module,
            Provider<Context> contextProvider) {
        return new GlideRequestManagerFactory(module, contextProvider);
    }

    public static RequestManager provideRequestManager(AppModule module, Context context) {
        // NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideGlideRequestManager(context));
    }

    @Override
    public RequestManager get() {
        return provideRequestManager(module, contextProvider.get());
    }
}
