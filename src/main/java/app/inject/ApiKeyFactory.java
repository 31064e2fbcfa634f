package app.inject;

import fl.d_2;
import fl.g_2;

/**
 * Supplies a String from AppModule.provideGcmSenderId, with no other dependency.
 */
public final class ApiKeyFactory implements d_2<String> {
    private final AppModule module;

    public ApiKeyFactory(AppModule module) {
        this.module = module;
    }

    public static ApiKeyFactory create(AppModule module) {
        return new ApiKeyFactory(module);
    }

    /**
     * The module's value passes through g_2.e.
     */
    public static String provideApiKey(AppModule module) {
        return g_2.e(module.provideGcmSenderId());
    }

    @Override
    public String get() {
        return provideApiKey(module);
    }
}
