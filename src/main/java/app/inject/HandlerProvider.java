package app.inject;

import app.di.prefs.AuthTokenPrefs;
import fl.d_2;
import fl.g_2;
import storage.AuthTokenRepository;
import vm.a_2;

/**
 * Factory that builds an AuthTokenRepository from the module's provideAuthTokenRepository, with
 * AuthTokenPrefs supplied by an a_2.
 */
public final class HandlerProvider
        implements d_2<AuthTokenRepository>
{
    private final AppModule component;
    private final a_2<AuthTokenPrefs> provider;

    public HandlerProvider(AppModule module, a_2<AuthTokenPrefs> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static HandlerProvider create(AppModule module, a_2<AuthTokenPrefs> provider) {
        return new HandlerProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the prefs; the module's result goes through g_2.e.
     */
    public static AuthTokenRepository provide(AppModule module, AuthTokenPrefs prefs)
    {
        return g_2.e(module.provideAuthTokenRepository(prefs));
    }

    /**
     * Asks the a_2 for the prefs on every call; no repository is cached.
     */
    @Override
    public AuthTokenRepository get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
