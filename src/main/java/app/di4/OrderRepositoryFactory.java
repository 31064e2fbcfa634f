package app.di4;

import app.express.qrcode.BelnoVioCodeRepository;
import express.jwt.ExpressJwtApi;

/**
 * Despite its name, this factory yields an ExpressJwtApi bound from the QR code repository.
 */
public final class OrderRepositoryFactory implements fl.d_2<ExpressJwtApi> {
    private final ExpressModule module;
    private final vm.a_2<BelnoVioCodeRepository> gatewayProvider;

    public OrderRepositoryFactory(ExpressModule module, vm.a_2<BelnoVioCodeRepository> gatewayProvider) {
        this.module = module;
        this.gatewayProvider = gatewayProvider;
    }

    public static OrderRepositoryFactory create(ExpressModule module, vm.a_2<BelnoVioCodeRepository> gatewayProvider) {
        return new OrderRepositoryFactory(module, gatewayProvider);
    }

    public static ExpressJwtApi provideOrderRepository(ExpressModule module, BelnoVioCodeRepository gateway) {
        // The module's bindBelnoVioService output is passed through fl.g_2.e before it is
        // returned.
        return fl.g_2.e(module.bindBelnoVioService(gateway));
    }

    @Override
    public ExpressJwtApi get() {
        // The repository is fetched from its provider on each get().
        return provideOrderRepository(module, gatewayProvider.get());
    }
}
