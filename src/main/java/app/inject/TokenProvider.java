package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Depends only on the module; there is no Provider input.
 */
public final class TokenProvider
        implements Factory<String>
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
     * The returned string is the module's getAndroidVersionRelease, passed through Preconditions.checkNotNullFromProvides.
     */
    public static String provide(AppModule module)
    {
        return Preconditions.checkNotNullFromProvides(module.getAndroidVersionRelease());
    }

    @Override
    public String get()
    {
        return provide(this.component);
    }
}
