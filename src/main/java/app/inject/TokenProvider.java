package app.inject;

import fl.d_2;
import fl.g_2;

/**
 * Depends only on the module; there is no a_2 input.
 */
public final class TokenProvider
        implements d_2<String>
{
    private final AppModule component;

    public TokenProvider(AppModule module)
    {
        this.component = module;
    }

    public static TokenProvider create(AppModule module) {
        return new TokenProvider(module);
    }

    /**
     * The returned string is the module's getAndroidVersionRelease, passed through g_2.e.
     */
    public static String provide(AppModule module)
    {
        return g_2.e(module.getAndroidVersionRelease());
    }

    @Override
    public String get()
    {
        return provide(this.component);
    }
}
