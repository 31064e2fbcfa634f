package app.inject;

import app.errors.ThrowableToStateMapper;
import app.storefinder.AkamaiErrorMapper;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies ThrowableToStateMapper from AppModule.provideThrowableToStateMapper, built from
 * AkamaiErrorMapper.
 */
public final class DeliveryFactory implements d_2<ThrowableToStateMapper> {
    private final AppModule module;

    private final a_2<AkamaiErrorMapper> sourceProvider;

    public DeliveryFactory(AppModule module, a_2<AkamaiErrorMapper> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static DeliveryFactory create(AppModule module,
            a_2<AkamaiErrorMapper> sourceProvider) {
        return new DeliveryFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the error mapper directly.
     */
    public static ThrowableToStateMapper provideDelivery(AppModule module,
            AkamaiErrorMapper source) {
        return g_2.e(module.provideThrowableToStateMapper(source));
    }

    @Override
    public ThrowableToStateMapper get() {
        return provideDelivery(module, sourceProvider.get());
    }
}
