package app.inject;

import app.di.prefs.GiftOnboardingStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.storage.GiftOnboardingStorage;
import javax.inject.Provider;

/**
 * Factory that builds a ShareGiftOnboarding from the module's provideShareGiftOnboarding, with a
 * GiftOnboardingStore supplied by a Provider.
 */
public final class SessionProvider
        implements Factory<GiftOnboardingStorage>
{
    private final AppModule component;
    private final Provider<GiftOnboardingStore> provider;

    public SessionProvider(AppModule module, Provider<GiftOnboardingStore> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static SessionProvider create(AppModule module, Provider<GiftOnboardingStore> provider) {
        return new SessionProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the store; the module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static GiftOnboardingStorage provide(AppModule module, GiftOnboardingStore store)
    {
        return Preconditions.checkNotNullFromProvides(module.provideShareGiftOnboarding(store));
    }

    /**
     * Asks the Provider for the store on each call; nothing is cached in this class.
     */
    @Override
    public GiftOnboardingStorage get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
