/*
 * Exposes the String from AppModule.provideGcmSenderId as a Dagger Factory whose only dependency
 * is the module, and reads the module again on every get() call.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiKeyFactory implements Factory<String> {
    private final AppModule module;

    public ApiKeyFactory(AppModule module) {
        this.module = module;
    }

    public static ApiKeyFactory create(AppModule module) {
        return new ApiKeyFactory(module);
    }

    /**
     * The module's value passes through Preconditions.checkNotNullFromProvides.
     */
    public static String provideApiKey(AppModule module) {
        // A null from the module ends in NullPointerException rather than a null String.
        return Preconditions.checkNotNullFromProvides(module.provideGcmSenderId());
    }

    @Override
    public String get() {
        return provideApiKey(module);
    }
}
