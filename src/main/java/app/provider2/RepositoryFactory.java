/*
 * Dagger factory for RewardsListMapper: each get() takes a VoucherNameFormatter from the injected
 * provider and passes it to provideInstance, which creates a new mapper every time. Nothing is
 * cached.
 */
package app.provider2;

import app.basket.rewards.VoucherNameFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<RewardsListMapper> {
    private final Provider<VoucherNameFormatter> formatterProvider;

    public RepositoryFactory(Provider<VoucherNameFormatter> provider) {
        this.formatterProvider = provider;
    }


    @Override
    public RewardsListMapper get() {
        return provideInstance(this.formatterProvider.get());
    }


    public static RepositoryFactory create(Provider<VoucherNameFormatter> provider) {
        return new RepositoryFactory(provider);
    }


    public static RewardsListMapper provideInstance(VoucherNameFormatter voucherNameFormatter) {
        return new RewardsListMapper(voucherNameFormatter);
    }
}
