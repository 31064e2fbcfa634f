/*
 * Supplies an ExpressJwtApi binding by passing a BelnoVioCodeRepository taken from a provider to
 * the module's bindBelnoVioService; the value produced is that API, whatever the class name
 * suggests.
 */
package app.di4;

import app.express.qrcode.BelnoVioCodeRepository;
import express.jwt.ExpressJwtApi;

public final class OrderRepositoryFactory implements dagger.internal.Factory<ExpressJwtApi> {
    private final ExpressModule module;
    private final javax.inject.Provider<BelnoVioCodeRepository> gatewayProvider;

    public OrderRepositoryFactory(ExpressModule module, javax.inject.Provider<BelnoVioCodeRepository> gatewayProvider) {
        this.module = module;
        this.gatewayProvider = gatewayProvider;
    }

    public static OrderRepositoryFactory create(ExpressModule module, javax.inject.Provider<BelnoVioCodeRepository> gatewayProvider) {
        return new OrderRepositoryFactory(module, gatewayProvider);
    }

    public static ExpressJwtApi provideOrderRepository(ExpressModule module, BelnoVioCodeRepository gateway) {
        // The module's bindBelnoVioService output is passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindBelnoVioService(gateway));
    }

    @Override
    public ExpressJwtApi get() {
        // The repository is pulled from its provider on every call, so the module receives
        // whatever that binding yields at the time.
        return provideOrderRepository(module, gatewayProvider.get());
    }
}
