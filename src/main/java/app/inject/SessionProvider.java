package app.inject;

import app.di.prefs.GiftOnboardingStore;
import fl.d_2;
import fl.g_2;
import storage.ShareGiftOnboarding;
import vm.a_2;

/**
 * Factory that builds a ShareGiftOnboarding from the module's provideShareGiftOnboarding, with a
 * GiftOnboardingStore supplied by an a_2.
 */
public final class SessionProvider
        implements d_2<ShareGiftOnboarding>
{
    private final AppModule component;
    private final a_2<GiftOnboardingStore> provider;

    public SessionProvider(AppModule module, a_2<GiftOnboardingStore> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static SessionProvider create(AppModule module, a_2<GiftOnboardingStore> provider) {
        return new SessionProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the store; the module's result goes through g_2.e.
     */
    public static ShareGiftOnboarding provide(AppModule module, GiftOnboardingStore store)
    {
        return g_2.e(module.provideShareGiftOnboarding(store));
    }

    /**
     * Asks the a_2 for the store on each call; nothing is cached in this class.
     */
    @Override
    public ShareGiftOnboarding get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
