package app.inject;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies a Glide RequestManager from AppModule.provideGlideRequestManager for the Context the
 * provider gives.
 */
public final class GlideRequestManagerFactory implements d_2<RequestManager> {
    private final AppModule module;

    private final a_2<Context> contextProvider;

    public GlideRequestManagerFactory(AppModule module, a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static GlideRequestManagerFactory create(AppModule module,
            a_2<Context> contextProvider) {
        return new GlideRequestManagerFactory(module, contextProvider);
    }

    /**
     * The caller chooses the Context, and its lifetime decides what the manager is bound to.
     */
    public static RequestManager provideRequestManager(AppModule module, Context context) {
        return g_2.e(module.provideGlideRequestManager(context));
    }

    @Override
    public RequestManager get() {
        return provideRequestManager(module, contextProvider.get());
    }
}
