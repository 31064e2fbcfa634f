/*
 * Dagger factory that builds a new GetDobUseCase on each get call, around a LoyaltyApi drawn from
 * its provider.
 */
package app.di.session;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.loyalty.LoyaltyApi;

public final class ConfigProvider implements Factory<GetDobUseCase> {
    private final Provider<LoyaltyApi> provider;

    public ConfigProvider(Provider<LoyaltyApi> provider) {
        this.provider = provider;
    }

    public static ConfigProvider create(Provider<LoyaltyApi> provider) {
        return new ConfigProvider(provider);
    }

    public static GetDobUseCase provideInstance(LoyaltyApi api) {
        return new GetDobUseCase(api);
    }

    @Override
    public GetDobUseCase get() {
        // Nothing is cached here, so two get calls give two use-case instances, which may share
        // one api if the provider is scoped.
        return provideInstance(provider.get());
    }
}
