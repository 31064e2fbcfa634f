package app.inject;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that builds SharedPreferences from the module's provideAppSharedPreferences, with a
 * Context supplied by a Provider.
 */
public final class SharedPreferencesProvider
        implements Factory<SharedPreferences>
{
    private final AppModule component;
    private final Provider<Context> provider;

    public SharedPreferencesProvider(AppModule module, Provider<Context> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static SharedPreferencesProvider create(AppModule module, Provider<Context> provider) {
        return new SharedPreferencesProvider(module, provider);
    }

    /**
     * Static form for callers that already hold a Context; the module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static SharedPreferences provide(AppModule module, Context context)
    {
        return Preconditions.checkNotNullFromProvides(module
                .provideAppSharedPreferences(context));
    }

    /**
     * Asks the Provider for the Context on every call; no preferences instance is kept here.
     */
    @Override
    public SharedPreferences get()
    {
        return provide(this.component, this.provider.get());
    }
}
