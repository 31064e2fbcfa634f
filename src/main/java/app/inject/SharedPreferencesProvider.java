package app.inject;

import android.content.Context;
import android.content.SharedPreferences;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Factory that builds SharedPreferences from the module's provideAppSharedPreferences, with a
 * Context supplied by an a_2.
 */
public final class SharedPreferencesProvider
        implements d_2<SharedPreferences>
{
    private final AppModule component;
    private final a_2<Context> provider;

    public SharedPreferencesProvider(AppModule module, a_2<Context> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static SharedPreferencesProvider create(AppModule module, a_2<Context> provider) {
        return new SharedPreferencesProvider(module, provider);
    }

    /**
     * Static form for callers that already hold a Context; the module's result goes through g_2.e.
     */
    public static SharedPreferences provide(AppModule module, Context context)
    {
        return g_2.e(module
                .provideAppSharedPreferences(context));
    }

    /**
     * Asks the a_2 for the Context on every call; no preferences instance is kept here.
     */
    @Override
    public SharedPreferences get()
    {
        return provide(this.component, this.provider.get());
    }
}
