package app.inject;

import app.di.prefs.TokenPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.storage.AuthTokenRepository;
import javax.inject.Provider;

/**
 * Factory that builds an AuthTokenRepository from the module's provideAuthTokenRepository, with
 * AuthTokenPrefs supplied by a Provider.
 */
public final class HandlerProvider
        implements Factory<AuthTokenRepository>
{
    private final AppModule component;
    private final Provider<TokenPreferences> provider;

    public HandlerProvider(AppModule module, Provider<TokenPreferences> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static HandlerProvider create(AppModule module, Provider<TokenPreferences> provider) {
        return new HandlerProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the prefs; the module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static AuthTokenRepository provide(AppModule module, TokenPreferences prefs)
    {
        return Preconditions.checkNotNullFromProvides(module.provideAuthTokenRepository(prefs));
    }

    /**
     * Asks the Provider for the prefs on every call; no repository is cached.
     */
    @Override
    public AuthTokenRepository get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
