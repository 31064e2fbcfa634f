package app.inject;

import fl.d_2;
import fl.g_2;

/**
 * Depends only on the module; there is no a_2 input.
 */
public final class LocaleProvider
        implements d_2<String>
{
    private final AppModule component;

    public LocaleProvider(AppModule module)
    {
        this.component = module;
    }

    public static LocaleProvider create(AppModule module) {
        return new LocaleProvider(module);
    }

    /**
     * The returned string is the module's getPlatformCode, passed through g_2.e.
     */
    public static String provide(AppModule module)
    {
        return g_2.e(module.getPlatformCode());
    }

    @Override
    public String get()
    {
        return provide(this.component);
    }
}
