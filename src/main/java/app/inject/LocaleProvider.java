package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Depends only on the module; there is no Provider input.
 */
public final class LocaleProvider
        implements Factory<String>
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
     * The returned string is the module's getPlatformCode, passed through Preconditions.checkNotNullFromProvides.
     */
    public static String provide(AppModule module)
    {
        return Preconditions.checkNotNullFromProvides(module.getPlatformCode());
    }

    @Override
    public String get()
    {
        return provide(this.component);
    }
}
