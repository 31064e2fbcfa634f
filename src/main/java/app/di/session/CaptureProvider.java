/*
 * Dagger factory that builds a new SetDobUseCase on each get call, around a LoyaltyApi drawn from
 * its provider.
 */
package app.di.session;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.loyalty.LoyaltyApi;

public final class CaptureProvider implements Factory<SetDobUseCase> {
    private final Provider<LoyaltyApi> provider;

    public CaptureProvider(Provider<LoyaltyApi> provider) {
        this.provider = provider;
    }

    public static CaptureProvider create(Provider<LoyaltyApi> provider) {
        return new CaptureProvider(provider);
    }

    public static SetDobUseCase provideInstance(LoyaltyApi api) {
        return new SetDobUseCase(api);
    }

    @Override
    public SetDobUseCase get() {
        // Nothing is cached here, so two get calls give two use-case instances, which may share
        // one api if the provider is scoped.
        return provideInstance(provider.get());
    }
}
