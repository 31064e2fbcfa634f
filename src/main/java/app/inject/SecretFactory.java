/*
 * Exposes the String from AppModule.getDeviceHardware as a Dagger Factory whose only dependency is
 * the module; each get() reads the module again.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecretFactory implements Factory<String> {
    private final AppModule module;

    public SecretFactory(AppModule module) {
        this.module = module;
    }

    public static SecretFactory create(AppModule module) {
        return new SecretFactory(module);
    }

    /**
     * The module's value passes through Preconditions.checkNotNullFromProvides.
     */
    public static String provideSecret(AppModule module) {
        // No null String can leave here: a null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.getDeviceHardware());
    }

    @Override
    public String get() {
        return provideSecret(module);
    }
}
