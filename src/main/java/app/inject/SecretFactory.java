package app.inject;

import fl.d_2;
import fl.g_2;

/**
 * Supplies a String from AppModule.getDeviceHardware, with no other dependency.
 */
public final class SecretFactory implements d_2<String> {
    private final AppModule module;

    public SecretFactory(AppModule module) {
        this.module = module;
    }

    public static SecretFactory create(AppModule module) {
        return new SecretFactory(module);
    }

    /**
     * The module's value passes through g_2.e.
     */
    public static String provideSecret(AppModule module) {
        return g_2.e(module.getDeviceHardware());
    }

    @Override
    public String get() {
        return provideSecret(module);
    }
}
