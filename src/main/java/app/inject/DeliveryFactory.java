/*
 * Supplies an ErrorMapper to Dagger: get() takes the AkamaiErrorMapper from the held provider and
 * returns whatever AppModule.provideThrowableToStateMapper makes of it.
 */
package app.inject;

import app.errors.ErrorMapper;
import app.storefinder.AkamaiErrorMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeliveryFactory implements Factory<ErrorMapper> {
    private final AppModule module;

    private final Provider<AkamaiErrorMapper> sourceProvider;

    public DeliveryFactory(AppModule module, Provider<AkamaiErrorMapper> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static DeliveryFactory create(AppModule module,
            Provider<AkamaiErrorMapper> sourceProvider) {
        return new DeliveryFactory(module, sourceProvider);
    }

    public static ErrorMapper provideDelivery(AppModule module,
            AkamaiErrorMapper source) {
        // Throws NullPointerException if the module returns null; otherwise the module's
        // ErrorMapper is returned as is.
        return Preconditions.checkNotNullFromProvides(module.provideThrowableToStateMapper(source));
    }

    @Override
    public ErrorMapper get() {
        // Resolved anew on each call; there is no caching here.
        return provideDelivery(module, sourceProvider.get());
    }
}
